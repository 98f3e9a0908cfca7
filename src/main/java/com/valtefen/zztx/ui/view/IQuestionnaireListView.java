/*
 * The two overloaded success methods are told apart by argument type: one takes questionnaires,
 * the other a patrol detail. Errors, a submit progress toggle and the submit outcome have their
 * own calls.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Questionnaire;

import java.util.List;

public interface IQuestionnaireListView extends IBaseView {

    void success(List<Questionnaire> questionnaireList);

    void success(PatrolDetail patrolDetail);

    void error(String error);

    void showSubmitProgress(boolean isShow);
    void submitResponse(boolean result, String msg);
}
