/*
 * A single model call that loads one daily patrol's detail by its long patrol id.
 */
package com.valtefen.zztx.model.i;

public interface IDailyPatrolDetailModel extends IBaseModel {

    void load(long patrolId);
}
