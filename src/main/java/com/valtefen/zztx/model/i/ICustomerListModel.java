/*
 * Model contract for a paged customer list. It loads from a map of named parameters, refreshes,
 * loads a given page index, searches by keyword with a page or in draft form, and exposes the
 * PageResult<Customer> it holds.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;

import java.util.Map;

public interface ICustomerListModel extends IBaseModel {

    void load(Map<String, Object> params);

    void refresh();

    void loadNext(int pageIndex);


    void search(String keyword, int pageIndex);

    void searchForDraf(String keyword);

    /**
     * The getter and setter let callers read or replace the PageResult<Customer> held by the
     * model, which is the paged state shared with the caller.
     */
    PageResult<Customer> getPageResult();

    void setPageResult(PageResult<Customer> pageResult);

}
