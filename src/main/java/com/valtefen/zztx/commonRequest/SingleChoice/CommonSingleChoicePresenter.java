/*
 * Connects the view to the model: it builds its own model with itself as the listener and forwards
 * the model's results to the view. Progress is switched on before each request and switched off
 * again on both success and failure.
 */
package com.valtefen.zztx.commonRequest.SingleChoice;

import java.util.ArrayList;

public class CommonSingleChoicePresenter implements ICommonSingleChoicePresenter, OnCommonSingleChoiceListener {
    private ICommonSingleChoiceView mView;
    private ICommonSingleChoiceModel model;

    public CommonSingleChoicePresenter(ICommonSingleChoiceView mView) {
        this.mView = mView;
        this.model = new CommonSingleChoiceModel(this);
    }

    @Override
    public void getDatas(String url) {
        mView.showProgress(true);
        model.getDatas(url);
    }

    @Override
    public void onDestroy() {
        // Passes the teardown on so the model can cancel its pending request.
        if (model != null) model.onDestroy();
    }

    @Override
    public void onGetDataSuccess(ArrayList<Object> data) {
        mView.showProgress(false);
        mView.handlerGetDataSuccess(data);
    }

    @Override
    public void onGetDataFailed(String msg) {
        mView.showProgress(false);
        mView.handlerGetDataFailed(msg);
    }
}
