/*
 * Forwards phone lookups from the view to a PhoneOutputModel that it creates with itself as the
 * listener. It hands the model's bean or error message straight to the view and adds no progress
 * handling of its own.
 */
package com.valtefen.zztx.ui.customer.PhoneOutput;

import com.valtefen.zztx.entity.seaCustomer.PhoneBean;

public class PhoneOutputPresenter implements IPhoneOutputPresenter, OnPhoneOutputListener {
    private IPhoneOutputView mView;
    private IPhoneOutputModel model;

    public PhoneOutputPresenter(IPhoneOutputView mView) {
        this.mView = mView;
        model = new PhoneOutputModel(this);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void getPhoneOutput(int type, int customerId) {
        model.getPhoneOutput(type, customerId);
    }

    @Override
    public void onGetPhoneSuccess(PhoneBean bean) {
        mView.handlerGetPhoneSuccess(bean);
    }

    @Override
    public void onGetPhoneFailed(String error) {
        mView.handlerGetPhoneFailed(error);
    }
}
