/*
 * Presenter for a questionnaire list; its fields and model calls use "patrol" names. It forwards
 * list loads, template loads and submissions to a QuestionnaireListModel that reports back through
 * OnQuestionnaireListListener. Loads use showProgress and submissions use showSubmitProgress.
 * onSubmitResponse is the only callback here that clears the submit indicator.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.model.i.IQuestionnaireListModel;
import com.valtefen.zztx.model.impl.QuestionnaireListModel;
import com.valtefen.zztx.presenter.i.IQuestionnaireListPresenter;
import com.valtefen.zztx.presenter.listener.OnQuestionnaireListListener;
import com.valtefen.zztx.ui.view.IQuestionnaireListView;

import java.util.List;

public class QuestionnaireListPresenter implements IQuestionnaireListPresenter, OnQuestionnaireListListener {

    private IQuestionnaireListView mpPatrolListView;
    private IQuestionnaireListModel mPatrolListModel;

    public QuestionnaireListPresenter(IQuestionnaireListView vpPatrolListView) {
        mpPatrolListView = vpPatrolListView;
        mPatrolListModel = new QuestionnaireListModel(this);
    }

    @Override
    public void getPatrolList(int type) {
        mpPatrolListView.showProgress(true);
        // The type is passed through unchanged, and the result comes back through the List
        // overload of onSuccess.
        mPatrolListModel.loadPatrolList(type);
    }

    @Override
    public void getPatrolTemplate(String id) {
        mpPatrolListView.showProgress(true);
        // A template load ends in the PatrolDetail overload of onSuccess, or in onError.
        mPatrolListModel.loadPatrolTemplate(id);
    }

    @Override
    public void onDestroy() {
        if (mPatrolListModel != null)
            mPatrolListModel.onDestroy();
    }

    @Override
    public void onError(String msg) {
        // Only the load progress indicator is hidden here; the submit indicator is left as it is.
        mpPatrolListView.showProgress(false);
        mpPatrolListView.error(msg);
    }

    @Override
    public void onSubmitResponse(boolean isSuccess, String msg) {
        mpPatrolListView.showSubmitProgress(false);
        mpPatrolListView.submitResponse(isSuccess,msg);
    }


    @Override
    public void onSuccess(PatrolDetail patrolDetail) {
        mpPatrolListView.showProgress(false);
        mpPatrolListView.success(patrolDetail);
    }

    @Override
    public void onSuccess(List<Questionnaire> patrolList) {
        mpPatrolListView.showProgress(false);
        mpPatrolListView.success(patrolList);
    }

    @Override
    public void submit(PatrolDetail patrolDetail) {
        // The filled-in PatrolDetail goes to the model, and onSubmitResponse later hides the
        // submit indicator and reports the outcome.
        mpPatrolListView.showSubmitProgress(true);
        mPatrolListModel.submit(patrolDetail);
    }
}
