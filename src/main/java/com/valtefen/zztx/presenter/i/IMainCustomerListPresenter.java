/*
 * Main customer list contract whose PageResult state can be read and replaced. It loads by
 * keyword, loads the next page, searches, refreshes, and sets a url with a message.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;

public interface IMainCustomerListPresenter extends IBasePresenter {
    PageResult<Customer> getPageResult();

    void setPageResult(PageResult<Customer> pageResult);

    void getCustomerList(String keyWords);

    void getNextCustomerList();

    void search(String keyWords);

    void refresh();

    void setUrl(String url, String msg);
}
