/*
 * A single model call that loads daily patrol data for a given int year.
 */
package com.valtefen.zztx.model.i;

public interface IDailyPatrolModel extends IBaseModel {

    void load(int year);

}
