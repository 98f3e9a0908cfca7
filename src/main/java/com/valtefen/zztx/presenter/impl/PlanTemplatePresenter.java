/*
 * Loads the available plan templates for a list. getPlanTemplate shows progress and calls load on
 * a PlanTemplateModel that has this presenter as its listener. onSuccess then sets the view's
 * adapter to the template list, or onError shows the message, each after hiding progress.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PlanTemplate;
import com.valtefen.zztx.model.i.IPlanTemplateModel;
import com.valtefen.zztx.model.impl.PlanTemplateModel;
import com.valtefen.zztx.presenter.i.IPlanTemplatePresenter;
import com.valtefen.zztx.presenter.listener.OnPlanTemplateListener;
import com.valtefen.zztx.ui.view.IPlanTemplateView;

import java.util.List;

public class PlanTemplatePresenter implements IPlanTemplatePresenter, OnPlanTemplateListener {

    private IPlanTemplateView mPlanTemplateView;
    private IPlanTemplateModel mPlanTemplateModel;


    public PlanTemplatePresenter(IPlanTemplateView view) {
        this.mPlanTemplateView = view;
        mPlanTemplateModel = new PlanTemplateModel(this);
    }

    @Override
    public void getPlanTemplate() {
        mPlanTemplateView.showProgress(true);
        // The load takes no arguments, so the request depends on no plan or site.
        mPlanTemplateModel.load();
    }

    @Override
    public void onError(String message) {
        mPlanTemplateView.showProgress(false);
        mPlanTemplateView.setError(message);
    }

    @Override
    public void onSuccess(List<PlanTemplate> templates) {
        mPlanTemplateView.showProgress(false);
        mPlanTemplateView.setAdapter(templates);
    }

    @Override
    public void onDestroy() {
        if (mPlanTemplateModel != null) {
            mPlanTemplateModel.onDestroy();
        }
    }
}
