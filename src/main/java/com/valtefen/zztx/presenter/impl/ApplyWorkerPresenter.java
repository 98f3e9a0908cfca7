/*
 * Submits a worker application form, given as a map of field names to values, through
 * ApplyWorkerModel. The model's single onResult callback is turned into a success or a failure
 * call on the view. No progress indicator is managed here.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.model.i.IApplyWorkerModel;
import com.valtefen.zztx.model.impl.ApplyWorkerModel;
import com.valtefen.zztx.presenter.i.IApplyWorkerPresenter;
import com.valtefen.zztx.presenter.listener.OnApplyWorkerListener;
import com.valtefen.zztx.ui.view.IApplyWorkerView;

import java.util.HashMap;

public class ApplyWorkerPresenter implements IApplyWorkerPresenter, OnApplyWorkerListener {
    private IApplyWorkerModel model;
    private IApplyWorkerView mView;

    public ApplyWorkerPresenter(IApplyWorkerView workerView) {
        this.mView = workerView;
        model = new ApplyWorkerModel(this);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        // Both references are dropped, so neither submit nor onResult may run after onDestroy.
        model = null;
        mView = null;
    }

    @Override
    public void submit(HashMap<String, Object> formValues) {
        model.submit(formValues);
    }

    @Override
    public void onResult(boolean isSuccess, String msg) {
        // One callback carries both outcomes, and the flag picks which view handler receives the
        // message.
        if(isSuccess){
            mView.handlerSubmitSuccess(msg);
        }else{
            mView.handlerSubmitFailed(msg);
        }
    }
}
