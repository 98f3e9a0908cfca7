/*
 * Submits the actual start date of a plan together with its pictures. submit shows progress and
 * forwards the plan id, date and picture list unchanged to a PlanOkStartModel created with this
 * presenter as its listener. onResponse hides progress and passes the status and message to the
 * view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.model.i.IPlanOkStartModel;
import com.valtefen.zztx.model.impl.PlanOkStartModel;
import com.valtefen.zztx.presenter.i.IPlanOkStartPresenter;
import com.valtefen.zztx.presenter.listener.OnPlanOkStartListener;
import com.valtefen.zztx.ui.view.IPlanOkStartView;

import java.util.ArrayList;
import java.util.Date;

public class PlanOkStartPresenter implements IPlanOkStartPresenter, OnPlanOkStartListener{
    private IPlanOkStartView mOksStartView;
    private IPlanOkStartModel mOkStartModel;

    public PlanOkStartPresenter(IPlanOkStartView view) {
        this.mOksStartView = view;
        this.mOkStartModel = new PlanOkStartModel(this);
    }

    @Override
    public void onDestroy() {
        // Only the model is released; the view reference stays.
        if(mOkStartModel != null) {
            mOkStartModel.onDestroy();
        }
    }

    @Override
    public void onResponse(boolean status, String message) {
        mOksStartView.showProgress(false);
        mOksStartView.setResponse(status,message);
    }

    @Override
    public void submit(long planId, Date actualStartDate, ArrayList<PlanPicture> picUrls) {
        mOksStartView.showProgress(true);
        mOkStartModel.submit(planId, actualStartDate, picUrls);
    }
}
