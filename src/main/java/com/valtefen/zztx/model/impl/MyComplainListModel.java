/*
 * Loads the user's customer complaints page by page, with a status filter and a keyword search,
 * and reports each page to the listener. load, loadNext and search all write into the one shared
 * mParams map and set mAction before calling getMyComplain, which replaces any pending request.
 * The response handlers read mAction to choose the listener callback. After a page is delivered,
 * only its paging data is kept in mPageResult, which loadNext uses to decide whether another page
 * exists.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.MyComplainCustomer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMyComplainListModel;
import com.valtefen.zztx.presenter.listener.OnMyComplainListListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class MyComplainListModel implements IMyComplainListModel {

    private static final String URL_GET_MY_PENALTY = "/Api/Complain/GetMyCustomerComPlains";

    private static final int ACTION_LOAD = 1;
    private static final int ACTION_LOAD_NEXT = 2;
    private static final int ACTION_SEARCH = 3;
    private OnMyComplainListListener listener;
    private static final int DEFAULT_PAGE_SIZE = 20;

    private PageResult<MyComplainCustomer> mPageResult;
    private VolleyRequest<PageResult<MyComplainCustomer>> mRequest;
    private Map<String, Object> mParams;
    private int mAction;// load = 1,loadNext = 2,search = 3;

    public MyComplainListModel(OnMyComplainListListener listener) {
        this.listener = listener;
        mParams = new HashMap<>(4);
    }

    private void getMyComplain(Map<String, Object> params) {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
        mRequest = new VolleyRequest<PageResult<MyComplainCustomer>>(URL_GET_MY_PENALTY) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The listener check stops callbacks from running after onDestroy has cleared the
                // listener.
                if (listener != null) {
                    responseError(error.getMessage());
                    error.printStackTrace();
                }
            }

            @Override
            public void onResponse(PageResult<MyComplainCustomer> response) {
                if (listener != null) {
                    responseSuccess(response);
                }
            }
        };
        mRequest.executeGet(params);
    }

    private void responseError(String error) {
        switch (mAction) {
            case ACTION_LOAD:
                listener.onLoadFailed("数据加载失败," + error);
                break;
            case ACTION_LOAD_NEXT:
                listener.onLoadNextError("数据加载失败," + error);
                break;
            case ACTION_SEARCH:
                listener.onSearchError("搜索失败," + error);
                break;
        }
    }

    private void responseSuccess(PageResult<MyComplainCustomer> result) {
        mPageResult = result;
        switch (mAction) {
            case ACTION_LOAD:
                listener.onLoadData(result.getRows());
                break;
            case ACTION_LOAD_NEXT:
                listener.onLoadNextSuccess(result.getRows());
                break;
            case ACTION_SEARCH:
                // A search result replaces the list through onLoadData, the same way a first load
                // does.
                listener.onLoadData(result.getRows());
                break;
        }
        // Rows are cleared once delivered, so mPageResult holds only paging counters such as
        // pageno and totalpages. getPageResult returns it in that state.
        mPageResult.setRows(null);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        listener = null;
    }

    @Override
    public void load(int status) {
        mAction = ACTION_LOAD;
        mParams.put("status", status);
        // load resets keyWords to empty, so it clears any earlier search.
        mParams.put("keyWords", "");
        mParams.put("pageNo", 1);
        mParams.put("pageSize", DEFAULT_PAGE_SIZE);
        getMyComplain(mParams);
    }

    @Override
    public void loadNext(int status) {
        mAction = ACTION_LOAD_NEXT;
        // Needs mPageResult set by an earlier response or by setPageResult. Example: at pageno 2
        // of 3 totalpages it requests pageNo 3; at pageno 3 of 3 the listener gets onNoMoreData
        // and no request is sent. keyWords is not touched, so paging continues within the current
        // search.
        if (mPageResult.getPageno() < mPageResult.getTotalpages()) {
            mParams.put("status", status);
            mParams.put("pageNo", mPageResult.getPageno() + 1);
            mParams.put("pageSize", DEFAULT_PAGE_SIZE);
            getMyComplain(mParams);
        } else {
            listener.onNoMoreData();
        }
    }

    @Override
    public void search(String keyword) {
        mAction = ACTION_SEARCH;
        // status is not set here, so the search keeps the status from the last load or loadNext.
        mParams.put("keyWords", keyword);
        mParams.put("pageNo", 1);
        mParams.put("pageSize", DEFAULT_PAGE_SIZE);
        getMyComplain(mParams);
    }

    @Override
    public PageResult<MyComplainCustomer> getPageResult() {
        return mPageResult;
    }

    @Override
    public void setPageResult(PageResult<MyComplainCustomer> pageResult) {
        mPageResult = pageResult;
    }
}
