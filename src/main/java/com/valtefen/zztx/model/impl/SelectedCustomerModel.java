/*
 * Loads pages of customers, 20 per page, from an endpoint chosen by the caller, filtered by the
 * most recent search text. search stores the text and reloads page 1, and later page loads keep
 * sending that text until the next search.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ISelectedCustomerModel;
import com.valtefen.zztx.presenter.listener.OnSelectedCustomerListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class SelectedCustomerModel extends BaseModel<OnSelectedCustomerListener> implements ISelectedCustomerModel {

    private String mUrl;
    /**
     * Starts empty and is replaced by each search; every page load sends it as "SearchInfo".
     */
    private String mSearchText = "";

    /**
     * The URL is fixed at construction, so one class can serve different customer lists that share
     * the PageResult<Customer> response shape.
     */
    public SelectedCustomerModel(String url, OnSelectedCustomerListener listener) {
        super(listener);
        mUrl = url;
    }

    @Override
    public void loadCustomerList(int pageNo) {
        VolleyRequest<PageResult<Customer>> request = new VolleyRequest<PageResult<Customer>>(mUrl) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(PageResult<Customer> response) {
                mListener.onLoadSuccess(response);
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("SearchInfo", mSearchText);
        params.put("PageNo", pageNo);
        params.put("PageSize", 20);
        // Every page load shares this tag, registered with BaseModel before the request starts.
        addRequest("loadCustomerList", request);
        request.executeGet(params);
    }

    @Override
    public void search(String searchText) {
        mSearchText = searchText;
        loadCustomerList(1);
    }

}
