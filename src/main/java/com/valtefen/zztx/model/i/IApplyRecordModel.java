/*
 * Model contract for apply records: load them for a project, filtered by a state string, or recall
 * one by project and supplyId.
 */
package com.valtefen.zztx.model.i;

public interface IApplyRecordModel extends IBaseModel {

    void loadApplyRecord(long projectId, String state);
    void recallApplyRecord(long projectId, String supplyId);
}
