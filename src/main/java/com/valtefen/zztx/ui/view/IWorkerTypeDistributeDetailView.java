/*
 * Declares how a view receives a WorkerTypeDistributeDetail object, or an error string when
 * fetching it fails.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.WorkerTypeDistributeDetail;

public interface IWorkerTypeDistributeDetailView extends IBaseView {

    void getWorkerTypeDistributeDetailSuccess(WorkerTypeDistributeDetail workerTypeDistributeDetail);

    void getWorkerTypeDistributeDetailFailed(String error);
}
