/*
 * Loads a plan's detail, and separately its pictures, both by the same long planId.
 */
package com.valtefen.zztx.model.i;

public interface IPlanDetailModel extends IBaseModel {

    void loadPlanDetail(long planId);

    void loadPicture(long planId);
}
