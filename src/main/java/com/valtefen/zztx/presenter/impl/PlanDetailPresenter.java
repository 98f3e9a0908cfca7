/*
 * Loads the details of one construction plan by id for a detail view. getPlanDetail turns progress
 * on and calls the PlanDetailModel created with this presenter as its listener. onPlanDetail
 * passes the ConstructionPlanDetail to the view and onPlanDetailError passes the message, each
 * after turning progress off.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.model.i.IPlanDetailModel;
import com.valtefen.zztx.model.impl.PlanDetailModel;
import com.valtefen.zztx.presenter.i.IPlanDetailPresenter;
import com.valtefen.zztx.presenter.listener.OnPlanDetailListener;
import com.valtefen.zztx.ui.view.IPlanDetailView;

public class PlanDetailPresenter implements IPlanDetailPresenter, OnPlanDetailListener {
    private IPlanDetailView mPlanDetailView;
    private IPlanDetailModel mPlanDetailModel;

    public PlanDetailPresenter(IPlanDetailView view) {
        this.mPlanDetailView = view;
        this.mPlanDetailModel = new PlanDetailModel(this);
    }

    @Override
    public void getPlanDetail(long planId) {
        mPlanDetailView.showProgress(true);
        mPlanDetailModel.loadPlanDetail(planId);
    }

    @Override
    public void onDestroy() {
        // Releases the model when the screen is destroyed; the view reference is kept.
        if (mPlanDetailModel != null) {
            mPlanDetailModel.onDestroy();
        }
    }

    @Override
    public void onPlanDetail(ConstructionPlanDetail planDetail) {
        mPlanDetailView.showProgress(false);
        mPlanDetailView.setPlanDetail(planDetail);
    }

    @Override
    public void onPlanDetailError(String message) {
        mPlanDetailView.showProgress(false);
        mPlanDetailView.setError(message);
    }
}
