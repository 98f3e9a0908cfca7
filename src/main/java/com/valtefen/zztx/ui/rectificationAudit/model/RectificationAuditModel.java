/*
 * Loads paged rectification records for the two audit lists over HTTP GET and reports every
 * outcome to the listener given at construction. The first-page methods store the keyword, reset
 * the page to 1 and send it; the next-page methods reuse that keyword with mCurrentPage advanced;
 * the refresh methods rerun the first-page load. Both lists share one keyword, one page counter
 * and one page total, so next-page calls assume the matching first-page load ran last. Results
 * arrive asynchronously in the anonymous request callbacks, which update the page state.
 */
package com.valtefen.zztx.ui.rectificationAudit.model;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.rectification.bean.RectificationResult;
import com.valtefen.zztx.ui.rectificationAudit.listener.OnRectificationAuditListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.Map;

public class RectificationAuditModel implements IRectificationAuditModel {

    private OnRectificationAuditListener mListener;
    /**
     * Holds only the most recently started request, which is the one onDestroy cancels.
     */
    private VolleyRequest mRequest;

    private int mPagerSize = 20;
    //关键字
    private String mSearchText;
    //当前页码
    private int mCurrentPage = 1;
    //总页数
    private int mTotalPage;

    public RectificationAuditModel(OnRectificationAuditListener listener) {
        mListener = listener;
    }

    @Override
    public void getWaitingAuditData(String searchText) {
        mSearchText = searchText;
        mRequest = new VolleyRequest<RectificationResult>("/api/DailyInspection/QuaryWaitAuditsPaging") {
            @Override
            public void onResponse(RectificationResult result) {
                // A status of 0 counts as success; any other status passes the server's message to
                // the failure callback and leaves mTotalPage unchanged.
                if (result.getStatus() == 0) {
                    mListener.onGetDataSuccess(result.getRows());
                    mTotalPage = result.getTotalPages();
                } else {
                    mListener.onGetDataFailed(result.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetDataFailed(error.getMessage());
            }
        };
        // Every first-page load restarts paging at 1, whatever page the previous keyword had
        // reached.
        mCurrentPage = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mCurrentPage);
        params.put("pageSize", mPagerSize);
        params.put("keyWord", mSearchText);
        // This status value is the only request parameter that differs from the already-audited
        // load, which sends 2.
        params.put("status", 1);
        mRequest.executeGet(params);
    }

    @Override
    public void getAreadyAuditData(String searchText) {
        mSearchText = searchText;
        mRequest = new VolleyRequest<RectificationResult>("/api/DailyInspection/QuaryWaitAuditsPaging") {
            @Override
            public void onResponse(RectificationResult result) {
                if (result.getStatus() == 0) {
                    mListener.onGetDataSuccess(result.getRows());
                    mTotalPage = result.getTotalPages();
                } else {
                    mListener.onGetDataFailed(result.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetDataFailed(error.getMessage());
            }
        };
        mCurrentPage = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mCurrentPage);
        params.put("pageSize", mPagerSize);
        params.put("keyWord", mSearchText);
        params.put("status", 2);
        mRequest.executeGet(params);
    }

    @Override
    public void getNextWaitingAuditData() {
        // The counter advances before the check: with mTotalPage 3 and page 3 loaded, it becomes 4
        // and onNoMore fires without a request.
        mCurrentPage++;
        if (mCurrentPage > mTotalPage) {
            mListener.onNoMore();
            return;
        }
        mRequest = new VolleyRequest<RectificationResult>("/api/DailyInspection/QuaryWaitAuditsPaging") {
            @Override
            public void onResponse(RectificationResult result) {
                if (result.getStatus() == 0) {
                    mListener.onGetNextSuccess(result.getRows());
                    mTotalPage = result.getTotalPages();
                } else {
                    mListener.onGetNextFailed(result.getMsg());
                    // Stepping back after a failure makes the next attempt ask for the same page
                    // again, e.g. a failed page 2 returns the counter to 1 so the retry sends 2.
                    mCurrentPage--;
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetNextFailed(error.getMessage());
                mCurrentPage--;
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mCurrentPage);
        params.put("pageSize", mPagerSize);
        params.put("keyWord", mSearchText);
        params.put("status", 1);
        mRequest.executeGet(params);
    }

    @Override
    public void getNetAreadyAuditData() {
        // Same paging as the waiting list, sharing the same counter and total, but sent with
        // status 2.
        mCurrentPage++;
        if (mCurrentPage > mTotalPage) {
            mListener.onNoMore();
            return;
        }
        mRequest = new VolleyRequest<RectificationResult>("/api/DailyInspection/QuaryWaitAuditsPaging") {
            @Override
            public void onResponse(RectificationResult result) {
                if (result.getStatus() == 0) {
                    mListener.onGetNextSuccess(result.getRows());
                    mTotalPage = result.getTotalPages();
                } else {
                    mListener.onGetNextFailed(result.getMsg());
                    mCurrentPage--;
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetNextFailed(error.getMessage());
                mCurrentPage--;
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mCurrentPage);
        params.put("pageSize", mPagerSize);
        params.put("keyWord", mSearchText);
        params.put("status", 2);
        mRequest.executeGet(params);
    }

    @Override
    public void refreshWaitingAuditData() {
        // Reuses the stored keyword, so the outcome reaches the listener through onGetDataSuccess
        // or onGetDataFailed rather than the refresh callbacks.
        getWaitingAuditData(mSearchText);
    }

    @Override
    public void refreshAreadyAuditData() {
        getAreadyAuditData(mSearchText);
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) mRequest.cancel();
    }

}
