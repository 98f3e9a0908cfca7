/*
 * A single model call that fetches functions for an orgId and fineTypeId pair, both passed as
 * long.
 */
package com.valtefen.zztx.model.i;

public interface IChoiceFunctionModel extends IBaseModel {
    void getFunction(long orgId, long fineTypeId);
}
