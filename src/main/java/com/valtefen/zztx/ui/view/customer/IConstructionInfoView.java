/*
 * Defines the view callbacks for the construction-info page of a customer's details: it receives
 * the loaded construction data, and the load-failure callback comes from the parent interface.
 */
package com.valtefen.zztx.ui.view.customer;

import com.valtefen.zztx.entity.ConstructionInfo;

public interface IConstructionInfoView extends ICustomerDetailView {

    /**
     * 设置施工资料信息
     *
     * @param info
     */
    void handlerLoadCustomerConstructionInfo(ConstructionInfo info);
}
