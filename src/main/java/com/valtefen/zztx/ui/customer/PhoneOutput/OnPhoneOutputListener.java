package com.valtefen.zztx.ui.customer.PhoneOutput;

import com.valtefen.zztx.entity.seaCustomer.PhoneBean;

/**
 * 电话号码
 */
public interface OnPhoneOutputListener {

    /**
     * 获取电话成功
     */
    void onGetPhoneSuccess(PhoneBean bean);

    /**
     * 获取电话失败
     */
    void onGetPhoneFailed(String error);
}
