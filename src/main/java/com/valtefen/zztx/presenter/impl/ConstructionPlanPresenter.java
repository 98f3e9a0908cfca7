/*
 * Connects a construction plan screen to its model for loading a plan by id, paging, refreshing
 * and submitting. Two indicators are used: showProgress for load, refresh and next page, and
 * showProgressDialog for submit and reload. Each callback hides the indicator its kind of request
 * turns on, and onError and onSuccess hide both. After onDestroy both fields are null, so no
 * request or callback may follow.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.PageResultHoliday;
import com.valtefen.zztx.entity.PlanExecuteOpration;
import com.valtefen.zztx.model.i.IConstructionPlanModel;
import com.valtefen.zztx.model.impl.ConstructionPlanModel;
import com.valtefen.zztx.presenter.i.IConstructionPlanPresenter;
import com.valtefen.zztx.presenter.listener.OnConstructionPlanListener;
import com.valtefen.zztx.ui.view.IConstructionPlanView;

public class ConstructionPlanPresenter implements IConstructionPlanPresenter,OnConstructionPlanListener{
    private IConstructionPlanView mConstructionPlanView;
    private IConstructionPlanModel mConstructionPlanModel;

    public ConstructionPlanPresenter(IConstructionPlanView iConstructionPlanView) {
        this.mConstructionPlanView = iConstructionPlanView;
        mConstructionPlanModel = new ConstructionPlanModel(this);
    }

    @Override
    public void getConstructionPlan(long id) {
        mConstructionPlanView.showProgress(true);
        mConstructionPlanModel.load(id);
    }

    @Override
    public void submit(long id) {
        mConstructionPlanView.showProgressDialog(true);
        mConstructionPlanModel.submit(id);
    }

    @Override
    public void getNextData() {
        // Turns on no indicator, though the next-page callbacks switch showProgress off.
        mConstructionPlanModel.loadNext();
    }

    @Override
    public void onDestroy() {
        mConstructionPlanModel.onDestroy();
        mConstructionPlanModel = null;
        // The model's onDestroy must run before its field is cleared, since the model can't be
        // reached afterwards.
        mConstructionPlanView = null;
    }

    @Override
    public void onError(String msg) {
        mConstructionPlanView.showProgress(false);
        mConstructionPlanView.showProgressDialog(false);
        mConstructionPlanView.setError(msg);
    }

    @Override
    public void onLoadNexError(String msg) {
        mConstructionPlanView.showProgress(false);
        mConstructionPlanView.setLoadNextError(msg);
    }

    @Override
    public void onLoadNextSuccess(PageResultHoliday<ConstructionPlanDetail> data) {
        mConstructionPlanView.showProgress(false);
        mConstructionPlanView.setNextData(data);
    }

    @Override
    public void onNoMoreData() {
        mConstructionPlanView.showProgress(false);
        mConstructionPlanView.setNoMoreData();
    }

    @Override
    public void onSuccess(PageResultHoliday<ConstructionPlanDetail> data) {
        mConstructionPlanView.showProgress(false);
        mConstructionPlanView.showProgressDialog(false);
        mConstructionPlanView.setAdapter(data);
    }

    @Override
    public void onSubmitResponse(boolean isSuccess, String msg) {
        // Only the dialog is closed, matching submit, which only opened the dialog.
        mConstructionPlanView.showProgressDialog(false);
        mConstructionPlanView.handlerSubmitResponse(isSuccess,msg);
    }

    @Override
    public void onGetPlanExecuteOpration(boolean isSuccess, PlanExecuteOpration opration) {
        // The only callback that changes neither indicator; the flag and the operation are passed
        // on as received.
        mConstructionPlanView.getPlanExecuteOpration(isSuccess,opration);
    }

    @Override
    public void refresh() {
        mConstructionPlanView.showProgress(true);
        mConstructionPlanModel.refresh();
    }

    @Override
    public void reload() {
        // Makes the same model call as refresh; the two differ only in which indicator is shown,
        // inline progress there and a dialog here.
        mConstructionPlanView.showProgressDialog(true);
        mConstructionPlanModel.refresh();
    }
}
