package com.valtefen.zztx.ui.customer.PhoneOutput;

import com.valtefen.zztx.presenter.i.IBasePresenter;

/**
 * PhoneOutputPresenter forwards both arguments to the model without checks.
 */
public interface IPhoneOutputPresenter extends IBasePresenter {
    /**
     * 获取手机号
     *
     * @param type       类型
     * @param customerId 客户Id
     */
    void getPhoneOutput(int type, int customerId);

}
