/*
 * Declares how a view receives one PageResult of customers, or an error string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;

public interface ISelectedCustomerView extends IBaseView {
    void handlerLoadSuccess(PageResult<Customer> list);

    void handlerLoadFailed(String error);
}
