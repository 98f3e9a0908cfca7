package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IBaseModel;

import java.util.HashMap;
import java.util.Map;

public class BaseModel<T> implements IBaseModel {
    private Map<String, VolleyRequest> mRequestList;
    public T mListener;

    public BaseModel(T listener) {
        mRequestList = new HashMap<>();
        this.mListener = listener;
    }

    public void addRequest(String tag, VolleyRequest request) {
        VolleyRequest request1 = mRequestList.get(tag);
        if (request1 != null) request1.cancel();
        mRequestList.put(tag, request);
    }

    @Override
    public void onDestroy() {
        if (this.mRequestList != null) {
            for (Map.Entry<String, VolleyRequest> entry :
                    mRequestList.entrySet()) {
                VolleyRequest value = entry.getValue();
                if (value != null) value.cancel();
            }
            this.mRequestList.clear();
            this.mRequestList = null;
        }

        this.mListener = null;
    }
}
