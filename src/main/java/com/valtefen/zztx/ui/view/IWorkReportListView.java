/*
 * Declares how a view receives a PageResult of work reports, or an error string on failure.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.WorkReport;

public interface IWorkReportListView extends IBaseView {
    void handlerWorkReportList(PageResult<WorkReport> pageResult);

    void handlerWorkReportListFailed(String error);
}
