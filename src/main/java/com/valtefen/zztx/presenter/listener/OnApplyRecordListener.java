/*
 * Reports loading an apply record and recalling it, each as success or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.WorkerRecord;

public interface OnApplyRecordListener {
    void onGetApplyRecordFailed(String msg);

    void onGetApplyRecordSuccess(WorkerRecord entity);

    void onRecallSuccess();

    void onRecallFailed(String msg);
}
