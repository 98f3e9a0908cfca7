/*
 * Loads one complaint's details and submits changes to it: getComPlainDetail shows progress and
 * loads by id, and onLoadData or onLoadFailed hide progress before forwarding to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ComplainDetail;
import com.valtefen.zztx.model.i.IComplainDetailModel;
import com.valtefen.zztx.model.impl.ComplainDetailModel;
import com.valtefen.zztx.presenter.i.IComplainDetailPresenter;
import com.valtefen.zztx.presenter.listener.OnComplainDetailListener;
import com.valtefen.zztx.ui.view.IComplainDetailView;

import java.util.HashMap;

public class ComplainDetailPresenter implements IComplainDetailPresenter,OnComplainDetailListener{
    private IComplainDetailModel model;
    private IComplainDetailView view;

    public ComplainDetailPresenter(IComplainDetailView view) {
        this.view = view;
        // This presenter receives the model's load and submit callbacks.
        model = new ComplainDetailModel(this);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void getComPlainDetail(long id) {
        view.showProgress(true);
        model.load(id);
    }

    @Override
    public void submit(HashMap<String, Object> params) {
        // A submit turns on no progress indicator, and onSubmit leaves it alone as well.
        model.submit(params);
    }

    @Override
    public void onLoadFailed(String msg) {
        view.showProgress(false);
        view.handlerLoadFailed(msg);
    }

    @Override
    public void onLoadData(ComplainDetail detail) {
        view.showProgress(false);
        view.handlerLoadData(detail);
    }

    @Override
    public void onSubmit(boolean isSuccess, String msg) {
        // Both outcomes go through one call; the view tells them apart by isSuccess.
        view.handlerSubmit(isSuccess,msg);
    }
}
