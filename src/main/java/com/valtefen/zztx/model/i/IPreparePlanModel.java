/*
 * A single model call that loads data for preparing a plan by its long planId.
 */
package com.valtefen.zztx.model.i;

public interface IPreparePlanModel extends IBaseModel {

    void load(long planId);
}
