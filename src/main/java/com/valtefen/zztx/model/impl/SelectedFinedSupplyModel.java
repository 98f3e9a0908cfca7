/*
 * Loads one page of supplies from the QuerySupplies endpoint, filtered by a stored keyword, and
 * hands the result or an error message to the listener given at construction. search stores the
 * keyword and reloads from page 1, so later page loads reuse that keyword. Only one request is
 * held at a time: each load cancels the one before it, and onDestroy cancels it and drops the
 * listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Supply;
import com.valtefen.zztx.entity.SupplyResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ISelectedFinedSupplyModel;
import com.valtefen.zztx.presenter.listener.OnSelectedFinedSupplyListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class SelectedFinedSupplyModel implements ISelectedFinedSupplyModel {

    private OnSelectedFinedSupplyListener mListener;

    /**
     * Starts empty, so page loads made before any search send an empty keyword.
     */
    private String mSearchText = "";
    private VolleyRequest request;

    public SelectedFinedSupplyModel(OnSelectedFinedSupplyListener onSelectedFinedSupplyListener) {
        this.mListener = onSelectedFinedSupplyListener;
    }

    @Override
    public void loadFinedPersonList(int pageIndex) {

        // Cancels any request still held before the field is replaced, so only the latest page
        // load is kept.
        if (request != null) {
            request.cancel();
        }


        request = new VolleyRequest<SupplyResult<Supply>>("/api/ConstructionRecord/QuerySupplies") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(SupplyResult<Supply> response) {
                mListener.onLoadSuccess(response);
            }
        };

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", mSearchText);
        params.put("pageNo", pageIndex);
        // Page size is fixed at 20, with pageNo counted from 1 as search uses it.
        params.put("pageSize", 20);
        request.executeGet(params);
    }

    @Override
    public void search(String keyword) {
        mSearchText = keyword;
        loadFinedPersonList(1);
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.cancel();
        }
        request = null;
        mListener = null;
    }
}
