/*
 * Loads one page of customers from a URL fixed at construction, choosing between two response
 * shapes by that URL. Four list endpoints return the page directly; the others wrap it in a
 * ResponseResult whose status must be 0. Both paths report either the page or a failure message to
 * the listener held by BaseModel, and the request is registered under the key load before it is
 * sent.
 */
package com.valtefen.zztx.model.impl;

import android.text.TextUtils;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IDefaultCustomerListModel;
import com.valtefen.zztx.presenter.i.IDefaultCustomerListPresenter;
import com.android.common.entity.ResponseResult;
import com.android.common.http.ResponseError;

import java.util.Map;

/**
 * 客户列表Model
 */

public class DefaultCustomerListModel extends BaseModel<IDefaultCustomerListPresenter.OnLoadListener> implements IDefaultCustomerListModel {

    private String mUrl;

    public DefaultCustomerListModel(String url, IDefaultCustomerListPresenter.OnLoadListener listener) {
        super(listener);
        // The URL is trimmed once here, so the endpoint comparison in load ignores surrounding
        // spaces; a null url throws at this point.
        this.mUrl = url.trim();
    }

    @Override
    public void load(Map<String, Object> params) {
        // An empty or all-blank URL makes load a no-op with no callback at all.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        VolleyRequest request;
        // 这些接口直接返回分页结果，其余接口返回包装后的结果
        if ("/api/MaterialApply/GetIntentCustomerList".equalsIgnoreCase(mUrl) || "/api/BudChg/GetIntentCustomerList".equalsIgnoreCase(mUrl)
                || "/api/Budget/GetIntentCustomerList".equalsIgnoreCase(mUrl) || "/api/Camera/GetIntentCustomerList".equalsIgnoreCase(mUrl)) {
            // The comparison ignores case, so a differently cased path still gets the page request.
            request = createPageRequest();
        } else {
            request = createWrappedPageRequest();
        }
        addRequest("load", request);
        request.executeGet(params);
    }

    private VolleyRequest createPageRequest() {
        return new VolleyRequest<PageResult<Customer>>(mUrl) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (mListener != null) {
                    mListener.onLoadFailed(error.getMessage());
                }
            }

            @Override
            public void onResponse(PageResult<Customer> response) {
                if (mListener == null) {
                    return;
                }
                // A null body is reported as a failure with an empty message.
                if (response == null) {
                    mListener.onLoadFailed("");
                } else {
                    mListener.onLoadSuccess(response);
                }
            }
        };
    }

    private VolleyRequest createWrappedPageRequest() {
        return new VolleyRequest<ResponseResult<PageResult<Customer>>>(mUrl) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (mListener != null) {
                    mListener.onLoadFailed(error.getMessage());
                }
            }

            @Override
            public void onResponse(ResponseResult<PageResult<Customer>> response) {
                if (mListener == null) {
                    return;
                }
                // Any status other than 0, or a missing wrapper, fails with an empty message; only
                // status 0 passes the inner page on, unchecked.
                if (response == null || response.getStatus() != 0) {
                    mListener.onLoadFailed("");
                } else {
                    mListener.onLoadSuccess(response.getResult());
                }
            }
        };
    }
}
