/*
 * Loads the patrol record list for an intended customer and a type, passing the list or an error
 * message to the listener. onDestroy cancels the pending request and drops the listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPatrolRecordModel;
import com.valtefen.zztx.presenter.listener.OnPatrolRecordListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolRecordModel implements IPatrolRecordModel {
    private OnPatrolRecordListener mPatrolRecordListener;
    private VolleyRequest mRequest;

    public PatrolRecordModel(OnPatrolRecordListener listener) {
        this.mPatrolRecordListener = listener;
    }

    @Override
    public void load(int intentCustomerId, String type) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("intentCustomerId", intentCustomerId);
        params.put("type", type);
        mRequest = new VolleyRequest<List<PatrolDetail>>(URL_PATROL_RECORD) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The listener is null-checked because onDestroy clears it, so a callback that
                // arrives after destruction is ignored.
                if (mPatrolRecordListener != null) {
                    mPatrolRecordListener.onError("数据加载失败" + error.getMessage());
                }
            }

            @Override
            public void onResponse(List<PatrolDetail> response) {
                if (mPatrolRecordListener != null) {
                    mPatrolRecordListener.onSuccess(response);
                }
            }
        };
        // Unlike the constructor-params style, the query parameters are supplied here at execution
        // time.
        mRequest.executeGet(params);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        // Clearing the reference releases the presenter even if the request object outlives this
        // model.
        mPatrolRecordListener = null;
    }

    private static final String URL_PATROL_RECORD = "/Api/ConstructionRecord/GetConstructionList";
}
