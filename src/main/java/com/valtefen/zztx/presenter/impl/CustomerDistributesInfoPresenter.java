/*
 * Fetches a customer's worker distribution info: getCustomerDistributesInfo shows progress and
 * asks the model by customer id, and the success or failure callback hides progress before passing
 * the data or the message to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.WorkerDistributesInfo;
import com.valtefen.zztx.model.i.ICustomerDistributesInfoModel;
import com.valtefen.zztx.model.impl.CustomerDistributesInfoMode;
import com.valtefen.zztx.presenter.i.ICustomerDistributesInfoPresenter;
import com.valtefen.zztx.presenter.listener.OnCustomerDistributesInfoListener;
import com.valtefen.zztx.ui.view.ICustomerDistributesInfoView;

public class CustomerDistributesInfoPresenter implements ICustomerDistributesInfoPresenter,OnCustomerDistributesInfoListener{
    private ICustomerDistributesInfoModel model;
    private ICustomerDistributesInfoView view;

    public CustomerDistributesInfoPresenter(ICustomerDistributesInfoView view) {
        this.view = view;
        // The model is a CustomerDistributesInfoMode with this presenter as its listener.
        model = new CustomerDistributesInfoMode(this);
    }

    @Override
    public void onDestroy() {
        // Neither field is cleared, so a repeated onDestroy reaches the model again and late
        // callbacks still find the view.
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void onGetCustomerDistributesInfoFailed(String msg) {
        view.showProgress(false);
        view.getCustomerDistributesInfoFailed(msg);
    }

    @Override
    public void onGetCustomerDistributesInfoSuccess(WorkerDistributesInfo workerDistributesInfo) {
        view.showProgress(false);
        view.getCustomerDistributesInfoSuccess(workerDistributesInfo);
    }

    @Override
    public void getCustomerDistributesInfo(long customerId) {
        view.showProgress(true);
        model.loadCustomerDistributesInfo(customerId);
    }
}
