/*
 * Loads every inspection record for one intention id and hands the list to the listener. The
 * response is taken as a raw Object, turned back into JSON with Gson and parsed again as a list of
 * DailyPatrol. onDestroy cancels the request and clears the listener, so later callbacks do
 * nothing.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.DailyPatrol;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IDailyPatrolModel;
import com.valtefen.zztx.presenter.listener.OnDailyPatrolListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DailyPatrolModel implements IDailyPatrolModel {
    private VolleyRequest mRequest;
    private OnDailyPatrolListener listener;

    public DailyPatrolModel(OnDailyPatrolListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(int intentId) {

        Map<String, Object> params = new HashMap<>(1);
        params.put("intentId", intentId);
        VolleyRequest request = new VolleyRequest<Object>("/Api/DailyInspection/GetInspectionsByIntentId") {

            @Override
            public void onErrorResponse(ResponseError error) {
                if (listener != null) {
                    listener.onError("数据加载失败" + error.getMessage());
                }
            }

            @Override
            public void onResponse(Object response) {
                if (listener != null) {
                    // Re-serialising the generic Object lets Gson rebuild typed DailyPatrol items.
                    // The anonymous TypeToken subclass keeps the list's element type, which a
                    // plain ArrayList class literal would lose.
                    Gson gson = new Gson();
                    String json = gson.toJson(response);
                    try {
                        ArrayList<DailyPatrol> dailyPatrols = gson.fromJson(json, new TypeToken<ArrayList<DailyPatrol>>() {
                        }.getType());
                        listener.onSuccess(dailyPatrols);
                    }catch (Exception e){
                        listener.onError("当前没有巡检记录");
                    }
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
        listener = null;
    }
}
