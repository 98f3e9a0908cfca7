/*
 * Callbacks for one patrol record: its detail, its questionnaire list, a submit outcome flagged by
 * boolean, and a shared error message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Questionnaire;

import java.util.List;

public interface OnPatrolRecordDetailListener {
    void onLoadPatrol(PatrolDetail patrolDetail);

    void onResponseError(String msg);

    void onLoadQuestionnaireList(List<Questionnaire>  dataList);

    void onSubmitResponse(boolean isSuccess, String msg);
}
