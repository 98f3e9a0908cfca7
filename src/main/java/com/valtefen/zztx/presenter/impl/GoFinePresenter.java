/*
 * Drives a fine form: it loads the list of fine types and submits a filled-in form map, both
 * through one model that has this presenter as its listener. Submitting uses the view's progress
 * dialog, while loading types uses its in-page progress, and each callback hides the same
 * indicator its request showed. onDestroy releases the model and clears both fields.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.fine.FineType;
import com.valtefen.zztx.model.i.IGoFineModel;
import com.valtefen.zztx.model.impl.GoFineModel;
import com.valtefen.zztx.presenter.i.IGoFinePresenter;
import com.valtefen.zztx.presenter.listener.OnGoFineListener;
import com.valtefen.zztx.ui.view.IGoFineView;

import java.util.ArrayList;
import java.util.HashMap;

public class GoFinePresenter implements IGoFinePresenter, OnGoFineListener {

    private IGoFineView mView;
    private IGoFineModel model;

    public GoFinePresenter(IGoFineView view) {
        this.mView = view;
        model=new GoFineModel(this);

    }

    @Override
    public void onDestroy() {
        if(model!=null)
        model.onDestroy();
        model=null;
        mView=null;
    }

    @Override
    public void submit(HashMap<String, Object> map) {
        mView.showProgressDialog(true);
        model.submit(map);
    }

    @Override
    public void getFineTypeList() {
        mView.showProgress(true);
        model.getFineTypeList();
    }

    /**
     * The dialog is hidden first in both cases. A true result is reported as success and a false
     * one as failure, with the model's message passed along either way.
     */
    @Override
    public void onResult(boolean result, String msg) {
        mView.showProgressDialog(false);
        if (result) {
            mView.handlerSubmitSuccess(msg);
        } else {
            mView.handlerSubmitFailed(msg);
        }
    }

    @Override
    public void onGetFineTypeList(ArrayList<FineType> fineTypeList) {
        mView.showProgress(false);
        mView.showFineType(fineTypeList);
    }

    @Override
    public void onGetFineTypeListFailed(String errMsg) {
        mView.showProgress(false);
        mView.showFineTypeFailed(errMsg);
    }
}
