/*
 * Loads a questionnaire's entries by an int id, loads its template by a String id, and submits a
 * filled PatrolDetail.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.PatrolDetail;

public interface IQuestionnaireListModel extends IBaseModel {

    void loadPatrolList(int questionnaireId);

    void loadPatrolTemplate(String questionnaireId);

    void submit(PatrolDetail detail);
}
