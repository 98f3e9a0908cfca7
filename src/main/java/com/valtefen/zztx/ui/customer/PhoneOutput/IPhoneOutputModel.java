package com.valtefen.zztx.ui.customer.PhoneOutput;

import com.valtefen.zztx.model.i.IBaseModel;

/**
 * Results come via OnPhoneOutputListener; type and customerId are sent unchanged.
 */
public interface IPhoneOutputModel extends IBaseModel {
    /**
     * 获取手机号
     *
     * @param type       类型
     * @param customerId 客户Id
     */
    void getPhoneOutput(int type, int customerId);

}
