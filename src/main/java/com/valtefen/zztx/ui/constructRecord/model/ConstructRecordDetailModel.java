/*
 * Deletes one construction record by id with a GET request and relays the server's answer or the
 * error message to the listener. The last request is kept so onDestroy can cancel it.
 */
package com.valtefen.zztx.ui.constructRecord.model;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.constructRecord.listener.OnConstructRecordDetailListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class ConstructRecordDetailModel implements IConstructRecordDetailModel {

    private VolleyRequest mRequest;
    private OnConstructRecordDetailListener mListener;

    public ConstructRecordDetailModel(OnConstructRecordDetailListener mListener) {
        this.mListener = mListener;
    }


    @Override
    public void onDestroy() {
        // mRequest is null until deleteRecord runs, so destroying before any delete does nothing.
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void deleteRecord(int id) {
        // The raw response is passed on without any status check, so any parsed reply counts as
        // success.
        mRequest = new VolleyRequest<Object>("/api/ConstructRecord/DeleteConstructRecord/{id}") {
            @Override
            public void onResponse(Object result) {
                mListener.onDeleteConstructRecordSuccess(result);
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onDeleteConstructRecordFailed(error.getMessage());
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        mRequest.executeGet(params);
    }

}
