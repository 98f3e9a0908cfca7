/*
 * Delivers a DistributeWorkerInfo result, or a failure message, to the implementing screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.DistributeWorkerInfo;

public interface IDistributeInfoView extends IBaseView {
    void getDistributeInfoSuccess(DistributeWorkerInfo distributeInfo);
    void getDistributeInfoFailed(String message);
}
