/*
 * Sends device-unbind (logout) and clear-unread requests for a user and reports the outcomes to
 * OnMyListener. The two calls are independent of each other. A new call replaces the stored
 * request of its kind without cancelling the earlier one, so onDestroy reaches only the latest
 * request of each kind.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMyModel;
import com.valtefen.zztx.presenter.listener.OnMyListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

/**
 * Logout and push-read calls. mRequest holds the most recent logout request and
 * mPushReadRequest the most recent push-read request.
 */
public class MyModel implements IMyModel {

    private OnMyListener mListener;

    private static final String TAG = "MyModel";

    private VolleyRequest mRequest;

    private VolleyRequest mPushReadRequest;

    public MyModel(OnMyListener listener) {
        mListener = listener;
    }

    @Override
    public void logout(int userId,String cid) {
        mRequest = new VolleyRequest<NormalResult<Object>>("/api/appremind/UnBindDevice") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onResponse(false,"注销失败," + error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<Object> response) {
                // Logout succeeds only on status 0, which leads to onLogout. Any other status, and
                // any transport error, goes to onResponse(false, ...) with the server message or
                // the error text.
                if (response.getStatus() == 0) {
                    mListener.onLogout();
                } else {
                    mListener.onResponse(false,"注销失败,"+response.getMsg());
                }
            }
        };
        Map<String,Object> params = new HashMap<>(3);
        params.put("userId",userId);
        params.put("channelid",cid);
        // devicetype is always sent as 1, and channelid carries the cid passed in.
        params.put("devicetype",1);

        mRequest.executeGet(params);
    }



    @Override
    public void setPushMessageRead(int userId) {
        mPushReadRequest = new VolleyRequest<String>("/api/appremind/ClearUnReadMessage") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onResponse(false,"注销失败," + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // Any response body counts as success here; the string content is not inspected.
                mListener.onResponse(true,"注销失败");
            }
        };
        Map<String,Object> params = new HashMap<>(1);
        params.put("userId",userId);

        mPushReadRequest.executeGet(params);
    }

    @Override
    public void onDestroy() {
        // Each request is checked and cancelled on its own, since either one may never have been
        // created.
        if (mRequest != null) {
            mRequest.cancel();
        }
        if (mPushReadRequest != null) {
            mPushReadRequest.cancel();
        }
    }
}
