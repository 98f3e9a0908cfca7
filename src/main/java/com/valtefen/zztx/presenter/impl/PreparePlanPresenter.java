/*
 * Backs a plan preparation screen with two models, both given this presenter as their listener:
 * PreparePlanModel loads the plan for an id, and PlanEditModel submits or saves the edited
 * ConstructionPlan. Loading shows progress, and onSuccess or onError hides it before passing the
 * plan or message to the view. Submit and save show no progress here; onSubmit and onSave pass the
 * status and message straight to the view. onDestroy releases both models.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ConstructionPlan;
import com.valtefen.zztx.model.i.IPlanEditModel;
import com.valtefen.zztx.model.i.IPreparePlanModel;
import com.valtefen.zztx.model.impl.PlanEditModel;
import com.valtefen.zztx.model.impl.PreparePlanModel;
import com.valtefen.zztx.presenter.i.IPreparePlanPresenter;
import com.valtefen.zztx.presenter.listener.OnPreparePlanListener;
import com.valtefen.zztx.ui.view.IPreparePlanView;

public class PreparePlanPresenter implements IPreparePlanPresenter, OnPreparePlanListener {
    private IPreparePlanView view;
    private IPreparePlanModel model;
    private IPlanEditModel mPlanEditModel;

    public PreparePlanPresenter(IPreparePlanView view) {
        this.view = view;
        model = new PreparePlanModel(this);
        // The same presenter instance is the listener of both models, so replies from either one
        // arrive at its callbacks.
        mPlanEditModel = new PlanEditModel(this);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        if (mPlanEditModel != null) {
            mPlanEditModel.onDestroy();
        }
    }

    @Override
    public void getPlanTemplate(long planId) {
        view.showProgress(true);
        model.load(planId);
    }

    @Override
    public void submit(ConstructionPlan constructionPlan) {
        // Unlike getPlanTemplate, no progress is shown before the model call.
        mPlanEditModel.submit(constructionPlan);
    }

    @Override
    public void save(ConstructionPlan constructionPlan) {
        mPlanEditModel.save(constructionPlan);
    }

    @Override
    public void onSubmit(boolean status, String message) {
        // Progress is not touched here, matching submit and save, which never turn it on.
        view.setSubmitResult(status, message);
    }

    @Override
    public void onSave(boolean status, String message) {
        view.setSaveResult(status, message);
    }

    @Override
    public void onError(String message) {
        view.showProgress(false);
        view.handlerLoadFailed(message);
    }

    @Override
    public void onSuccess(ConstructionPlan constructionPlan) {
        view.showProgress(false);
        view.handlerLoadData(constructionPlan);
    }
}
