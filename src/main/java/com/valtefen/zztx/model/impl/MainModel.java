/*
 * Fetches the current user's permission list and asks the server to clear a user's unread
 * messages, each through a GET request. Each request's callbacks report to the listener kept by
 * the base class, and each started request is handed to addRequest under a fixed key, "load" or
 * "clearUnReadMessage".
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMainModel;
import com.valtefen.zztx.presenter.listener.OnMainListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainModel extends BaseModel<OnMainListener> implements IMainModel {
    public MainModel(OnMainListener listener) {
        super(listener);
    }
    
    @Override
    public void load() {
        VolleyRequest<ArrayList<String>> request = new VolleyRequest<ArrayList<String>>("/Api/MaterialApply/GetUserPermissions") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // A failure reaches the listener as a fixed prefix followed by the error text,
                // while a success passes the list unchanged.
                mListener.onFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<String> response) {
                mListener.onResponse(response);
            }
        };
        request.executeGet();
        addRequest("load", request);
    }

    @Override
    public void clearUnReadMessage(int userId) {
        VolleyRequest<String> request = new VolleyRequest<String>("/api/appremind/ClearUnReadMessage") {
            @Override
            public void onErrorResponse(ResponseError error) {

            }

            @Override
            public void onResponse(String response) {

            }
        };
        Map<String, Object> params = new HashMap<>(1);
        params.put("userId", userId);
        request.executeGet(params);
        addRequest("clearUnReadMessage", request);
    }
}
