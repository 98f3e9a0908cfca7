/*
 * Fetches the distribution detail for one worker type of an intended customer under a plan. It
 * passes the resulting object, or a fixed failure message, to the listener. The three query values
 * go to the VolleyRequest constructor, and executeGet is then called with no arguments. Only the
 * latest request is held; onDestroy cancels it but keeps the listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.WorkerTypeDistributeDetail;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IWorkerTypeDistributeDetailModel;
import com.valtefen.zztx.presenter.listener.OnWorkerTypeDistributeDetailListener;
import com.android.common.entity.ResponseResult;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class WorkerTypeDistributeDetailMode implements IWorkerTypeDistributeDetailModel {
    private static final String URL_GET_WORKER_TYPE_DETAIL = "/api/WorkersDistribute/GetCustomerWorkerTypeDistributeDetails";
    private OnWorkerTypeDistributeDetailListener mListener;
    private VolleyRequest mRequest;

    public WorkerTypeDistributeDetailMode(OnWorkerTypeDistributeDetailListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void loadWorkerTypeDistributeDetail(long intentCustomerId, String workerTypeName, long planID) {
        // The initial capacity of 2 is only a sizing hint; the map still holds all three entries.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("intentCustomerId", intentCustomerId);
        params.put("workerType", workerTypeName);
        params.put("planId", planID);
        mRequest = new VolleyRequest<ResponseResult<WorkerTypeDistributeDetail>>(URL_GET_WORKER_TYPE_DETAIL,params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetWorkerTypeDistributeDetailFailed("获取申请情况失败,请重试!");
                error.printStackTrace();
            }

            @Override
            public void onResponse(ResponseResult<WorkerTypeDistributeDetail> response) {
                // Only the result inside the ResponseResult wrapper is forwarded; its status is
                // not checked here.
                mListener.onGetWorkerTypeDistributeDetailSuccess(response.getResult());
            }
        };
        mRequest.executeGet();
    }
}
