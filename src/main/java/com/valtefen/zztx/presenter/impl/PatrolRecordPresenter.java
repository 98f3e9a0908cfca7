/*
 * Fetches the patrol records of a site from a start date and shows them in a list view. The
 * request goes to a PatrolRecordModel that receives this presenter as its listener. onSuccess
 * passes the PatrolDetail list on and onError passes the failure message; both hide the progress
 * turned on by getPatrolRecord.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.model.i.IPatrolRecordModel;
import com.valtefen.zztx.model.impl.PatrolRecordModel;
import com.valtefen.zztx.presenter.i.IPatrolRecordPresenter;
import com.valtefen.zztx.presenter.listener.OnPatrolRecordListener;
import com.valtefen.zztx.ui.view.IPatrolRecordView;

import java.util.List;

public class PatrolRecordPresenter implements IPatrolRecordPresenter, OnPatrolRecordListener {
    private IPatrolRecordView mPatrolRecordView;
    private IPatrolRecordModel mPatrolRecordModel;

    public PatrolRecordPresenter(IPatrolRecordView view) {
        this.mPatrolRecordView = view;
        mPatrolRecordModel = new PatrolRecordModel(this);
    }


    @Override
    public void getPatrolRecord(int siteId, String startDate) {
        mPatrolRecordView.showProgress(true);
        // startDate is forwarded as a string without parsing or checks here.
        mPatrolRecordModel.load(siteId, startDate);
    }

    @Override
    public void onDestroy() {
        if (mPatrolRecordModel != null) {
            mPatrolRecordModel.onDestroy();
        }
    }

    @Override
    public void onError(String message) {
        mPatrolRecordView.showProgress(false);
        mPatrolRecordView.handlerLoadFailed(message);
    }

    @Override
    public void onSuccess(List<PatrolDetail> patrolList) {
        mPatrolRecordView.showProgress(false);
        mPatrolRecordView.handlerLoadData(patrolList);
    }
}
