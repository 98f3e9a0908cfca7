/*
 * Defines the view callbacks for the basic-info page of a customer's details: it receives the
 * loaded customer, plus success and failure results of a GPS edit.
 */
package com.valtefen.zztx.ui.view.customer;

import com.valtefen.zztx.entity.CustomerBasicInfo;

public interface ICustomerBasicInfoView extends ICustomerDetailView {
    /**
     * 设置客户基本信息实体
     *
     * @param customerBasicInfo
     */
    void handlerLoadCustomerDetail(CustomerBasicInfo customerBasicInfo);

    /**
     * GPS编辑成功
     *
     */
    void handlerEditGpsSucess();
    /**
     * GPS编辑失败
     *
     */
    void handlerEditGpsFailed(String msg);
}
