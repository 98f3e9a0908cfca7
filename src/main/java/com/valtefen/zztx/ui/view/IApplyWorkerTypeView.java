/*
 * Paired callbacks delivering either a WorkerTypes result or a failure message to the implementing
 * screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.WorkerTypes;

public interface IApplyWorkerTypeView extends IBaseView {
    void getWorkerTypesSuccess(WorkerTypes workerTypes);
    void getWorkerTypesFailed(String message);
}
