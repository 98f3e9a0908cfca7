/*
 * A single model call that loads the check types available for a long project id.
 */
package com.valtefen.zztx.model.i;

public interface ICheckTypeModel extends IBaseModel {

    void loadCheckType(long projectId);
}
