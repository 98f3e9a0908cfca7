/*
 * Delivers the worker types object on success, or a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.WorkerTypes;

public interface OnWorkerTypesListener {
    void onGetWorkerTypesSuccess(WorkerTypes types);

    void onGetWorkerTypesFailed(String msg);
}
