package com.valtefen.zztx.ui.customer.PhoneOutput;

import com.valtefen.zztx.entity.seaCustomer.PhoneBean;
import com.valtefen.zztx.ui.view.IBaseView;

/**
 * 电话号码
 */
public interface IPhoneOutputView extends IBaseView {

    /**
     * 获取联系人的电话成功
     */
    void handlerGetPhoneSuccess(PhoneBean bean);

    /**
     * 获取联系人的电话失败
     */
    void handlerGetPhoneFailed(String error);
}
