/*
 * Declares the patrol questionnaire actions: fetch a project's patrol template, submit a filled
 * patrol record and page through patrol records.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.PatrolDetail;

public interface IQuestionnaireListPresenter extends IBasePresenter{
    //  提交巡查记录给后台
    public void submit(PatrolDetail patrolDetail);

    // 获取巡查表格时间和项目
    public void getPatrolTemplate(String projectID);

    // 获取巡查记录
    public void getPatrolList(int currentPage);
}
