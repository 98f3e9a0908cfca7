/*
 * Loads a patrol's entries by an int patrol id, loads a template by a String id, and submits a
 * filled PatrolDetail.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.PatrolDetail;

public interface IPatrolRecordDetailModel extends IBaseModel {

    void loadPatrolList(int patrolId);

    void loadPatrolTemplate(String templateId);

    void submitPatrol(PatrolDetail detail);
}
