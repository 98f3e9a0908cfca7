/*
 * Model contract for the main customer list. It loads and searches by keyword, refreshes, loads
 * the next page, exposes the PageResult<Customer> it holds, and takes a url with a title through
 * setUrl.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;

public interface IMainCustomerListModel extends IBaseModel{

    void load(String keyword);

    void refresh();

    void loadNext();

    void search(String keyword);

    PageResult<Customer> getPageResult();

    void setPageResult(PageResult<Customer> pageResult);

    void setUrl(String url,String title);
}
