/*
 * Customer list contract whose PageResult paging state can be read and replaced. It loads by a
 * filter map, loads the next page from an id, searches by keyword, searches drafts, and refreshes.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;

import java.util.Map;

/**
 * Description : 我的大厅
 */
public interface ICustomerListPresenter extends IBasePresenter {

    /**
     * The getter and setter let a caller read or swap the paging state between load calls.
     */
    PageResult<Customer> getPageResult();

    void setPageResult(PageResult<Customer> pageResult);

    void getCustomerList(Map<String, Object> map);

    void getNextCustomerList(int fromId);

    void search(String keyWords, int fromId);

    void searchForDraf(String keyWords);

    void refresh();

}
