/*
 * Declares how a view receives one SeaCustomerRootBean on success, or a message on failure.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.seaCustomer.SeaCustomerRootBean;

public interface ISeaCustomerClassListView extends IBaseView{
    void handlerGetSuccess(SeaCustomerRootBean seaCustomerRootBean);

    void handlerGetFiled(String msg);
}
