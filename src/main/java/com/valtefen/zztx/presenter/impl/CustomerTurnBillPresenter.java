/*
 * Sends a turn-bill form to a CustomerTurnBillModel and shows the outcome. submit shows progress
 * and passes the parameter map on, and onSubmit hides the progress and gives the view the success
 * flag and message.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.model.i.ICustomerTurnBillModel;
import com.valtefen.zztx.model.impl.CustomerTurnBillModel;
import com.valtefen.zztx.presenter.i.ICustomerTurnBillPresenter;
import com.valtefen.zztx.presenter.listener.OnCustomerTurnBillListener;
import com.valtefen.zztx.ui.view.customer.ICustomerTurnBillView;

import java.util.Map;

public class CustomerTurnBillPresenter implements ICustomerTurnBillPresenter, OnCustomerTurnBillListener {
    private ICustomerTurnBillModel model;
    private ICustomerTurnBillView view;

    public CustomerTurnBillPresenter(ICustomerTurnBillView view) {
        this.view = view;
        model = new CustomerTurnBillModel(this);
    }

    @Override
    public void submit(Map<String, Object> params) {
        view.showProgress(true);
        model.submit(params);
    }

    @Override
    public void onDestroy() {
        // Only the view is cleared, so the model stays assigned and a second onDestroy would call
        // model.onDestroy again.
        if (model != null) {
            model.onDestroy();
        }
        view = null;
    }

    @Override
    public void onSubmit(boolean isSucceed, String tips) {
        view.showProgress(false);
        view.handlerSubmit(isSucceed,tips);
    }
}
