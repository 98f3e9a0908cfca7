/*
 * Pages through a customer list served from a configurable URL, covering first load, refresh, next
 * page and keyword search. Each public call records its kind in mAction and adjusts the shared
 * mParams (page number, page size, keyword) before calling the private load. The response handler
 * then turns the reply into a PageResult and routes it to the presenter callback for that action.
 * Only one request runs at a time, because each load cancels the previous one. mPageResult keeps
 * the last page's paging numbers for loadNext, and onDestroy drops the presenter so that late
 * callbacks do nothing.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IMainCustomerListModel;
import com.valtefen.zztx.presenter.i.ICustomerListListener;
import com.android.common.http.ResponseError;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class MainCustomerListModel implements IMainCustomerListModel {

    private String TAG = "CustomerListModel";
    /**
     * These codes tell responseError and responseSuccess which presenter callbacks to use for the
     * request in flight.
     */
    private static final int ACTION_LOAD = 1,ACTION_REFRESH = 2,ACTION_LOAD_NEXT = 3,ACTION_SEARCH = 4;
    private static final int DEFAULT_PAGE_SIZE = 20;
    private ICustomerListListener mCustomerListPresenter;
    private PageResult<Customer> mPageResult;
    private int mAction;
    /**
     * The parameters persist between calls, so refresh and loadNext reuse whatever keyword was
     * last set.
     */
    private Map<String, Object> mParams;
    private VolleyRequest<HashMap> mRequest;
    private String mUrl;

    public MainCustomerListModel(ICustomerListListener customerListPresenter) {
        mCustomerListPresenter = customerListPresenter;
        mParams = new HashMap<>(3);
    }
    /**
     * 加载数据,上拉加载,搜索
     */
    private void load(Map<String,Object> params) {
        // Cancelling the earlier request keeps a stale reply from being routed under the new
        // mAction.
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
        mRequest = new VolleyRequest<HashMap>(mUrl) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if(mCustomerListPresenter != null){
                    responseError(error.getMessage());
                    error.printStackTrace();
                }
            }

            @Override
            public void onResponse(HashMap response) {
                if(mCustomerListPresenter != null){
                    Gson gson = new Gson();
                    // These two URLs wrap the page under a Data key, while all others return it at
                    // the top level. Either way, the map is re-serialized to JSON and parsed again
                    // into PageResult<Customer>.
                    if (mUrl.equals("/Api/WorkersApply/GetCustomers") || mUrl.equals("/Api/WorkersDistribute/GetCustomers")) {//分页数据在返回的Data字段中
                        mPageResult = gson.fromJson(JsonUtil.bean2Json(response.get("Data")), new TypeToken<PageResult<Customer>>() {
                        }.getType());
                    } else {//普通直接返回PageResult<Customer>
                        mPageResult = gson.fromJson(JsonUtil.bean2Json(response), new TypeToken<PageResult<Customer>>() {
                        }.getType());
                    }
                    responseSuccess(mPageResult);
                }
            }
        };
        mRequest.executeGet(params);
    }

    private void responseError(String message){
        // An action outside the four codes produces no callback.
        switch (mAction){
            case ACTION_LOAD:
                mCustomerListPresenter.onLoadError("数据加载失败,"+message);
                break;
            case ACTION_REFRESH:
                mCustomerListPresenter.onRefreshError("刷新失败,"+message);
                break;
            case ACTION_LOAD_NEXT:
                mCustomerListPresenter.onLoadNextError("数据加载失败,"+message);
                break;
            case ACTION_SEARCH:
                mCustomerListPresenter.onSearchError("搜索失败,"+message);
                break;
        }
    }
    private void responseSuccess(PageResult<Customer>customerPageResult){
        mPageResult = customerPageResult;
        switch (mAction){
            case ACTION_LOAD:
                // Load, refresh and search all hand their rows to onLoadSuccess; only next-page
                // results go to onLoadNextSuccess.
                mCustomerListPresenter.onLoadSuccess(customerPageResult.getRows());
                break;
            case ACTION_REFRESH:
                mCustomerListPresenter.onLoadSuccess(customerPageResult.getRows());
                break;
            case ACTION_LOAD_NEXT:
                mCustomerListPresenter.onLoadNextSuccess(customerPageResult.getRows());
                break;
            case ACTION_SEARCH:
                mCustomerListPresenter.onLoadSuccess(customerPageResult.getRows());
                break;
        }
        // After the rows are handed over, only the paging fields stay in mPageResult for loadNext
        // and getPageResult.
        mPageResult.setRows(null);
    }

    @Override
    public void load(String url) {
        mUrl = url;
        mAction = ACTION_LOAD;
        // A plain load clears the keyword, so it always fetches the unfiltered first page.
        setSearch("");
        mParams.put("pageNo",1);
        mParams.put("pageSize",DEFAULT_PAGE_SIZE);
        load(mParams);
    }

    @Override
    public void loadNext() {
        mAction = ACTION_LOAD_NEXT;
        // This needs mPageResult from an earlier response or from setPageResult. For example, page
        // 2 of 5 requests page 3, while page 5 of 5 calls onNoMoreData and sends nothing.
        if (mPageResult.getPageno() < mPageResult.getTotalpages()) {
            mParams.put("pageNo",mPageResult.getPageno()+1);
            mParams.put("pageSize",DEFAULT_PAGE_SIZE);
            load(mParams);
        } else {
            mCustomerListPresenter.onNoMoreData();
        }
    }

    @Override
    public void onDestroy() {
        if(mRequest != null) mRequest.cancel();
        // Clearing the presenter makes the null checks in the callbacks skip any delivery that
        // still arrives.
        mRequest = null;
        mCustomerListPresenter = null;
    }

    @Override
    public void refresh() {
        mAction = ACTION_REFRESH;
        // Refresh goes back to page 1 but keeps the current keyword.
        mParams.put("pageNo",1);
        mParams.put("pageSize",DEFAULT_PAGE_SIZE);
        load(mParams);
    }

    @Override
    public void search(String keyword) {
        mAction = ACTION_SEARCH;
        setSearch(keyword);
        mParams.put("pageNo",1);
        mParams.put("pageSize",DEFAULT_PAGE_SIZE);
        load(mParams);
    }

    @Override
    public PageResult<Customer> getPageResult() {
        return mPageResult;
    }

    @Override
    public void setPageResult(PageResult<Customer> pageResult) {
        mPageResult = pageResult;
    }

    @Override
    public void setUrl(String url,String keyword) {
        // Only the URL and keyword are stored here; nothing is fetched until load, refresh or
        // search runs.
        mUrl = url;
        setSearch(keyword);
    }
    private void setSearch(String keyword){
        // The web-customer URL takes its keyword as info, and every other URL takes it as
        // keyWords.
        if("/Api/ChatLog/GetWebCustomerList".equals(mUrl)){//网上客户
            mParams.put("info",keyword);
        }else{
            mParams.put("keyWords",keyword);
        }

    }
}
