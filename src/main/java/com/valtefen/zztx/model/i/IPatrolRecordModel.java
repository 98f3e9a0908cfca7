/*
 * A single model call that loads patrol records by an int type and a project id passed as a
 * String.
 */
package com.valtefen.zztx.model.i;

public interface IPatrolRecordModel extends IBaseModel {

    void load(int type, String projectId);
}
