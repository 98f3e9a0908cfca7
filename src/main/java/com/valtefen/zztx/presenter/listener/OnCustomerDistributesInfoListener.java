/*
 * Delivers WorkerDistributesInfo on success, or the failure message otherwise.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.WorkerDistributesInfo;

public interface OnCustomerDistributesInfoListener {
    void onGetCustomerDistributesInfoSuccess(WorkerDistributesInfo entity);

    void onGetCustomerDistributesInfoFailed(String msg);
}
