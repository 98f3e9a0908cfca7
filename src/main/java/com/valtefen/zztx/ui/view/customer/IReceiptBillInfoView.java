/*
 * Defines the view callback for the receipt-bills page of a customer's details, which receives one
 * ReceiptData object.
 */
package com.valtefen.zztx.ui.view.customer;

import com.valtefen.zztx.entity.ReceiptData;

public interface IReceiptBillInfoView extends ICustomerDetailView {
    /**
     * 设置客户收款单据
     * @param data
     */
    void handlerLoadCustomerReceiptBillInfo(ReceiptData data);
}
