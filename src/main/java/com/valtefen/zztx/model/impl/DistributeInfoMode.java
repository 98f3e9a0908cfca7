/*
 * Fetches the worker distribution details for one intent customer and passes the parsed result, or
 * a fixed failure message, to the listener given at construction. The single request field is only
 * used so onDestroy can cancel the latest request.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.DistributeWorkerInfo;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IDistributeInfoModel;
import com.valtefen.zztx.presenter.listener.OnDistributeInfoListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class DistributeInfoMode implements IDistributeInfoModel {
    private static final String URL_GET_DISTRIBUTE_INFO = "/api/WorkersApply/GetDistributeWorkers";

    private OnDistributeInfoListener mListener;
    private VolleyRequest mRequest;

    public DistributeInfoMode(OnDistributeInfoListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        // The field is not cleared here, so it keeps pointing at the cancelled request.
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void loadDistributeInfo(long customerId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("intentCustomerId", customerId);
        // The customer id is bound into the request at construction, which is why executeGet below
        // takes no arguments.
        mRequest = new VolleyRequest<DistributeWorkerInfo>(URL_GET_DISTRIBUTE_INFO, map) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetDistributeInfoFailed("获取派工情况失败,请重试!");
                // Besides the listener message, the error's stack trace is printed for debugging.
                error.printStackTrace();
            }

            @Override
            public void onResponse(DistributeWorkerInfo response) {
                mListener.onGetDistributeInfoSuccess(response);
            }
        };
        mRequest.executeGet();
    }
}
