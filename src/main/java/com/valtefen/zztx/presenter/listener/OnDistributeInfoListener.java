/*
 * Delivers DistributeWorkerInfo when loading succeeds, otherwise the failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.DistributeWorkerInfo;

public interface OnDistributeInfoListener {
    void onGetDistributeInfoSuccess(DistributeWorkerInfo entity);

    void onGetDistributeInfoFailed(String msg);
}
