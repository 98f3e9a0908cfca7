/*
 * Runs paged loading, refresh, load-more and keyword search for a customer list against one URL,
 * using a DefaultCustomerListModel that reports back to this presenter. Each request sets mAction
 * and updates the shared parameter map, and the shared onLoadSuccess/onLoadFailed callbacks switch
 * on mAction to pick the view method. Paging relies on the last PageResult: loadNext requests its
 * page number plus one until it reaches the total number of pages. Only one action is tracked at a
 * time, so a newer request overwrites mAction for replies still pending.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.model.i.IDefaultCustomerListModel;
import com.valtefen.zztx.model.impl.DefaultCustomerListModel;
import com.valtefen.zztx.presenter.i.IDefaultCustomerListPresenter;
import com.valtefen.zztx.ui.view.ICustomerListView;

import java.util.HashMap;
import java.util.Map;

public class DefaultCustomerListPresenter implements IDefaultCustomerListPresenter, IDefaultCustomerListPresenter.OnLoadListener {


    private ICustomerListView mView;
    private IDefaultCustomerListModel model;

    private PageResult<Customer> mPageResult;
    private Map<String, Object> mParams;//查询参数条件

    private static final int ACTION_LOAD = 1;
    private static final int ACTION_REFRESH = 2;
    private static final int ACTION_SEARCH = 3;
    private static final int ACTION_LOAD_NEXT = 4;

    /**
     * Starts as ACTION_LOAD and is overwritten by each request method. refresh and loadNext only
     * set it after their early-return checks pass.
     */
    private int mAction = 1;
    private boolean isDestroy = false;

    private final String mSearchParamsName;//要模糊的参数名

    public DefaultCustomerListPresenter(ICustomerListView view, String url) {
        this.mView = view;
        this.model = new DefaultCustomerListModel(url, this);
        this.isDestroy = false;
        // The URL is compared ignoring case. One specific endpoint takes its search text as
        // "info", and every other URL uses "keyWords".
        this.mSearchParamsName = "/Api/ChatLog/GetWebCustomerList".equalsIgnoreCase(url) ? "info" : "keyWords";
    }

    @Override
    public void load() {
        load(null);
    }

    @Override
    public void load(Map<String, Object> params) {
        mAction = ACTION_LOAD;
        if (params == null) {
            params = new HashMap<>();
        }
        mParams = params;
        mParams.put(mSearchParamsName, "");
        mParams.put("pageNo", 1);
        mParams.put("pageSize", 20);
        mView.showProgress(true);
        model.load(mParams);
    }

    @Override
    public void loadNext() {
        // Before the first load or search has a result there is nothing to page from, so this only
        // hides the progress indicator.
        if (mParams == null || mPageResult == null) {
            mView.showProgress(false);
            return;
        }
        mView.showLoadMoreProgress(true);
        mAction = ACTION_LOAD_NEXT;
        // Worked example: with pageno 2 of 5 pages, pageNo becomes 3 and the same map is sent
        // again. With pageno 5 of 5, onNoMoreData is called instead.
        if (mPageResult.getPageno() < mPageResult.getTotalpages()) {
            mParams.put("pageNo", mPageResult.getPageno() + 1);
            model.load(mParams);
        } else {
            onNoMoreData();
        }
    }

    @Override
    public void refresh() {
        // Needs an earlier load or search; otherwise it only hides the progress indicator. It
        // keeps the current filters and search key and rewinds to page 1.
        if (mParams == null) {
            mView.showProgress(false);
            return;
        }
        mAction = ACTION_REFRESH;
        mParams.put("pageNo", 1);
        mView.showProgress(true);
        model.load(mParams);
    }

    @Override
    public void search(String key) {
        mAction = ACTION_SEARCH;
        // A fresh map drops any filters from an earlier load(params), so later refresh and
        // loadNext calls page through the search results only.
        mParams = new HashMap<>();
        mParams.put(mSearchParamsName, key);
        mParams.put("pageNo", 1);
        mParams.put("pageSize", 20);
        mView.showProgress(true);
        model.load(mParams);
    }

    @Override
    public PageResult<Customer> getPageResult() {
        return mPageResult;
    }

    @Override
    public void setPageResult(PageResult<Customer> mPageResult) {
        this.mPageResult = mPageResult;
    }

    @Override
    public void onLoadSuccess(PageResult<Customer> result) {
        mView.showProgress(false);
        mPageResult = result;
        responseSuccess(mPageResult);
    }

    @Override
    public void onLoadFailed(String errorStr) {
        mView.showProgress(false);
        responseError(errorStr);
    }

    @Override
    public void onDestroy() {
        isDestroy = true;
        model.onDestroy();
        mView = null;
        model = null;

    }

    /**
     * Load and refresh replace the list with setAdapter, while load-next and search pass rows
     * through setNextData. Afterwards the rows are detached from the stored result, so it keeps
     * only its paging numbers.
     */
    private void responseSuccess(PageResult<Customer> result) {
        mPageResult = result;
        switch (mAction) {
            case ACTION_LOAD:
                mView.setAdapter(mPageResult.getRows());
                break;
            case ACTION_REFRESH:
                mView.setAdapter(mPageResult.getRows());
                break;
            case ACTION_LOAD_NEXT:
                mView.setNextData(mPageResult.getRows());
                break;
            case ACTION_SEARCH:
                mView.setNextData(mPageResult.getRows());
                break;
            default:
                break;
        }
        mPageResult.setRows(null);
    }

    private void responseError(String errorStr) {
        // Each action maps to its own view error method, with a fixed prefix in front of the
        // model's message.
        switch (mAction) {
            case ACTION_LOAD:
                mView.loadError("数据加载失败," + errorStr);
                break;
            case ACTION_REFRESH:
                mView.refreshError("刷新失败," + errorStr);
                break;
            case ACTION_LOAD_NEXT:
                mView.loadNextError("数据加载失败," + errorStr);
                break;
            case ACTION_SEARCH:
                mView.searchError("搜索失败," + errorStr);
                break;
            default:
                break;
        }

    }

    private void onNoMoreData() {
        // loadNext can reach this synchronously, so the guard mirrors the other destroyed-state
        // checks.
        if (!isDestroy) {
            mView.showProgress(false);
            mView.setNoMoreData();
        }
    }

}
