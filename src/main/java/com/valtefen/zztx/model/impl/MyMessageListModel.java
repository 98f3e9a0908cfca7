/*
 * Loads the message list for one user and passes it to OnMyMessageListener, keeping only the
 * latest request in a field. Each load cancels the previous request before starting a new one, and
 * onDestroy cancels whatever request is still stored.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.MessageResult;
import com.valtefen.zztx.entity.MyMessage;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMyMessageListModel;
import com.valtefen.zztx.presenter.listener.OnMyMessageListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyMessageListModel implements IMyMessageListModel {

    private OnMyMessageListener mListener;

    private VolleyRequest request;

    public MyMessageListModel(OnMyMessageListener listener) {
        mListener = listener;
    }

    @Override
    public void load(int userId) {
        // Cancelling first leaves only the newest request live when load is called several times
        // in a row.
        if (request != null)
            request.cancel();
        request = new VolleyRequest<MessageResult<ArrayList<MyMessage>>>("/api/appremind/GetMessages") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed("加载失败，"+error.getMessage());
            }

            @Override
            public void onResponse(MessageResult<ArrayList<MyMessage>> response) {
                // Only the data payload is passed on; no other MessageResult field is checked.
                mListener.onLoadData(response.getData());
            }
        };
        Map<String,Object> params = new HashMap<>(1);
        params.put("userId",userId);
        request.executeGet(params);
    }

    @Override
    public void onDestroy() {
        if (request != null)
            request.cancel();
    }
}
