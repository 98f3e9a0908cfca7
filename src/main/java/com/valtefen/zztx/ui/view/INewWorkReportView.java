/*
 * Declares how a work report form receives a loaded report, save and submit outcomes as a flag
 * plus error text, and a progress dialog toggle.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.WorkReport;

public interface INewWorkReportView extends IBaseView {
    void handlerLoadSuccess(WorkReport workReport);

    void handlerSave(boolean result, String error);

    void handlerSubmit(boolean result, String error);

    void showProgressDialog(boolean isShow);
}
