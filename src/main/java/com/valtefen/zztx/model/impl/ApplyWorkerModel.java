/*
 * Posts a worker application, given as a ready-made parameter map, to the save endpoint. It
 * reports success with the raw response, or failure with a fixed prefix plus the server message.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IApplyWorkerModel;
import com.valtefen.zztx.presenter.listener.OnApplyWorkerListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class ApplyWorkerModel implements IApplyWorkerModel {
    private VolleyRequest request;
    private OnApplyWorkerListener mListener;

    public ApplyWorkerModel(OnApplyWorkerListener listener) {
        this.mListener = listener;
    }
    @Override
    public void onDestroy() {
        if (this.request != null) this.request.cancel();
        this.request = null;

        this.mListener = null;
    }

    @Override
    public void submit(HashMap<String, Object> params) {
        // A previous submission is cancelled before the new one starts.
        if (request != null) request.cancel();
        request = new VolleyRequest<String>("/Api/WorkersApply/SaveApply") {

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onResult(false, "数据提交失败，"
                        + responseError.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // On success the response string is passed unchanged as the message.
                mListener.onResult(true, response);
            }
        };
        request.executePost(params);
    }
}
