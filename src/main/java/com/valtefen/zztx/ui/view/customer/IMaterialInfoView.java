/*
 * Defines the view callback for the materials page of a customer's details, which receives the
 * loaded material info.
 */
package com.valtefen.zztx.ui.view.customer;

import com.valtefen.zztx.entity.MaterialInfo;

public interface IMaterialInfoView extends ICustomerDetailView {
    /**
     * 设置客户材料信息页
     * @param info
     */
    void handlerLoadCustomerMaterialInfo(MaterialInfo info);
}
