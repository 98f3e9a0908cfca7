/*
 * Model contract for one customer's detail screen. It loads basic info for a customer or a draft,
 * plus construction, material, payment bill and receipt bill info, and it edits GPS data through a
 * GpsEditBean. Customers are keyed by an int id, and drafts by a long draftId.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.GpsEditBean;

public interface ICustomerDetailModel extends IBaseModel {


    /**
     * Overloaded: this form also passes consumerType, while the next one passes only the customer
     * id. Callers that have no consumer type use the single-argument form.
     */
    void loadCustomerBasicInfo(int customerId, int consumerType);

    void loadCustomerBasicInfo(int customerId);

    void loadDraftBasicInfo(long draftId);

    void loadCustomerConstructionInfo(int customerId);

    void loadCustomerMaterialInfo(int customerId);


    /**
     * 加载客户付款账单列表
     *
     * @param customerId
     */
    void loadCustomerPaymentBillInfo(int customerId);


    void loadCustomerReceiptBillInfo(int customerId);

    /**
     * 编辑客户GPS位置信息
     *
     * @param editBean
     */
    void editGpsInfo(GpsEditBean editBean);

}
