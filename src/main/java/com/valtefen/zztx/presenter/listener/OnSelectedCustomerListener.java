/*
 * Delivers one page of customers wrapped in PageResult, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;

public interface OnSelectedCustomerListener {
    void onLoadSuccess(PageResult<Customer> customers);

    void onLoadFailed(String msg);
}
