/*
 * Pages through the logged-in user's penalty bills from one endpoint, and uses mAction to route
 * each response to the listener callback for load, refresh, next page or search. All four public
 * entry points edit the shared mParams map and call getMyPenalty, which cancels any request still
 * in flight, so only the latest action gets an answer. The last PageResult is kept for its page
 * numbers, and loadNext needs an earlier successful response to know the current page. After
 * onDestroy the listener is cleared and late responses are dropped.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMyPenaltyModel;
import com.valtefen.zztx.presenter.listener.OnMyPenaltyListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class MyPenaltyModel implements IMyPenaltyModel {

    private static final int DEFAULT_PAGE_SIZE = 20;

    private static final String URL_GET_MY_PENALTY = "/Api/ConstructionRecord/GetMyPenaltyBills";

    /**
     * Tags telling responseError and responseSuccess which callback the current request belongs
     * to. mAction is set before each request is sent.
     */
    private static final int ACTION_LOAD = 1;
    private static final int ACTION_REFRESH = 2;
    private static final int ACTION_LOAD_NEXT = 3;
    private static final int ACTION_SEARCH = 4;

    private OnMyPenaltyListener listener;
    private VolleyRequest<PageResult<MyPenalty>> mRequest;

    private PageResult<MyPenalty> mPageResult;

    /**
     * One map is reused across calls, so its keys persist. The info value from a search stays for
     * a later refresh or loadNext, while load resets it to the login name.
     */
    private Map<String,Object> mParams;

    private int mAction;

    public MyPenaltyModel(OnMyPenaltyListener listener) {
        this.listener = listener;
        mParams = new HashMap<>(3);
    }

    private void getMyPenalty(Map<String,Object> params) {
        // mAction is overwritten before this is called, so cancelling the previous request keeps
        // it in step with the request that actually gets answered.
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
        mRequest = new VolleyRequest<PageResult<MyPenalty>>(URL_GET_MY_PENALTY) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // listener is null after onDestroy, and this check drops callbacks that arrive
                // late.
                if (listener != null) {
                    responseError(error.getMessage());
                    error.printStackTrace();
                }
            }

            @Override
            public void onResponse(PageResult<MyPenalty> response) {
                if (listener != null) {
                    responseSuccess(response);
                }
            }
        };
        mRequest.executeGet(params);
    }

    private void responseError(String msg) {
        switch (mAction) {
            case ACTION_LOAD:
                listener.onLoadError("数据加载失败,"+msg);
                break;
            case ACTION_LOAD_NEXT:
                listener.onLoadNextError("数据加载失败,"+msg);
                break;
            case ACTION_REFRESH:
                listener.onRefreshError("刷新失败,"+msg);
                break;
            case ACTION_SEARCH:
                listener.onSearchError("搜索失败,"+msg);
                break;
        }
    }

    private void responseSuccess(PageResult<MyPenalty> result) {
        mPageResult = result;
        // Refresh and search hand over their rows through onLoadSuccess just as load does; only
        // the next-page case uses onLoadNextSuccess.
        switch (mAction) {
            case ACTION_LOAD:
                listener.onLoadSuccess(result.getRows());
                break;
            case ACTION_LOAD_NEXT:
                listener.onLoadNextSuccess(result.getRows());
                break;
            case ACTION_REFRESH:
                listener.onLoadSuccess(result.getRows());
                break;
            case ACTION_SEARCH:
                listener.onLoadSuccess(result.getRows());
                break;
        }
        // Rows are dropped after the listener has received them, so mPageResult is kept mainly for
        // getPageno and getTotalpages.
        mPageResult.setRows(null);
    }

    @Override
    public void load() {
        mAction = ACTION_LOAD;
        // The login name is read on every load, so load lists the current user and replaces any
        // earlier search term.
        mParams.put("info", AppPreference.getAppPreference().getLoginName());
        mParams.put("pageNo", 1);
        mParams.put("pageSize", DEFAULT_PAGE_SIZE);
        getMyPenalty(mParams);
    }

    @Override
    public void loadNext() {
        mAction = ACTION_LOAD_NEXT;
        // Depends on mPageResult from an earlier success. With pageno 2 of 5 it requests page 3;
        // with pageno 5 of 5 it calls onNoMoreData without sending a request.
        if (mPageResult.getPageno() < mPageResult.getTotalpages()) {
            mParams.put("pageNo", mPageResult.getPageno() + 1);
            mParams.put("pageSize", DEFAULT_PAGE_SIZE);
            getMyPenalty(mParams);
        } else {
            listener.onNoMoreData();
        }
    }

    @Override
    public void refresh() {
        mAction = ACTION_REFRESH;
        // info is left as it is, so a refresh after a search reloads the searched results from
        // page 1.
        mParams.put("pageNo", 1);
        mParams.put("pageSize", DEFAULT_PAGE_SIZE);
        getMyPenalty(mParams);
    }

    @Override
    public void search(String search) {
        mAction = ACTION_SEARCH;
        mParams.put("info", search);
        mParams.put("pageNo", 1);
        mParams.put("pageSize", DEFAULT_PAGE_SIZE);
        getMyPenalty(mParams);
    }

    @Override
    public PageResult<MyPenalty> getPageResult() {
        return mPageResult;
    }

    @Override
    public void setPageResult(PageResult<MyPenalty> pageResult) {
        mPageResult = pageResult;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null){
            mRequest.cancel();
        }
        // Nulling the listener turns any callback that still arrives into a no-op.
        mRequest = null;
        listener = null;
    }
}
