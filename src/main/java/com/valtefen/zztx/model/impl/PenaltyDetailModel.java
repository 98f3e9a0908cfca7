/*
 * Fetches one penalty bill by id and hands it, or an error message, to the listener. onDestroy
 * cancels the request and clears both fields.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPenaltyDetailModel;
import com.valtefen.zztx.presenter.listener.OnPenaltyDetailListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class PenaltyDetailModel implements IPenaltyDetailModel {
    private VolleyRequest mRequest;
    private OnPenaltyDetailListener mListener;

    public PenaltyDetailModel(OnPenaltyDetailListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        // Both references are dropped after cancelling, so the model keeps neither the request nor
        // the listener.
        mRequest = null;
        mListener = null;
    }

    @Override
    public void loadPenaltyDetail(long billId) {
        mRequest = new VolleyRequest<MyPenalty>(URL_GET_PENALTY_DETAIL) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadPenaltyDetailFailed("基础信息加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(MyPenalty penalty) {
                mListener.onLoadPenaltyDetail(penalty);
            }
        };
        Map<String, Object> param = new HashMap<>(1);
        // The id is sent as the long query parameter billId. The map is built after the request
        // object and passed to executeGet.
        param.put("billId", billId);
        mRequest.executeGet(param);
    }

    private static final String URL_GET_PENALTY_DETAIL = "/Api/ConstructionRecord/GetBillById";
}
