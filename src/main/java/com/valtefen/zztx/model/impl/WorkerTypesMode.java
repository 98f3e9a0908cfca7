/*
 * Loads the worker types for an intended customer from the GetCustomerAppWorkerTypes endpoint. It
 * reports them, or the error message, to the listener. The reply's data and status are copied into
 * a WorkerTypes object before delivery. Only the latest request is held; onDestroy cancels it but
 * keeps the listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.WorkerType;
import com.valtefen.zztx.entity.WorkerTypes;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IWorkersTypesModel;
import com.valtefen.zztx.presenter.listener.OnWorkerTypesListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkerTypesMode implements IWorkersTypesModel {

    private static final String URL_GET_WORKER_TYPES = "/api/WorkersApply/GetCustomerAppWorkerTypes";
    private OnWorkerTypesListener mListener;
    private VolleyRequest mRequest;

    public WorkerTypesMode(OnWorkerTypesListener l) {
        this.mListener = l;
    }


    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void loadWorkersTypes(long intentCustomerId) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("intentCustomerId", intentCustomerId);
        mRequest = new VolleyRequest<NormalResult<ArrayList<WorkerType>>>(URL_GET_WORKER_TYPES,params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetWorkerTypesFailed(error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(NormalResult<ArrayList<WorkerType>> response) {
                // A WorkerTypes object is always delivered. With a null reply it goes out freshly
                // constructed, with no data or status copied, and the listener is still called
                // through its success method.
                WorkerTypes workerTypes = new WorkerTypes();
                if (response != null) {
                    workerTypes.setData(response.getData());
                    workerTypes.setStatus(response.getStatus());
                }
                mListener.onGetWorkerTypesSuccess(workerTypes);
            }
        };
        mRequest.executeGet();
    }
}
