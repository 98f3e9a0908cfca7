/*
 * Backs a plan editing screen that imports a plan from a template and then submits or saves it.
 * Import uses the general progress indicator and reports through onLoadSuccess or onLoadError.
 * Submit and save use a submit indicator with its own text, and onSubmit and onSave hide it before
 * passing the status and message to the view. The PlanEditModel receives this presenter as its
 * listener.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ConstructionPlan;
import com.valtefen.zztx.model.i.IPlanEditModel;
import com.valtefen.zztx.model.impl.PlanEditModel;
import com.valtefen.zztx.presenter.i.IPlanEditPresenter;
import com.valtefen.zztx.presenter.listener.OnPlanEditListener;
import com.valtefen.zztx.ui.view.IPlanEditView;

import java.util.Date;

public class PlanEditPresenter implements IPlanEditPresenter, OnPlanEditListener {
    private IPlanEditView mPlanEditView;
    private IPlanEditModel mPlanEditModel;

    public PlanEditPresenter(IPlanEditView view) {
        this.mPlanEditView = view;
        this.mPlanEditModel = new PlanEditModel(this);
    }

    @Override
    public void importPlan(long planId, long templateId, Date importStartDate) {
        mPlanEditView.showProgress(true);
        // The plan id, template id and import start date go to the model together. The
        // ConstructionPlan that arrives in onLoadSuccess is handed to the view as the template to
        // show.
        mPlanEditModel.load(planId, templateId, importStartDate);
    }

    @Override
    public void submit(ConstructionPlan constructionPlan) {
        mPlanEditView.showSubmitProgress(true, "正在提交...");
        mPlanEditModel.submit(constructionPlan);
    }

    @Override
    public void save(ConstructionPlan constructionPlan) {
        mPlanEditView.showSubmitProgress(true, "正在保存...");
        mPlanEditModel.save(constructionPlan);
    }

    @Override
    public void onDestroy() {
        if (mPlanEditModel != null) {
            mPlanEditModel.onDestroy();
        }
    }

    @Override
    public void onLoadError(String message) {
        mPlanEditView.showProgress(false);
        mPlanEditView.setImportError(message);
    }

    @Override
    public void onLoadSuccess(ConstructionPlan constructionPlan) {
        mPlanEditView.showProgress(false);
        mPlanEditView.setPlanTemplate(constructionPlan);
    }

    @Override
    public void onSubmit(boolean status, String message) {
        // The same text as in submit is passed when hiding, so this call pairs with the one that
        // showed the indicator.
        mPlanEditView.showSubmitProgress(false, "正在提交...");
        mPlanEditView.setSubmitResult(status, message);
    }

    @Override
    public void onSave(boolean status, String message) {
        mPlanEditView.showSubmitProgress(false, "正在保存...");
        mPlanEditView.setSaveResult(status, message);
    }
}
