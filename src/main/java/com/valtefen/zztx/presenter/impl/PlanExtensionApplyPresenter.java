/*
 * Drives a plan extension screen. It loads the list of extension reasons, submits an extension
 * application and asks for two date calculations: one from a plan, a start date and a day count,
 * and one from a plan and two dates. Every request turns on the same progress indicator and is
 * forwarded to a PlanExtensionApplyModel created with this presenter as its listener. The seven
 * listener methods each turn that indicator off and hand the result (reasons, ExtensionItem, Date
 * or submit status) or an error text to the matching view handler.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.ConstructionPlanExtension;
import com.valtefen.zztx.entity.ExtensionItem;
import com.valtefen.zztx.model.i.IPlanExtensionApplyModel;
import com.valtefen.zztx.model.impl.PlanExtensionApplyModel;
import com.valtefen.zztx.presenter.i.IPlanExtensionApplyPresenter;
import com.valtefen.zztx.presenter.listener.OnPlanExtensionApplyListener;
import com.valtefen.zztx.ui.view.IPlanExtensionApplyView;

import java.util.ArrayList;
import java.util.Date;

public class PlanExtensionApplyPresenter implements IPlanExtensionApplyPresenter, OnPlanExtensionApplyListener {
    private IPlanExtensionApplyView mExtensionApplyView;
    private IPlanExtensionApplyModel mExtensionApplyModel;

    public PlanExtensionApplyPresenter(IPlanExtensionApplyView view) {
        this.mExtensionApplyView = view;
        this.mExtensionApplyModel = new PlanExtensionApplyModel(this);
    }

    @Override
    public void loadExtensionReason() {
        // All four requests share this one indicator. If two are in flight, the first reply hides
        // it while the other is still pending.
        mExtensionApplyView.showProgress(true);
        mExtensionApplyModel.getExtensionReason();
    }

    @Override
    public void applyExtension(ConstructionPlanExtension constructionPlanExtension) {
        mExtensionApplyView.showProgress(true);
        mExtensionApplyModel.applyExtension(constructionPlanExtension);
    }

    @Override
    public void calculateFinishEditDate(long planId, Date startDate, int extensionBuDays) {
        mExtensionApplyView.showProgress(true);
        mExtensionApplyModel.calculateFinishEditDate(planId, startDate, extensionBuDays);
    }

    @Override
    public void calculateExtensionDay(long planId, Date intimeFinishDate, Date lastEditOkFinishPlanDate) {
        mExtensionApplyView.showProgress(true);
        mExtensionApplyModel.calculateExtensionDay(planId, intimeFinishDate, lastEditOkFinishPlanDate);
    }

    @Override
    public void onDestroy() {
        // No null check is made here; the model is set once in the constructor and is not cleared
        // anywhere in this class.
        mExtensionApplyModel.onDestroy();
    }

    @Override
    public void onResult(boolean status, String message) {
        mExtensionApplyView.showProgress(false);
        mExtensionApplyView.setSubmitResult(status, message);
    }

    @Override
    public void onGetExtensionReason(ArrayList<String> arrayList) {
        mExtensionApplyView.showProgress(false);
        mExtensionApplyView.handlerGetExtensionReason(arrayList);
    }

    @Override
    public void onGetFailed(String errorMsg) {
        mExtensionApplyView.showProgress(false);
        mExtensionApplyView.handlerGetFailed(errorMsg);
    }

    @Override
    public void onGetExtensionDaySuccess(ExtensionItem extensionItem) {
        mExtensionApplyView.showProgress(false);
        mExtensionApplyView.handlerGetExtensionDaySuccess(extensionItem);
    }

    @Override
    public void onGetExtensionDayFailed(String errorMsg) {
        mExtensionApplyView.showProgress(false);
        mExtensionApplyView.handlerGetExtensionDayFailed(errorMsg);
    }

    @Override
    public void onGetExtensionDateSuccess(Date date) {
        mExtensionApplyView.showProgress(false);
        mExtensionApplyView.handlerGetExtensionDateSuccess(date);
    }

    @Override
    public void onGetExtensionDateFailed(String errorMsg) {
        mExtensionApplyView.showProgress(false);
        mExtensionApplyView.handlerGetExtensionDateFailed(errorMsg);
    }
}
