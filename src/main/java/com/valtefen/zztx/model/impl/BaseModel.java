/*
 * Holds a listener of any type and a map of requests keyed by tag, so that subclasses can replace
 * work by tag and cancel all of it at once on destroy.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IBaseModel;

import java.util.HashMap;
import java.util.Map;

public class BaseModel<T> implements IBaseModel {
    private Map<String, VolleyRequest> mRequestMap;
    public T mListener;

    public BaseModel(T listener) {
        mRequestMap = new HashMap<>();
        this.mListener = listener;
    }

    /**
     * Registers a request under a tag and cancels any earlier request with the same tag, so each
     * tag holds one request; it does not start the request.
     */
    public void addRequest(String tag, VolleyRequest request) {
        VolleyRequest previous = mRequestMap.get(tag);
        if (previous != null) previous.cancel();
        mRequestMap.put(tag, request);
    }

    @Override
    public void onDestroy() {
        if (this.mRequestMap != null) {
            for (Map.Entry<String, VolleyRequest> entry :
                    mRequestMap.entrySet()) {
                VolleyRequest value = entry.getValue();
                if (value != null) value.cancel();
            }
            this.mRequestMap.clear();
            // Because the map is null from here on, addRequest must not be called after onDestroy.
            this.mRequestMap = null;
        }

        this.mListener = null;
    }
}
