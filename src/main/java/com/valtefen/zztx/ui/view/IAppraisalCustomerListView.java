/*
 * Paged Customer list callbacks: a first load and a next-page load each have a success and a
 * failure form, and handlerNotNextData takes no argument for the end of paging.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Customer;

import java.util.ArrayList;

/**
 * 评价客户列表view
 */
public interface IAppraisalCustomerListView extends IBaseView {

    void handlerLoadCustomerList(ArrayList<Customer> customers);
    void handlerLoadCustomerListFailed(String error);
    void handlerLoadNextData(ArrayList<Customer> customers);
    void handlerLoadNextDataFailed(String error);
    void handlerNotNextData();
}
