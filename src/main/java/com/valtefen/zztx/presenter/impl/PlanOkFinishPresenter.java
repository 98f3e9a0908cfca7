/*
 * Submits a plan's actual start and finish dates with a remark and a list of pictures, then
 * reports the outcome. submit shows progress and forwards everything unchanged to the
 * PlanOkFinishModel, which has this presenter as its listener. onResponse hides progress and gives
 * the status and message to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.model.i.IPlanOkFinishModel;
import com.valtefen.zztx.model.impl.PlanOkFinishModel;
import com.valtefen.zztx.presenter.i.IPlanOkFinishPresenter;
import com.valtefen.zztx.presenter.listener.OnPlanOkFinishListener;
import com.valtefen.zztx.ui.view.IPlanOkFinishView;

import java.util.ArrayList;
import java.util.Date;

public class PlanOkFinishPresenter implements IPlanOkFinishPresenter, OnPlanOkFinishListener {

    private IPlanOkFinishView mOkFinishView;
    private IPlanOkFinishModel mOkFinishModel;

    public PlanOkFinishPresenter(IPlanOkFinishView view) {
        this.mOkFinishView = view;
        this.mOkFinishModel = new PlanOkFinishModel(this);
    }

    @Override
    public void onDestroy() {
        if(mOkFinishModel != null) {
            mOkFinishModel.onDestroy();
        }
    }

    @Override
    public void onResponse(boolean status, String message) {
        mOkFinishView.showProgress(false);
        mOkFinishView.setResponse(status, message);
    }

    @Override
    public void submit(long planId, Date actualStartDate, Date actualFinishDate, String remark, ArrayList<PlanPicture> picUrls) {
        mOkFinishView.showProgress(true);
        // The dates, remark and picture list are passed as given; nothing is checked here.
        mOkFinishModel.submit(planId, actualStartDate, actualFinishDate, remark, picUrls);
    }
}
