/*
 * Defines the view callback for the payment-bills page of a customer's details, which receives the
 * whole list of payment bills in one call.
 */
package com.valtefen.zztx.ui.view.customer;

import com.valtefen.zztx.entity.PaymentBillInfo;

import java.util.ArrayList;

public interface IPaymentBillInfoVIew extends ICustomerDetailView {
    /**
     * 设置客户付款单据
     * @param list
     */
    void handlerLoadCustomerPaymentBillInfo(ArrayList<PaymentBillInfo> list);
}
