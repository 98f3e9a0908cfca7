/*
 * Loads pages of daily-patrol records through a DailyPatrolModel. getPatrolRecord shows progress
 * and requests a page, and onSuccess or onError hides it and passes the list or the message to the
 * view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.DailyPatrol;
import com.valtefen.zztx.model.i.IDailyPatrolModel;
import com.valtefen.zztx.model.impl.DailyPatrolModel;
import com.valtefen.zztx.presenter.i.IDailyPatrolPresenter;
import com.valtefen.zztx.presenter.listener.OnDailyPatrolListener;
import com.valtefen.zztx.ui.view.IDailyPatrolView;

import java.util.List;

public class DailyPatrolPresenter implements IDailyPatrolPresenter, OnDailyPatrolListener {
    private IDailyPatrolModel model;
    private IDailyPatrolView view;

    public DailyPatrolPresenter(IDailyPatrolView view) {
        this.view = view;
        model = new DailyPatrolModel(this);
    }

    @Override
    public void getPatrolRecord(int pageNo) {
        view.showProgress(true);
        model.load(pageNo);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void onSuccess(List<DailyPatrol> result) {
        view.showProgress(false);
        view.handlerLoadData(result);
    }

    @Override
    public void onError(String msg) {
        view.showProgress(false);
        view.handlerLoadFailed(msg);
    }
}
