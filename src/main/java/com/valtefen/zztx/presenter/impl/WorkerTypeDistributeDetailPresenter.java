/*
 * Loads the distribution detail for one worker type and passes it to a single view.
 * getWorkerTypeDistributeDetail shows progress and asks the model, which was built with this
 * presenter as its listener. The success or failure callback then hides progress and forwards the
 * entity or message to the view. onDestroy only tells the model to clean up and leaves both fields
 * set.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.WorkerTypeDistributeDetail;
import com.valtefen.zztx.model.i.IWorkerTypeDistributeDetailModel;
import com.valtefen.zztx.model.impl.WorkerTypeDistributeDetailMode;
import com.valtefen.zztx.presenter.i.IWorkerTypeDistributeDetailPresenter;
import com.valtefen.zztx.presenter.listener.OnWorkerTypeDistributeDetailListener;
import com.valtefen.zztx.ui.view.IWorkerTypeDistributeDetailView;

public class WorkerTypeDistributeDetailPresenter implements IWorkerTypeDistributeDetailPresenter, OnWorkerTypeDistributeDetailListener {
    private IWorkerTypeDistributeDetailView view;
    private IWorkerTypeDistributeDetailModel model;

    public WorkerTypeDistributeDetailPresenter(IWorkerTypeDistributeDetailView view) {
        this.view = view;
        model=new WorkerTypeDistributeDetailMode(this);
    }

    /**
     * Neither field is cleared here, unlike in WorkReportPresenter.
     */
    @Override
    public void onDestroy() {
        if (model != null)
            model.onDestroy();
    }

    /**
     * The three identifiers go to the model unchanged and in the same order.
     */
    @Override
    public void getWorkerTypeDistributeDetail(long materialId, String typeName, long workerTypeId) {
        view.showProgress(true);
        model.loadWorkerTypeDistributeDetail(materialId,typeName,workerTypeId);
    }

    @Override
    public void onGetWorkerTypeDistributeDetailFailed(String msg) {
        view.showProgress(false);
        view.getWorkerTypeDistributeDetailFailed(msg);
    }

    @Override
    public void onGetWorkerTypeDistributeDetailSuccess(WorkerTypeDistributeDetail entity) {
        view.showProgress(false);
        view.getWorkerTypeDistributeDetailSuccess(entity);
    }
}
