/*
 * Presenter that loads the sea customer class list through a SeaCustomerClassListModel and passes
 * the SeaCustomerRootBean or the error message straight to the view. Unlike the other presenters
 * here, it shows no progress indicator and has no onDestroy.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.seaCustomer.SeaCustomerRootBean;
import com.valtefen.zztx.model.i.ISeaCustomerClassListModel;
import com.valtefen.zztx.model.impl.SeaCustomerClassListModel;
import com.valtefen.zztx.presenter.i.ISeaCustomerClassPresenter;
import com.valtefen.zztx.presenter.listener.OnSeaCustomerClassListListener;
import com.valtefen.zztx.ui.view.ISeaCustomerClassListView;

public class SeaCustomreClassPresenter implements ISeaCustomerClassPresenter, OnSeaCustomerClassListListener {
    private ISeaCustomerClassListModel mModel;
    private ISeaCustomerClassListView mView;

    public SeaCustomreClassPresenter(ISeaCustomerClassListView view) {
        mView = view;
        // The model gets this presenter as its listener, so it answers through onGetSuccess or
        // onGetFailed.
        mModel = new SeaCustomerClassListModel(this);
    }

    @Override
    public void getCustomerClassList() {
        mModel.loadSeaCustomerClassList();
    }

    @Override
    public void onGetSuccess(SeaCustomerRootBean data) {
        mView.handlerGetSuccess(data);
    }

    @Override
    public void onGetFailed(String msg) {
        // Failures go to handlerGetFiled, which receives the message unchanged.
        mView.handlerGetFiled(msg);
    }
}
