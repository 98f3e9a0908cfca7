/*
 * Pages through users for picking the person to be fined, 20 per page, filtered by the last search
 * text, and reports each page or a failure message to its listener. Only one request is kept: each
 * load cancels the one before it, and onDestroy cancels the last one and drops both the request
 * and the listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ISelectedFinedPersonModel;
import com.valtefen.zztx.presenter.listener.OnSelectedFinedPersonListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class SelectedFinedPersonModel implements ISelectedFinedPersonModel {

    /**
     * The single pending page request; replaced on every load.
     */
    private VolleyRequest request;
    private OnSelectedFinedPersonListener mListener;
    private String mSearchText = "";

    public SelectedFinedPersonModel(OnSelectedFinedPersonListener listener) {
        this.mListener = listener;
    }

    @Override
    public void loadFinedPersonList(int pageNo) {
        // Cancelling first leaves only the newest load pending, so during quick repeated searches
        // only the newest load is left pending.
        if (request != null)
            request.cancel();
        request = new VolleyRequest<PageResult<Saleman>>("/Api/ConstructionRecord/GetUsers") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(PageResult<Saleman> response) {
                mListener.onLoadSuccess(response);
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        // The filter is sent as "info", together with the 1-based page number and a fixed page
        // size of 20.
        params.put("info", mSearchText);
        params.put("PageNo", pageNo);
        params.put("PageSize", 20);
        request.executeGet(params);
    }

    @Override
    public void search(String searchText) {
        mSearchText = searchText;
        loadFinedPersonList(1);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending load before the references are cleared; the listener is nulled after
        // the request is cancelled.
        if (request != null) {
            request.cancel();
        }
        request = null;
        mListener = null;
    }
}
