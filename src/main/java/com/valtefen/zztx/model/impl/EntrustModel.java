/*
 * Submits an entrust form as a POST with the caller's map and reports success or failure to the
 * listener given at construction; onDestroy cancels the pending request.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IEntrustModel;
import com.valtefen.zztx.presenter.listener.OnEntrustListener;
import com.android.common.http.ResponseError;

import java.util.Map;

public class EntrustModel implements IEntrustModel {
    private OnEntrustListener mListener;
    private VolleyRequest mRequest;

    public EntrustModel(OnEntrustListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
    }

    @Override
    public void submit(Map<String, Object> map) {
        // Response type is Object because the reply body is never inspected.
        mRequest = new VolleyRequest<Object>("/Api/WebIntentCustomer/SubmitEntrust") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSubmit(false, "操作失败，" + error.getMessage());
            }

            @Override
            public void onResponse(Object response) {
                // Any parsed response counts as success; only a request error yields a failure.
                mListener.onSubmit(true, "操作成功!");
            }
        };
        mRequest.executePost(map);
    }


}
