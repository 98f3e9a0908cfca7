/*
 * Fetches a camera device list in two chained GETs: first an access token for the customer, then
 * the devices using that token. The token is also set on the camera SDK's shared EzvizAPI
 * instance. Both steps report failures through onResponseError. Each step has its own request
 * field, so a new call cancels only the earlier request of the same step.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.entity.CameraInfo;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ICameraListModel;
import com.valtefen.zztx.presenter.listener.OnCameraListListener;
import com.android.common.http.ResponseError;
import com.videogo.openapi.EzvizAPI;

import java.util.ArrayList;
import java.util.HashMap;

public class CameraListModel implements ICameraListModel {
    private VolleyRequest mRequestCameraList;
    private VolleyRequest mRequestToken;
    private OnCameraListListener mCameraListListener;
    private static final String TAG = "CameraListModel";

    public CameraListModel(OnCameraListListener listener) {
        this.mCameraListListener = listener;
    }

    @Override
    public void loadCameraList(int customId) {
        final HashMap<String, Object> params = new HashMap<>(1);
        params.put("customId", customId);
        // The map starts with only customId; getToken adds the token to this same map before the
        // list request.
        getToken(params);
    }

    private void getToken(final HashMap<String, Object> params) {
        if (this.mRequestToken != null) this.mRequestToken.cancel();
        this.mRequestToken = new VolleyRequest<String>("/api/Camera/GetAccessToken") {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "access token received");
                EzvizAPI.getInstance().setAccessToken(response);
                // The token is put into the map already used for the token request, so the list
                // request sends both customId and token.
                params.put("token", response);
                CameraListModel.this.loadCameraList(params);
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mCameraListListener.onResponseError("数据加载失败," + error.getMessage());
                error.printStackTrace();
            }
        };
        mRequestToken.executeGet(params);
    }

    /**
     * This public overload only fetches the list with the given map and adds no token itself.
     */
    public void loadCameraList(HashMap<String, Object> params) {
        if (this.mRequestCameraList != null) this.mRequestCameraList.cancel();
        this.mRequestCameraList = new VolleyRequest<ArrayList<CameraInfo>>("/api/Camera/GetDeviceList") {

            @Override
            public void onErrorResponse(ResponseError error) {
                mCameraListListener.onResponseError("数据加载失败," + error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(ArrayList<CameraInfo> response) {
                mCameraListListener.onResponse(response);

            }
        };
        this.mRequestCameraList.executeGet(params);
    }

    @Override
    public void onDestroy() {
        if (this.mRequestCameraList != null) this.mRequestCameraList.cancel();
        if (this.mRequestToken != null) this.mRequestToken.cancel();
        this.mRequestToken = null;
        this.mRequestCameraList = null;
        this.mCameraListListener = null;
    }
}
