/*
 * Paired success and failure callbacks for loading a WorkerRecord and for a recall; each failure
 * receives a message string.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.WorkerRecord;

public interface IApplyRecordView extends IBaseView {
    void getApplyRecordSuccess(WorkerRecord record);

    void getApplyRecordFailed(String message);

    void handlerRecallSuccess();

    void handlerRecallFailed(String message);
}
