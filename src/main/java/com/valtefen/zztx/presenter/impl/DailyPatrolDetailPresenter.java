/*
 * Loads one daily-patrol record by id through a DailyPatrolDetailModel. getPatrolDetail shows
 * progress, and onSuccess or onError hides it and passes the record or the message to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.DailyPatrol;
import com.valtefen.zztx.model.i.IDailyPatrolDetailModel;
import com.valtefen.zztx.model.impl.DailyPatrolDetailModel;
import com.valtefen.zztx.presenter.i.IDailyPatrolDetailPresenter;
import com.valtefen.zztx.presenter.listener.OnDailyPatrolDetailListener;
import com.valtefen.zztx.ui.view.IDailyPatrolDetailView;

public class DailyPatrolDetailPresenter implements IDailyPatrolDetailPresenter, OnDailyPatrolDetailListener {

    private IDailyPatrolDetailModel model;
    private IDailyPatrolDetailView view;

    public DailyPatrolDetailPresenter(IDailyPatrolDetailView v) {
        view = v;
        model = new DailyPatrolDetailModel(this);
    }

    @Override
    public void onDestroy() {
        // Stops the model only. Neither the view nor the model reference is cleared here.
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void getPatrolDetail(long id) {
        view.showProgress(true);
        model.load(id);
    }

    @Override
    public void onSuccess(DailyPatrol entity) {
        view.showProgress(false);
        view.handlerLoadData(entity);
    }

    @Override
    public void onError(String msg) {
        view.showProgress(false);
        view.handlerLoadFailed(msg);
    }
}
