/*
 * Declares work report operations: a paged list filtered by report type, loading, submitting or
 * deleting one report by header id, and saving a new or an edited report.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.WorkReport;

public interface IWorkReportPresenter extends IBasePresenter{
    //工作报表列表
    public void getWorkReportList(int page, int reportType);
    //工作报表详细
    public void getWorkReport(long headId);
    //提交
    public void submit(long headId);
    //删除
    public void delete(long headId);
    //保存修改
    public void update(WorkReport report);
    //保存新增
    public void save(WorkReport report);
}
