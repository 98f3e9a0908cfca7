/*
 * Declares the plan editor actions: save or submit a ConstructionPlan, and import an existing plan
 * into a project so that it starts at a given date.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.ConstructionPlan;

import java.util.Date;

public interface IPlanEditPresenter extends IBasePresenter{
    //保存
    public void save(ConstructionPlan plan);
    //提交
    public void submit(ConstructionPlan plan);
    //导入计划
    public void importPlan(long projectId, long planId, Date startDate);
}
