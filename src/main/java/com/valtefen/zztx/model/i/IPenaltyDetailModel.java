/*
 * A single model call that loads one penalty's detail by its long id.
 */
package com.valtefen.zztx.model.i;

public interface IPenaltyDetailModel extends IBaseModel {

    void loadPenaltyDetail(long penaltyId);
}
