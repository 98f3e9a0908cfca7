/*
 * Pages through a server list of workers for one worker type and intended customer, and sends
 * worker dispatch and dispatch detail requests. load, refresh, loadNext and search all fill the
 * shared mParams and go through get, which cancels the previous mRequest before sending. mAction
 * records which call started the list request so the reply reaches the matching success or error
 * callback. mPageResult holds the last page's numbers, which loadNext reads to choose the next
 * page. onDestroy cancels mRequest and drops the listener.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Worker;
import com.valtefen.zztx.entity.WorkerTypeDistributeDetails;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IGetWorkersModel;
import com.valtefen.zztx.presenter.i.IGetWorkersListener;
import com.android.common.entity.ResponseResult;
import com.android.common.http.ResponseError;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetWorkersModel implements IGetWorkersModel {
    private String TAG = "GetWorkersModel";
    private IGetWorkersListener mListener;
    /**
     * Latest request; get cancels it before starting another, and onDestroy cancels it.
     */
    private VolleyRequest mRequest;
    /**
     * Query values kept across calls, so a key set once stays until it is overwritten. After
     * search with keyWords abc, a later refresh or loadNext still sends abc, and only load resets
     * it to an empty string.
     */
    private Map<String, Object> mParams;
    private PageResult<Worker> mPageResult;

    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int ACTION_LOAD = 1;
    private static final int ACTION_REFRESH = 2;
    private static final int ACTION_LOAD_NEXT = 3;
    private static final int ACTION_SEARCH = 4;
    /**
     * Which call started the current list request; it is 0 until the first call, and then neither
     * switch reports anything.
     */
    private int mAction;

    public GetWorkersModel(IGetWorkersListener mListener) {
        this.mListener = mListener;
        mParams = new HashMap<>(4);
    }

    private void responseError(String error) {
        switch (mAction) {
            case ACTION_LOAD:
                mListener.onLoadError("数据加载失败," + error);
                break;
            case ACTION_REFRESH:
                mListener.onRefreshError("刷新失败," + error);
                break;
            case ACTION_LOAD_NEXT:
                mListener.onLoadNextError("数据加载失败," + error);
                break;
            case ACTION_SEARCH:
                mListener.onSearchError("搜索失败," + error);
                break;
        }
    }

    private void responseSuccess(PageResult<Worker> result) {
        mPageResult = result;
        switch (mAction) {
            case ACTION_LOAD:
                mListener.onLoadSuccess(result.getRows());
                break;
            case ACTION_REFRESH:
                mListener.onLoadSuccess(result.getRows());
                break;
            case ACTION_LOAD_NEXT:
                mListener.onLoadNextSuccess(result.getRows());
                break;
            case ACTION_SEARCH:
                mListener.onLoadSuccess(result.getRows());
                break;
            default:
                break;
        }
        // Rows are cleared once delivered, so mPageResult keeps only paging numbers such as pageno
        // and totalpages, and getPageResult returns it without rows.
        mPageResult.setRows(null);
    }

    private void get(Map<String, Object> params) {
        if (mRequest != null) {
            mRequest.cancel();
            mRequest = null;
        }
        mRequest = new VolleyRequest<HashMap>("/api/WorkersDistribute/GetWorkers") {

            @Override
            public void onErrorResponse(ResponseError error) {
                if (mListener != null) {
                    responseError(error.getMessage());
                    error.printStackTrace();
                }
            }

            @Override
            public void onResponse(HashMap response) {
                if (mListener != null) {
                    Gson gson = new Gson();
                    // The raw map is read for its Data entry, turned back into JSON and parsed
                    // again as PageResult of Worker, since the request itself is typed as a plain
                    // HashMap.
                    Object data = response.get("Data");
                    mPageResult = gson.fromJson(JsonUtil.bean2Json(data),
                            new TypeToken<PageResult<Worker>>() {
                            }.getType());
                    responseSuccess(mPageResult);
                }
            }
        };
        mRequest.executeGet(params);
    }

    @Override
    public void load(Map<String, Object> map) {
        mAction = ACTION_LOAD;
        mParams.put("pageNo", 1);
        mParams.put("pageSize", DEFAULT_PAGE_SIZE);
        mParams.put("workerType",map.get("workerType"));
        mParams.put("intentCustomerId",map.get("intentCustomerId"));
        mParams.put("keyWords", "");
        get(mParams);
    }

    @Override
    public void loadNext() {
        // Needs a prior successful page or a setPageResult call, because mPageResult is read
        // without a null check. With pageno 2 and totalpages 5 the next request asks for page 3;
        // with pageno 5 of 5 no request is sent and onNoMoreData fires.
        if (mPageResult.getPageno() < mPageResult.getTotalpages()) {
            mAction = ACTION_LOAD_NEXT;
            mParams.put("pageNo", mPageResult.getPageno() + 1);
            mParams.put("pageSize", DEFAULT_PAGE_SIZE);
            get(mParams);
        } else {
            mListener.onNoMoreData();
        }
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mRequest = null;
        mListener = null;
    }

    @Override
    public void refresh() {
        mAction = ACTION_REFRESH;
        mParams.put("pageNo", 1);
        mParams.put("pageSize", DEFAULT_PAGE_SIZE);
        get(mParams);
    }

    @Override
    public void search(String keyWords, int pageNo) {
        // keyWords is set before paging, and the caller picks the page number; workerType and
        // intentCustomerId stay as the last load left them.
        mAction = ACTION_SEARCH;
        setSearch(keyWords);
        mParams.put("pageNo", pageNo);
        mParams.put("pageSize", DEFAULT_PAGE_SIZE);
        get(mParams);
    }

    @Override
    public PageResult<Worker> getPageResult() {
        return mPageResult;
    }

    @Override
    public void setPageResult(PageResult<Worker> pageResult) {
        mPageResult = pageResult;
    }

    /**
     * 工人派工
     *
     * @param params 参数
     */
    @Override
    public void dispatchWorkers(Map<String, Object> params) {
        // Kept apart from mRequest, so a later list request does not cancel it. The reply is
        // ignored once the listener is gone.
        VolleyRequest<HashMap> request = new VolleyRequest<HashMap>("/api/WorkersDistribute/SaveDistribute") {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (mListener == null) {
                    return;
                }
                mListener.dispatchWorkersResult(false, error.getMessage());
                error.printStackTrace();
            }

            @Override
            public void onResponse(HashMap response) {
                if (mListener == null) {
                    return;
                }
                // Gson reads numbers in a raw map as Double, hence the double cast. Status -1
                // reports failure with the server message, and any other value counts as success.
                double status = (double) response.get("Status");
                if (status == -1) {
                    mListener.dispatchWorkersResult(false, (String) response.get("Msg"));
                } else {
                    mListener.dispatchWorkersResult(true, (String) response.get("Msg"));
                }
            }
        };
        request.executePost(params);
    }

    private void setSearch(String key) {
        mParams.put("keyWords", key);
    }

    /**
     * 获取客户工种派工详情
     */
    @Override
    public void getCustomerWorkerTypeDistributeDetails(long intentCustomerId, String workerType,long planId) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("intentCustomerId", intentCustomerId);
        params.put("workerType", workerType);
        params.put("planId",planId);
        // Stored in mRequest, so onDestroy or the next list request cancels it; errors and a null
        // result give no callback.
        mRequest = new VolleyRequest<ResponseResult<WorkerTypeDistributeDetails>>("/Api/WorkersDistribute/GetCustomerWorkerTypeDistributeDetails") {
            @Override
            public void onErrorResponse(ResponseError error) {
            }

            @Override
            public void onResponse(ResponseResult<WorkerTypeDistributeDetails> response) {
                WorkerTypeDistributeDetails result = response.getResult();
                if (result != null) {
                    ArrayList<Worker> details = result.getDistributeInfos();
                    mListener.onWorkerTypeDistributeDetails(details);
                }
            }
        };
        mRequest.executeGet(params);
    }
}
