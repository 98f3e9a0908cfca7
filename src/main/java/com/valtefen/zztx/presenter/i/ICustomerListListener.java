/*
 * Callbacks for a paged customer list: separate success and error paths for the first load and for
 * the next page, plus an end-of-data signal and the refresh and search errors.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.Customer;

import java.util.ArrayList;

public interface ICustomerListListener {
    void onLoadSuccess(ArrayList<Customer> list);

    void onLoadError(String message);

    void onLoadNextSuccess(ArrayList<Customer> list);

    void onLoadNextError(String message);

    void onNoMoreData();

    void onRefreshError(String message);

    void onSearchError(String message);
}
