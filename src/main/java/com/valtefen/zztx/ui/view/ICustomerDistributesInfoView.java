/*
 * Delivers a WorkerDistributesInfo result, or a failure message, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.WorkerDistributesInfo;

public interface ICustomerDistributesInfoView extends IBaseView {
    void getCustomerDistributesInfoSuccess(WorkerDistributesInfo distributesInfo);
    void getCustomerDistributesInfoFailed(String message);
}
