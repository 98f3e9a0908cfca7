/*
 * Several parts of a customer's detail arrive through this listener. Basic info, construction,
 * payment bills, receipts and materials each have their own callback, and onLoadFailed is the
 * single failure path shared by all of them.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.ConstructionInfo;
import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.MaterialInfo;
import com.valtefen.zztx.entity.PaymentBillInfo;
import com.valtefen.zztx.entity.ReceiptData;

import java.util.ArrayList;

/**
 * 客户详情Listener
 */

public interface OnCustomerDetailListener {
    void onLoadCustomerBasicInfo(CustomerBasicInfo data);

    void onLoadCustomerConstructionInfo(ConstructionInfo data);

    void onLoadCustomerPaymentBillInfo(ArrayList<PaymentBillInfo> data);

    void onLoadCustomerReceiptBillInfo(ReceiptData data);

    void onLoadCustomerMaterialInfo(MaterialInfo data);

    void onLoadFailed(String msg);

    /**
     * GPS edits have their own success and failure pair, apart from onLoadFailed.
     */
    void onEditGpsSuccess();

    void onEditGpsFailed(String msg);

    /**
     * Draft basic info uses the same type as onLoadCustomerBasicInfo but arrives separately.
     */
    void onLoadDraftBasicInfo(CustomerBasicInfo data);
}
