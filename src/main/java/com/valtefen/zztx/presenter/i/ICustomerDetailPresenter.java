/*
 * Loads a customer's basic info, with or without a post id, and a draft's basic info. Also loads
 * the construction, material, payment-bill and receipt-bill details by customer id, and edits GPS
 * data.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.GpsEditBean;

/**
 * 客户详情逻辑层
 */

public interface ICustomerDetailPresenter extends IBasePresenter {
    void getCustomerBasicInfo(int customerId, int postId);

    void getCustomerBasicInfo(int customerId);

    void getDraftBasicInfo(long customerId);

    void getCustomerConstructionInfo(int customerId);

    void getCustomerMaterialInfo(int customerId);

    void getCustomerPaymentBillInfo(int customerId);

    void getCustomerReceiptBillInfo(int customerId);

    void editGpsInfo(GpsEditBean record);
}
