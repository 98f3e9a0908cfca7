/*
 * Paged Customer list callbacks: setAdapter for the first page, setNextData for later pages,
 * setNoMoreData when paging ends, plus distinct error callbacks for refresh, load, next-page load
 * and search.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Customer;

import java.util.ArrayList;

public interface ICustomerListView extends IBaseView {

    void setAdapter(ArrayList<Customer> customers);

    void setNextData(ArrayList<Customer> customers);

    void refreshError(String error);

    void setNoMoreData();

    void loadNextError(String error);

    void loadError(String error);


    void searchError(String error);

    void showLoadMoreProgress(boolean isShow);
}
