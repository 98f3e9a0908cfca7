/*
 * Loads a single daily inspection by id and passes the parsed DailyPatrol or an error message to
 * the listener. onDestroy cancels the pending request and clears the listener. Both callbacks
 * check the listener for null, so a response that arrives afterwards is silently dropped.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.DailyPatrol;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IDailyPatrolDetailModel;
import com.valtefen.zztx.presenter.listener.OnDailyPatrolDetailListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class DailyPatrolDetailModel implements IDailyPatrolDetailModel {
    private VolleyRequest mRequest;
    private OnDailyPatrolDetailListener listener;

    public DailyPatrolDetailModel(OnDailyPatrolDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(long id) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("insId", id);
        VolleyRequest request = new VolleyRequest<DailyPatrol>("/Api/DailyInspection/GetInspectionDetailById") {

            @Override
            public void onErrorResponse(ResponseError error) {
                if (listener != null) {
                    listener.onError("数据加载失败" + error.getMessage());
                }
            }

            @Override
            public void onResponse(DailyPatrol response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        };
        this.mRequest = request;
        request.executeGet(params);

    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        // Clearing the listener also means later load calls still send their requests but report
        // nothing.
        listener = null;
    }
}
