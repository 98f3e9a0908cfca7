/*
 * Fetches the design picture list for one intent customer with a GET request and hands the parsed
 * list, or a failure message, to the listener given at construction. The request is kept in a
 * field only so onDestroy can cancel it; each loadPictureList call replaces that field without
 * cancelling the request it held.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.DesignPictureResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IDesignPictureModel;
import com.valtefen.zztx.presenter.listener.OnDesignPictureListener;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;

public class DesignPictureModel implements IDesignPictureModel {
    private VolleyRequest mRequest;

    private OnDesignPictureListener mListener;

    public DesignPictureModel(OnDesignPictureListener listener) {
        mListener = listener;
    }

    @Override
    public void loadPictureList(int intentCustomerId) {
        mRequest = new VolleyRequest<ArrayList<DesignPictureResult>>("api/FormDesign/GetFormDesignPicNew") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The failure text is a fixed prefix followed by the error's own message, so the
                // listener gets both in one string.
                mListener.onLoadPictureListFailed("数据加载失败," + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<DesignPictureResult> response) {
                mListener.onLoadPictureList(response);
            }
        };
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("intentCustomerId", intentCustomerId);
        mRequest.executeGet(map);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
    }
}
