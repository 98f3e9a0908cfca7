/*
 * Declares the plan extension request flow. It loads the list of extension reasons and submits an
 * extension. It also converts, for a project, between a count of extension days and a new finish
 * date in either direction.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.ConstructionPlanExtension;

import java.util.Date;

public interface IPlanExtensionApplyPresenter extends IBasePresenter{
    //申请
    public void applyExtension(ConstructionPlanExtension extension);
    //获取计划延期理由
    public void loadExtensionReason();
    //计算完成编辑日期
    public void calculateFinishEditDate(long projectId, Date nowDate, int extensionDay);
    //计算延期天数
    public void calculateExtensionDay(long projectId, Date oldDate, Date newDate);
}
