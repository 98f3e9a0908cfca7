/*
 * Loads check records for a project and product pair, or sets customer confirmation on one check
 * within a project.
 */
package com.valtefen.zztx.model.i;

public interface ICheckRecordModel extends IBaseModel {

    void loadCheckRecord(long projectId, long productId);

    void setCustomerConfirm(long projectId, long checkId);
}
