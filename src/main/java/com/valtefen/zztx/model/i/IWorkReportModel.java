package com.valtefen.zztx.model.i;

import com.valtefen.zztx.entity.WorkReport;

/**
 * 日工作报告单
 */
public interface IWorkReportModel extends IBaseModel {
    /**
     * 搜索工作报告单
     */
    void search(String fromDate);

    /**
     * 更新工作报告单
     */
    void update(WorkReport workReport);

    /**
     * 保存工作报告单
     */
    void save(WorkReport workReport);

    /**
     * 删除工作报告单
     */
    void delete(long id);

    /**
     * 获取单条工作报告单
     */
    void loadWorkReport(long id);

    /**
     * 获取工作报告单列表
     */
    void loadWorkReportList(int pageIndex, int pageSize);

    /**
     * 提交工作报告单
     */
    void submit(long id);
}
