/*
 * Loads the check question for a project and check id through CheckQuestionMode, and submits an
 * edited CheckQuestion back through it. Loading shows progress, and its success or failure
 * callback hides it. Submitting shows no progress, and getSubmit passes the flag and the message
 * through unchanged.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.CheckQuestion;
import com.valtefen.zztx.model.i.ICheckQuestionModel;
import com.valtefen.zztx.model.impl.CheckQuestionMode;
import com.valtefen.zztx.presenter.i.ICheckQuestionPresenter;
import com.valtefen.zztx.presenter.listener.OnCheckQuestionListener;
import com.valtefen.zztx.ui.view.ICheckQuestionView;

public class CheckQuestionPresenter implements ICheckQuestionPresenter, OnCheckQuestionListener {
    private ICheckQuestionModel model;
    private ICheckQuestionView view;

    public CheckQuestionPresenter(ICheckQuestionView view) {
        this.view = view;
        this.model= new CheckQuestionMode(this);
    }

    @Override
    public void onDestroy() {
        // Only the model is stopped; the view stays referenced.
        if(model!=null){
            model.onDestroy();
        }
    }

    @Override
    public void getCheckQuestion(long projectId, long checkId) {
        view.showProgress(true);
        model.loadCheckQuestion(projectId,checkId);
    }

    @Override
    public void submit(CheckQuestion checkQuestion) {
        // No progress is shown here, which matches getSubmit never hiding one.
        model.submit(checkQuestion);
    }

    @Override
    public void getCheckQuestionSuccess(CheckQuestion checkQuestion) {
        view.showProgress(false);
        view.getCheckQuestionSuccess(checkQuestion);
    }

    @Override
    public void getCheckQuestionFailed(String message) {
        view.showProgress(false);
        view.getCheckQuestionFailed(message);
    }

    @Override
    public void getSubmit(boolean success, String message) {
        view.getSubmit(success,message);
    }
}
