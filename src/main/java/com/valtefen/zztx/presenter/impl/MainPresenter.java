/*
 * Loads the main screen's data through a model and passes either the result, a list of strings, or
 * an error message back to the view, acting as the model's listener. load shows progress, and both
 * callbacks hide it after handing over their data. clearUnReadMessage passes a type straight to
 * the model, with no progress and no callback here. onDestroy releases the model and clears both
 * fields.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.model.i.IMainModel;
import com.valtefen.zztx.model.impl.MainModel;
import com.valtefen.zztx.presenter.i.IMainPresenter;
import com.valtefen.zztx.presenter.listener.OnMainListener;
import com.valtefen.zztx.ui.view.IMainView;

import java.util.ArrayList;

public class MainPresenter implements IMainPresenter, OnMainListener {

    private IMainView iMainView;
    private IMainModel iMainModel;

    public MainPresenter(IMainView iMainView) {
        this.iMainView = iMainView;
        iMainModel = new MainModel(this);
    }

    @Override
    public void load() {
        iMainView.showProgress(true);
        iMainModel.load();
    }

    @Override
    public void clearUnReadMessage(int type) {
        iMainModel.clearUnReadMessage(type);
    }

    @Override
    public void onDestroy() {
        if(iMainModel!=null){
            iMainModel.onDestroy();
        }
        iMainModel=null;
        iMainView=null;
    }

    @Override
    public void onResponse(ArrayList<String> response) {
        iMainView.handlerResponse(response);
        iMainView.showProgress(false);
    }

    @Override
    public void onFailed(String errMsg) {
        iMainView.handlerFailed(errMsg);
        iMainView.showProgress(false);
    }
}
