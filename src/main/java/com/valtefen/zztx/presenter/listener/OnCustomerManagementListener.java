/*
 * Callbacks for a customer management screen. They cover first and next customer pages, search
 * results, a permission flag, state counts, returning customers to the sea and reporting to file,
 * and most of them pair with a failure callback that carries a message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerStateEntity;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;

import java.util.ArrayList;

public interface OnCustomerManagementListener {
    void onLoadCustomerList(PageResult<Customer> customerPageResult);

    void onLoadCustomerListFailed(String msg);

    /**
     * No failure callback pairs with this next-page result or with onLoadPermission.
     */
    void onNextCustomerList(PageResult<Customer> customerPageResult);

    void onSearch(ArrayList<Customer> data);

    void onLoadPermission(Boolean permissionEntity);

    void onGetCustomerStateCountSuccess(NormalResult<CustomerStateEntity> entity);

    void onGetCustomerStateCountFailed(String msg);

    void onSearchFailed(String msg);

    void onBackToSeaSuccess(Object entity);

    void onBackToSeaFailed(String msg);

    void onReportToFileSuccess();

    void onReportToFileFailed(String msg);
}
