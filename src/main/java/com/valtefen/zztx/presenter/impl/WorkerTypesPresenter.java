/*
 * Fetches the worker types for one material record and forwards them to an apply-worker-type view.
 * getWorkerTypes shows progress and calls the model, which holds this presenter as its listener.
 * Either callback hides progress before passing on the entity or the message. onDestroy delegates
 * to the model and keeps the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.WorkerTypes;
import com.valtefen.zztx.model.i.IWorkersTypesModel;
import com.valtefen.zztx.model.impl.WorkerTypesMode;
import com.valtefen.zztx.presenter.i.IWorkerTypesPresenter;
import com.valtefen.zztx.presenter.listener.OnWorkerTypesListener;
import com.valtefen.zztx.ui.view.IApplyWorkerTypeView;

public class WorkerTypesPresenter implements IWorkerTypesPresenter, OnWorkerTypesListener {
    private IApplyWorkerTypeView view;
    private IWorkersTypesModel model;

    public WorkerTypesPresenter(IApplyWorkerTypeView view) {
        this.view = view;
        model = new WorkerTypesMode(this);
    }

    @Override
    public void onDestroy() {
        if (model != null)
            model.onDestroy();
    }

    @Override
    public void onGetWorkerTypesFailed(String msg) {
        view.showProgress(false);
        view.getWorkerTypesFailed(msg);
    }

    @Override
    public void onGetWorkerTypesSuccess(WorkerTypes entity) {

        view.showProgress(false);
        view.getWorkerTypesSuccess(entity);

    }

    /**
     * Progress stays on until one of the two callbacks above runs.
     */
    @Override
    public void getWorkerTypes(long materialInfoId) {
        view.showProgress(true);
        model.loadWorkersTypes(materialInfoId);
    }
}
