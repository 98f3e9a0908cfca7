/*
 * Declares saving or submitting a newly prepared construction plan, and loading the plan template
 * for a given project.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.ConstructionPlan;

//施工计划
public interface IPreparePlanPresenter extends IBasePresenter{
    //提交施工计划
    public void submit(ConstructionPlan plan);
    //保存施工计划
    public void save(ConstructionPlan plan);
    public void getPlanTemplate(long projectId);
}
