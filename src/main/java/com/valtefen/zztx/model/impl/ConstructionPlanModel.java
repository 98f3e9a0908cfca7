/*
 * Loads a customer's construction plan list in pages after a permission request, and submits a
 * plan. load(long) first asks for the execute permissions, reports them to the listener whether or
 * not that request succeeds, then starts the list request with pageNo 1. refresh and loadNext
 * reuse the stored mParams and change only pageNo. mAction records which of the three started the
 * current list request so responseSuccess and responseError pick the listener callback, and
 * mResponse keeps the last page for loadNext's bounds check.
 */
package com.valtefen.zztx.model.impl;

import android.util.Log;

import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.PageResultHoliday;
import com.valtefen.zztx.entity.PlanExecuteOpration;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IConstructionPlanModel;
import com.valtefen.zztx.presenter.listener.OnConstructionPlanListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class ConstructionPlanModel implements IConstructionPlanModel {
    private static final int ACTION_LOAD = 1;
    private static final int ACTION_LOAD_NEXT = 3;
    private static final int ACTION_REFRESH = 2;

    private static final String URL_GET_DETAIL = "/Api/ConstructionPlan/GetConstructionPlanList";
    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final String TAG = "ConstructionPlanModel";

    /**
     * Kept apart from requestLoad so a submit and a list load can run together without cancelling
     * each other.
     */
    private VolleyRequest requestSubmit;
    private VolleyRequest requestLoad;

    private OnConstructionPlanListener mListener;
    private int mAction;
    /**
     * Last page received; loadNext reads its page number and total, so loadNext needs a list
     * response to have arrived first.
     */
    private PageResultHoliday<ConstructionPlanDetail> mResponse;
    /**
     * Created by getConstructionPlanList and changed in place by refresh and loadNext, so refresh
     * needs an earlier load to have reached the list step.
     */
    private Map<String, Object> mParams;

    public ConstructionPlanModel(OnConstructionPlanListener listener) {
        mListener = listener;
    }


    @Override
    public void onDestroy() {
        if (requestSubmit != null) {
            requestSubmit.cancel();
        }
        if (requestLoad != null) {
            requestLoad.cancel();
        }
        requestSubmit = null;
        requestLoad = null;
        this.mListener = null;
    }

    @Override
    public void load(long cusId) {
        getPlanExecuteOpration(cusId);
    }

    private void load(Map<String, Object> params) {
        // Cancelling the pending request first keeps an older page's response from reaching
        // responseSuccess under the new mAction.
        if (requestLoad != null) {
            requestLoad.cancel();
        }

        requestLoad = new VolleyRequest<PageResultHoliday<ConstructionPlanDetail>>(URL_GET_DETAIL) {
            @Override
            public void onErrorResponse(ResponseError error) {
                responseError(error.getMessage());
                Log.d(TAG, "", error.getVolleyError());
            }

            @Override
            public void onResponse(PageResultHoliday<ConstructionPlanDetail> response) {
                responseSuccess(response);
            }
        };
        requestLoad.executeGet(params);
    }

    /***
     * 首先调用 api/ConstructionPlan/GetPlanExecuteOpration 获取装修详情执行功能操作权限，获取信息成功接着获取装修计划，无论获取信息成功或失败都继续之后操作
     * @param intentCustomerId
     */

    private void getPlanExecuteOpration(final long intentCustomerId) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("intentCustomerId", intentCustomerId);
        // Shares requestLoad with the list request, so a new load also cancels a list request
        // still running from an earlier one.
        if (requestLoad != null) {
            requestLoad.cancel();
        }

        requestLoad = new VolleyRequest<PlanExecuteOpration>("api/ConstructionPlan/GetPlanExecuteOpration") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // On failure a PlanExecuteOpration is built with the error text as its state, so
                // the listener always receives an object along with the success flag.
                PlanExecuteOpration response = new PlanExecuteOpration();
                response.setState(error.getMessage());
                mListener.onGetPlanExecuteOpration(false, response);
                // Called from both callbacks, so the list loads whatever the permission request
                // returns.
                getConstructionPlanList(intentCustomerId);
            }

            @Override
            public void onResponse(PlanExecuteOpration response) {
                mListener.onGetPlanExecuteOpration(true, response);
                getConstructionPlanList(intentCustomerId);
            }
        };
        requestLoad.executeGet(map);

    }

    /***
     * 获取装修计划
     * @param cusId 客户id
     */
    private void getConstructionPlanList(long cusId) {
        // Set before the request starts because the callbacks read it only when the response
        // arrives.
        mAction = ACTION_LOAD;
        mParams = new HashMap<>(3);
        mParams.put("intentCustomerId", cusId);
        mParams.put("pageNo", 1);
        mParams.put("pageSize", 0);
        load(mParams);
    }

    @Override
    public void refresh() {
        mAction = ACTION_REFRESH;
        mParams.put("pageNo", 1);
        load(mParams);
    }

    @Override
    public void loadNext() {
        mAction = ACTION_LOAD_NEXT;
        // For example pageno 2 of 3 totalpages requests page 3, while pageno 3 of 3 calls
        // onNoMoreData without a request.
        if (mResponse.getPageno() < mResponse.getTotalpages()) {
            mParams.put("pageNo", mResponse.getPageno() + 1);
            load(mParams);
        } else {
            mListener.onNoMoreData();
        }
    }

    @Override
    public void submit(long constructionId) {
        if (requestSubmit != null) {
            requestSubmit.cancel();
        }
        requestSubmit = new VolleyRequest<String>("/Api/ConstructionPlan/SubmitConstructionPlan") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // no response body on timeouts or connection failures
                String errorMsg = error.getVolleyError().networkResponse != null
                        ? new String(error.getVolleyError().networkResponse.data)
                        : error.getMessage();
                // errorMsg is the server's error body when one came back, otherwise the error's
                // message.
                mListener.onSubmitResponse(false, "提交失败，" + errorMsg);
            }

            @Override
            public void onResponse(String response) {
                // The response body is ignored; success always shows a fixed message.
                mListener.onSubmitResponse(true, "提交成功！");
            }
        };
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("constructionId", constructionId);
        requestSubmit.executeGet(params);
    }

    private void responseError(String message) {
        // ACTION_LOAD and ACTION_REFRESH share onError; only ACTION_LOAD_NEXT has its own
        // callback, and any other value notifies nobody.
        switch (mAction) {
            case ACTION_LOAD:
                mListener.onError("数据加载失败!" + message);
                break;
            case ACTION_REFRESH:
                mListener.onError("数据加载失败!" + message);
                break;
            case ACTION_LOAD_NEXT:
                mListener.onLoadNexError("数据加载失败!" + message);
                break;
        }
    }

    private void responseSuccess(PageResultHoliday<ConstructionPlanDetail> response) {
        // Stored before dispatch, so a loadNext started from a listener callback already sees the
        // new page.
        mResponse = response;
        switch (mAction) {
            case ACTION_LOAD:
                mListener.onSuccess(response);
                break;
            case ACTION_REFRESH:
                mListener.onSuccess(response);
                break;
            case ACTION_LOAD_NEXT:
                mListener.onLoadNextSuccess(response);
                break;
        }
    }
}
