/*
 * Submits an entrust request given as a parameter map: submit shows progress and hands the map to
 * an EntrustModel, whose single onSubmit callback hides progress and passes the success flag and
 * message to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.model.i.IEntrustModel;
import com.valtefen.zztx.model.impl.EntrustModel;
import com.valtefen.zztx.presenter.i.IEntrustPresenter;
import com.valtefen.zztx.presenter.listener.OnEntrustListener;
import com.valtefen.zztx.ui.view.IEntrustView;

import java.util.Map;

public class EnstrustPresenter implements IEntrustPresenter, OnEntrustListener {

    private IEntrustView view;
    private IEntrustModel model;

    public EnstrustPresenter(IEntrustView view) {
        this.view = view;
        this.model = new EntrustModel(this);
    }

    @Override
    public void submit(Map<String, Object> params) {
        this.view.showProgress(true);
        this.model.submit(params);
    }

    /**
     * Destroys the model when present and drops the view reference.
     */
    @Override
    public void onDestroy() {
        if (this.model != null) {
            this.model.onDestroy();
        }
        this.view = null;
    }

    @Override
    public void onSubmit(boolean isSuccess, String message) {
        this.view.showProgress(false);
        this.view.handlerSubmit(isSuccess, message);
    }
}
