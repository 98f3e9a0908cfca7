/*
 * Callbacks for a paged worker list: success or error for the first load and the next page,
 * worker-type distribution details, end of data, refresh and search errors, and a dispatch result
 * flag with its message.
 */
package com.valtefen.zztx.presenter.i;

import com.valtefen.zztx.entity.Worker;

import java.util.ArrayList;

public interface IGetWorkersListener {
    void onLoadSuccess(ArrayList<Worker> list);

    void onLoadError(String message);

    void onWorkerTypeDistributeDetails(ArrayList<Worker> details);

    void onLoadNextSuccess(ArrayList<Worker> list);

    void onLoadNextError(String message);

    void onNoMoreData();

    void onRefreshError(String message);

    void onSearchError(String message);

    void dispatchWorkersResult(boolean isSuccess, String message);
}
