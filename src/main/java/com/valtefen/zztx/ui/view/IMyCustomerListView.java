/*
 * Declares what a customer list view receives: the first list or its error, each later page or its
 * error, and a signal that no pages remain.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Customer;

import java.util.ArrayList;

public interface IMyCustomerListView extends IBaseView {
    void handlerGetSuccess(ArrayList<Customer> customerList);

    void handlerGetFailed(String error);

    void handlerNextData(ArrayList<Customer> customerList);

    void handlerNotNextData();

    void handlerNextDataFailed(String error);
}
