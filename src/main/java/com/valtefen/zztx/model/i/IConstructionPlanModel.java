/*
 * Model contract for construction plans: load by project, refresh, load the next page, and submit
 * one plan. refresh and loadNext take no project id, so the implementation must already hold which
 * project it is paging through.
 */
package com.valtefen.zztx.model.i;

public interface IConstructionPlanModel extends IBaseModel {

    void load(long projectId);

    void refresh();

    void loadNext();

    void submit(long planId);
}
