/*
 * Delivers search results as a Customer list, or a failure message, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Customer;

import java.util.ArrayList;

public interface ICustomerSearchView extends IBaseView {
    void handlerSearch(ArrayList<Customer> customerArrayList);

    void handlerSearchFailed(String message);
}
