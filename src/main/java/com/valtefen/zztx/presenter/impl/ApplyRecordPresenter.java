/*
 * Loads and recalls a worker's application record of a given type through ApplyRecordMode, showing
 * a progress indicator while each request runs. The model answers through the
 * OnApplyRecordListener callbacks. Each callback hides the progress indicator before it passes the
 * record, the recall outcome or the failure message to the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.WorkerRecord;
import com.valtefen.zztx.model.i.IApplyRecordModel;
import com.valtefen.zztx.model.impl.ApplyRecordMode;
import com.valtefen.zztx.presenter.i.IApplyRecordPresenter;
import com.valtefen.zztx.presenter.listener.OnApplyRecordListener;
import com.valtefen.zztx.ui.view.IApplyRecordView;

public class ApplyRecordPresenter  implements IApplyRecordPresenter, OnApplyRecordListener {
    private IApplyRecordModel model;
    private IApplyRecordView view;

    public ApplyRecordPresenter(IApplyRecordView view) {
        this.view = view;
        this.model= new ApplyRecordMode(this);
    }

    @Override
    public void onDestroy() {
        // Only the model is told to stop; the view field keeps its reference after onDestroy.
        if(model!=null){
            model.onDestroy();
        }
    }

    @Override
    public void getApplyRecord(long workerId, String type) {
        // Progress is shown before the request so that the matching success or failure callback
        // can hide it.
        view.showProgress(true);
        model.loadApplyRecord(workerId,type);
    }

    @Override
    public void recallApplyRecord(long workerId, String type) {
        view.showProgress(true);
        model.recallApplyRecord(workerId,type);
    }

    @Override
    public void onGetApplyRecordFailed(String message) {
        view.showProgress(false);
        view.getApplyRecordFailed(message);
    }

    @Override
    public void onGetApplyRecordSuccess(WorkerRecord workerRecord) {
        view.showProgress(false);
        view.getApplyRecordSuccess(workerRecord);
    }
    @Override
    public void onRecallSuccess() {
        view.showProgress(false);
        view.handlerRecallSuccess();
    }

    @Override
    public void onRecallFailed(String message) {
        view.showProgress(false);
        view.handlerRecallFailed(message);
    }
}
