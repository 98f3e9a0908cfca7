/*
 * Drives a patrol record detail screen with three requests: load one record by id, load a
 * questionnaire template for a patrol type, and submit a filled PatrolDetail. The two loads use
 * the view's general progress indicator and submit uses a separate submit indicator, so each
 * callback turns off only its own. onLoadPatrol, onLoadQuestionnaireList and onResponseError clear
 * the general one, and onSubmitResponse clears the submit one. Replies reach this presenter
 * through the listener interface, because it hands itself to the PatrolRecordDetailModel it
 * creates.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.model.i.IPatrolRecordDetailModel;
import com.valtefen.zztx.model.impl.PatrolRecordDetailModel;
import com.valtefen.zztx.presenter.i.IPatrolRecordDetailPresenter;
import com.valtefen.zztx.presenter.listener.OnPatrolRecordDetailListener;
import com.valtefen.zztx.ui.view.IPatrolRecordDetailView;

import java.util.List;

public class PatrolRecordDetailPresenter implements IPatrolRecordDetailPresenter, OnPatrolRecordDetailListener {
    private IPatrolRecordDetailView mPatrolListView;
    private IPatrolRecordDetailModel mPatrolListModel;

    public PatrolRecordDetailPresenter(IPatrolRecordDetailView view) {
        this.mPatrolListView = view;
        mPatrolListModel = new PatrolRecordDetailModel(this);
    }

    @Override
    public void getPatrolDetail(int id) {
        mPatrolListView.showProgress(true);
        mPatrolListModel.loadPatrolList(id);
    }

    @Override
    public void getPatrolTemplate(String patrolType) {
        mPatrolListView.showProgress(true);
        mPatrolListModel.loadPatrolTemplate(patrolType);
    }

    @Override
    public void submit(PatrolDetail patrolDetail) {
        // Uses the submit-specific indicator so a submit shows apart from loading;
        // onSubmitResponse is the only callback that clears it.
        mPatrolListView.showSubmitProgress(true);
        mPatrolListModel.submitPatrol(patrolDetail);
    }

    @Override
    public void onResponseError(String message) {
        mPatrolListView.showProgress(false);
        mPatrolListView.handlerLoadFailed(message);
    }

    @Override
    public void onSubmitResponse(boolean status, String message) {
        mPatrolListView.showSubmitProgress(false);
        mPatrolListView.submitResponse(status, message);
    }

    @Override
    public void onLoadPatrol(PatrolDetail patrolDetail) {
        mPatrolListView.showProgress(false);
        mPatrolListView.handlerLoadPatrol(patrolDetail);
    }

    @Override
    public void onLoadQuestionnaireList(List<Questionnaire> questionnaireList) {
        mPatrolListView.showProgress(false);
        mPatrolListView.handlerQuestionnaireList(questionnaireList);
    }

    @Override
    public void onDestroy() {
        if (mPatrolListModel != null) {
            mPatrolListModel.onDestroy();
        }
    }
}
