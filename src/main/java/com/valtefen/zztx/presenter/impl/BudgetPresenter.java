/*
 * Serves two screens from one class: a project's budget list and its budget change data, both
 * loaded through BudgetModel. Each constructor stores only one of the two views, so an instance
 * may use only the methods for that view. getBudgetList and its callbacks need the IBudgetView
 * constructor, and getBudgetChangeData and its callbacks need the IBudgetChangeView one. Every
 * request shows progress on its view, and the matching callback hides it before passing on the
 * result or the message.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.BudgetChangeResult;
import com.valtefen.zztx.entity.BudgetResult;
import com.valtefen.zztx.model.i.IBudgetModel;
import com.valtefen.zztx.model.impl.BudgetModel;
import com.valtefen.zztx.presenter.i.IBudgetPresenter;
import com.valtefen.zztx.presenter.listener.OnBudgetListener;
import com.valtefen.zztx.ui.view.IBudgetChangeView;
import com.valtefen.zztx.ui.view.IBudgetView;

public class BudgetPresenter implements IBudgetPresenter, OnBudgetListener {

    private IBudgetModel mBudgetModel;
    /**
     * Set only by the IBudgetView constructor; otherwise null.
     */
    private IBudgetView mBudgetView;
    /**
     * Set only by the IBudgetChangeView constructor; otherwise null.
     */
    private IBudgetChangeView mBudgetChangeView;

    public BudgetPresenter(IBudgetView iBudgetView) {
        this.mBudgetView = iBudgetView;
        mBudgetModel = new BudgetModel(this);
    }

    public BudgetPresenter(IBudgetChangeView iBudgetChangeView) {
        this.mBudgetChangeView = iBudgetChangeView;
        mBudgetModel = new BudgetModel(this);
    }

    @Override
    public void getBudgetList(int projectId) {
        mBudgetView.showProgress(true);
        mBudgetModel.loadBudgetList(projectId);
    }

    @Override
    public void getBudgetChangeData(int projectId) {
        mBudgetChangeView.showProgress(true);
        mBudgetModel.loadBudgetChangeData(projectId);
    }

    @Override
    public void onDestroy() {
        // No null check, and nothing is cleared, so each call reaches the model's onDestroy again.
        mBudgetModel.onDestroy();
    }

    @Override
    public void onLoadBudgetList(BudgetResult result) {
        mBudgetView.showProgress(false);
        mBudgetView.handlerLoadBudgetList(result);
    }

    @Override
    public void onLoadBudgetListFailed(String message) {
        mBudgetView.showProgress(false);
        mBudgetView.handlerLoadBudgetListFailed(message);
    }

    @Override
    public void onLoadBudgetChangeData(BudgetChangeResult result) {
        mBudgetChangeView.showProgress(false);
        mBudgetChangeView.handlerLoadBudgetChangeData(result);
    }

    @Override
    public void onLoadBudgetChangeDataFailed(String message) {
        mBudgetChangeView.showProgress(false);
        mBudgetChangeView.handlerLoadBudgetChangeDataFailed(message);
    }

}
