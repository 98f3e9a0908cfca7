/*
 * Loads one complaint's details by id and submits edits to a complaint, reporting both results to
 * the listener. load and submit share mRequest, so onDestroy cancels only whichever started last.
 * The callbacks check the listener because onDestroy clears it.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.ComplainDetail;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IComplainDetailModel;
import com.valtefen.zztx.presenter.listener.OnComplainDetailListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

/**
 * 投诉详情
 */
public class ComplainDetailModel implements IComplainDetailModel {
    private VolleyRequest mRequest;
    private OnComplainDetailListener listener;

    public ComplainDetailModel(OnComplainDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(long complainId) {

        Map<String, Object> params = new HashMap<>(1);
        params.put("complainId", complainId);
        mRequest = new VolleyRequest<ComplainDetail>("/Api/Complain/GetComplainDetailById") {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (listener != null) listener.onLoadFailed("数据加载失败" + error.getMessage());
            }

            @Override
            public void onResponse(ComplainDetail response) {
                if (listener != null) listener.onLoadData(response);
            }

        };
        mRequest.executeGet(params);
    }

    @Override
    public void submit(HashMap<String, Object> params) {

        // The caller's map must carry two entries: "pics" goes into the request's own parameters,
        // and "customerComPlain" becomes the POST body; any other entries are ignored.
        Map<String, Object> params_pic = new HashMap<>(1);
        params_pic.put("pics", params.get("pics"));
        mRequest = new VolleyRequest<String>("/Api/Complain/EditCustomerComplain", params_pic) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (listener != null) listener.onSubmit(false, error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The raw response string is passed along as the success message.
                if (listener != null) listener.onSubmit(true, response);
            }

        };
        mRequest.executePost( params.get("customerComPlain"));
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) mRequest.cancel();
        listener = null;
    }
}
