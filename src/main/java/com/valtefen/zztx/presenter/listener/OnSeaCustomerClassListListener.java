/*
 * Delivers one root bean of sea customer classes, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.seaCustomer.SeaCustomerRootBean;

public interface OnSeaCustomerClassListListener {

    void onGetSuccess(SeaCustomerRootBean rootBeanList);

    void onGetFailed(String msg);

}
