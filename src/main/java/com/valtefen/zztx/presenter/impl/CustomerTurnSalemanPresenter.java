/*
 * Sends a transfer of one customer to a target employee through a CustomerTurnSalemanModel. submit
 * shows progress and forwards both ids, and onSubmit hides the progress and hands the success flag
 * and message to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.model.i.ICustomerTurnSalemanModel;
import com.valtefen.zztx.model.impl.CustomerTurnSalemanModel;
import com.valtefen.zztx.presenter.i.ICustomerTurnSalemanPresenter;
import com.valtefen.zztx.presenter.listener.OnCustomerTurnSalemanListener;
import com.valtefen.zztx.ui.view.ICustomerTurnSalemanView;

public class CustomerTurnSalemanPresenter implements ICustomerTurnSalemanPresenter, OnCustomerTurnSalemanListener {
    private ICustomerTurnSalemanView view;
    private ICustomerTurnSalemanModel model;

    public CustomerTurnSalemanPresenter(ICustomerTurnSalemanView view) {
        this.view = view;
        model = new CustomerTurnSalemanModel(this);
    }

    @Override
    public void submit(long customerId, long targetEmployerId) {
        view.showProgress(true);
        model.submit(customerId,targetEmployerId);
    }

    @Override
    public void onDestroy() {
        // The model reference stays assigned and only the view is cleared, so a repeated onDestroy
        // reaches the model again.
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
