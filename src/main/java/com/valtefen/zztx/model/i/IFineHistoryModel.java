/*
 * A single model call that loads fine history for one long project id.
 */
package com.valtefen.zztx.model.i;

public interface IFineHistoryModel extends IBaseModel {

    void load(long projectId);
}
