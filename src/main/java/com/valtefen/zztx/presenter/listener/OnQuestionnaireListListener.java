/*
 * Overloaded onSuccess delivers either a questionnaire list or a patrol detail; errors and
 * boolean-flagged submit outcomes have their own methods.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Questionnaire;

import java.util.List;

public interface OnQuestionnaireListListener {
    void onSuccess(List<Questionnaire>  dataList);

    void onSuccess(PatrolDetail patrolDetail);

    void onError(String msg);

    void onSubmitResponse(boolean isSuccess, String msg);
}
