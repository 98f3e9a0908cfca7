/*
 * Loads the penalty bill history for one intent customer and hands the list, or a fixed failure
 * message, to the listener given at construction. The request is built once on the first load and
 * reused by later loads until onDestroy cancels and clears it.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.fine.FineDetail;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IFineHistoryModel;
import com.valtefen.zztx.presenter.listener.OnFineHistoryListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;

public class FineHistoryModel implements IFineHistoryModel {
    private static final String URL_GET_FINE_HISTORY = "/Api/ConstructionRecord/GetPenaltyBillList";

    private OnFineHistoryListener mHistoryListener;
    private VolleyRequest<List<FineDetail>> mRequest;

    public FineHistoryModel(OnFineHistoryListener listener) {
        mHistoryListener = listener;
    }

    @Override
    public void load(long customerId) {
        // Only the first load builds the request, so the customer id bound here stays in effect
        // for every later load even if a different id is passed.
        if (mRequest == null) {
            HashMap<String, Object> map = new HashMap<>(1);
            map.put("intentCustomerId", customerId);
            mRequest = new VolleyRequest<List<FineDetail>>(URL_GET_FINE_HISTORY, map) {
                @Override
                public void onErrorResponse(ResponseError error) {
                    mHistoryListener.onError("数据加载失败！");
                }

                @Override
                public void onResponse(List<FineDetail> response) {
                    mHistoryListener.onSuccess(response);
                }
            };
        }

        // Runs on every load, including repeats of the stored request.
        mRequest.executeGet();
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        // Clearing the field makes the next load build a fresh request with its own customer id.
        mRequest = null;
    }
}
