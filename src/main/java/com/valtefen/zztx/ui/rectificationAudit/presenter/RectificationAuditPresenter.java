/*
 * Connects the rectification audit view to its model: each request method turns the view's
 * progress indicator on and delegates to the model, and each listener callback turns it off and
 * forwards the result to the matching view handler. The presenter creates the model and registers
 * itself as its listener, so calls flow from view to presenter to model and results return the
 * same way. onDestroy passes teardown to the model so its latest request is cancelled.
 */
package com.valtefen.zztx.ui.rectificationAudit.presenter;

import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.ui.rectificationAudit.listener.OnRectificationAuditListener;
import com.valtefen.zztx.ui.rectificationAudit.model.IRectificationAuditModel;
import com.valtefen.zztx.ui.rectificationAudit.model.RectificationAuditModel;
import com.valtefen.zztx.ui.rectificationAudit.view.IRectificationAuditView;

import java.util.List;

public class RectificationAuditPresenter implements IRectificationAuditPresenter,
        OnRectificationAuditListener{

    private IRectificationAuditView mView;
    private IRectificationAuditModel mModel;

    public RectificationAuditPresenter(IRectificationAuditView view) {
        mView = view;
        // Passing this makes the presenter the model's single listener, so the model's results
        // arrive here rather than at the view.
        mModel = new RectificationAuditModel(this);
    }

    @Override
    public void getWaitingAuditData(String searchText) {
        mView.showProgress(true);
        mModel.getWaitingAuditData(searchText);
    }

    @Override
    public void getAreadyAuditData(String searchText) {
        mView.showProgress(true);
        mModel.getAreadyAuditData(searchText);
    }

    @Override
    public void getNextWaitingAuditData() {
        mView.showProgress(true);
        mModel.getNextWaitingAuditData();
    }

    @Override
    public void getNetAreadyAuditData() {
        mView.showProgress(true);
        mModel.getNetAreadyAuditData();
    }

    @Override
    public void refreshWaitingAuditData() {
        mView.showProgress(true);
        mModel.refreshWaitingAuditData();
    }

    @Override
    public void refreshAreadyAuditData() {
        mView.showProgress(true);
        mModel.refreshAreadyAuditData();
    }

    @Override
    public void onDestroy() {
        // The model cancels the request it started most recently.
        if (mModel != null) mModel.onDestroy();
    }

    @Override
    public void onGetDataSuccess(List<RectificationBean> rows) {
        // Every callback hides progress first, whether the outcome is success, failure or no more
        // data, so each outcome the model reports clears the indicator.
        mView.showProgress(false);
        mView.handlerGetDataSuccess(rows);
    }

    @Override
    public void onGetDataFailed(String msg) {
        mView.showProgress(false);
        mView.handlerGetDataFailed(msg);
    }

    @Override
    public void onGetNextSuccess(List<RectificationBean> rows) {
        mView.showProgress(false);
        mView.handlerGetNextSuccess(rows);
    }

    @Override
    public void onGetNextFailed(String msg) {
        mView.showProgress(false);
        mView.handlerGetNextFailed(msg);
    }

    @Override
    public void onRefreshSuccess(List<RectificationBean> rows) {
        mView.showProgress(false);
        mView.handlerRefreshSuccess(rows);
    }

    @Override
    public void onRefreshFailed(String msg) {
        mView.showProgress(false);
        mView.handlerRefreshFailed(msg);
    }

    @Override
    public void onNoMore() {
        mView.showProgress(false);
        mView.handlerNoMore();
    }

}
