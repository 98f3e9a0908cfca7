/*
 * Overloaded onWorkReport delivers either a page of reports or a single report; failures, saves
 * and submits use separate methods.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.WorkReport;

public interface OnWorkReportListener {
    void onWorkReport(PageResult<WorkReport> result);

    void onWorkReport(WorkReport report);

    void onWorkReportFailed(String msg);

    void onSave(boolean isSuccess, String msg);

    void onSubmit(boolean isSuccess, String msg);
}
