/*
 * Delivers the worker type distribution detail, or a failure message when the request fails.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.WorkerTypeDistributeDetail;

public interface OnWorkerTypeDistributeDetailListener {
    void onGetWorkerTypeDistributeDetailSuccess(WorkerTypeDistributeDetail detail);

    void onGetWorkerTypeDistributeDetailFailed(String msg);
}
