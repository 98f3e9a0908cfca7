/*
 * Model contract for editing a construction plan: load it by project id, plan id and plan Date,
 * then either submit or save a ConstructionPlan. Both of the last two take the same type.
 */
package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.ConstructionPlan;

import java.util.Date;

public interface IPlanEditModel extends IBaseModel {

    void load(long projectId, long planId, Date planDate);

    void submit(ConstructionPlan plan);

    void save(ConstructionPlan plan);
}
