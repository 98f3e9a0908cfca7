/*
 * Declares how a patrol detail view receives the loaded detail or an error, a questionnaire list,
 * a submit progress toggle, and the submit outcome with a message.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Questionnaire;

import java.util.List;

public interface IPatrolRecordDetailView extends IBaseView {
    void handlerLoadPatrol(PatrolDetail patrolDetail);

    void handlerLoadFailed(String error);
    void handlerQuestionnaireList(List<Questionnaire> questionnaireList);
    void showSubmitProgress(boolean isShow);
    void submitResponse(boolean result, String msg);
}
