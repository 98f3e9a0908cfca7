/*
 * Loads and recalls a worker application record for an intended customer and worker type over GET,
 * passing results to an OnApplyRecordListener. Both calls send the same two parameters and share
 * mRequest, so only the latest request is held and cancelled by onDestroy.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.WorkerRecord;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IApplyRecordModel;
import com.valtefen.zztx.presenter.listener.OnApplyRecordListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class ApplyRecordMode implements IApplyRecordModel{

    private OnApplyRecordListener mListener;
    private VolleyRequest mRequest;
    private static final String URL_GET_WORKER_TYPES = "/api/WorkersApply/GetWorkerApply";

    public ApplyRecordMode(OnApplyRecordListener listener){
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest !=null)
            mRequest.cancel();
    }

    @Override
    public void loadApplyRecord(long intentCustomerId,String workerType) {
        HashMap<String,Object> params = new HashMap<>(2);
        params.put("intentCustomerId",intentCustomerId);
        params.put("workerType",workerType);
        // The parameters go to the constructor here, so executeGet runs with no arguments.
        mRequest = new VolleyRequest<WorkerRecord>(URL_GET_WORKER_TYPES,params) {
            @Override
            public void onErrorResponse(ResponseError responseError) {
                // A load failure gives the listener a fixed message; the server's error is only
                // printed.
                mListener.onGetApplyRecordFailed("获取申请情况失败,请重试!");
                responseError.printStackTrace();
            }
            @Override
            public void onResponse(WorkerRecord result) {
                mListener.onGetApplyRecordSuccess(result);
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void recallApplyRecord(long intentCustomerId,String workerType) {
        HashMap<String,Object> params = new HashMap<>(2);
        params.put("intentCustomerId",intentCustomerId);
        params.put("workerType",workerType);
        // Recall uses its own endpoint with the same parameters. A failure passes the server's
        // message through, and success carries no data.
        mRequest = new VolleyRequest<Object>("/api/WorkersApply/CancleWorkerApply",params) {
            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onRecallFailed(responseError.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                mListener.onRecallSuccess();
            }
        };
        mRequest.executeGet();
    }
}
