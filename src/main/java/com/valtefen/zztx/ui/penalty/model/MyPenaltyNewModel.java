/*
 * Fetches pages of penalties from two server endpoints with GET requests and reports each result
 * to a listener. A search stores its text and resets paging to page 1; refresh repeats the last
 * search, and next-page calls advance a page counter until it passes the total page count from the
 * latest response. First-page and next-page requests are held in separate fields so a new search
 * or onDestroy can cancel both. The two endpoints share one counter, one total and one search
 * text, so next-page calls must follow a search on the same endpoint.
 */
package com.valtefen.zztx.ui.penalty.model;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.penalty.listener.OnMyPenaltyNewListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class MyPenaltyNewModel implements IMyPenaltyNewModel {

    private static final  String URL_GET_CURRENT_USER_PENALTY_BILLS="/api/ConstructionRecord/GetCurrentUserPenaltyBills";
    private static final  String URL_GET_CURRENT_USER_BE_PENALTY_BILLS="/api/ConstructionRecord/GetCurrentUserBePenaltyBills";
    private OnMyPenaltyNewListener mListener;
    private VolleyRequest mRequest;
    private VolleyRequest mNextRequest;
    /**
     * Zero until a response arrives, so a next-page call before any first page loads reports no
     * more data.
     */
    private int mTotalPage;
    private String msearchText="";
    private int mCurrentPage = 1;
    private int pageSize = 20;
    public MyPenaltyNewModel(OnMyPenaltyNewListener listener){
        this.mListener=listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        if (mNextRequest != null) {
            mNextRequest.cancel();
        }
    }


    @Override
    public void getPenalty(String searchText) {
        // Both earlier requests are cancelled before the new search starts, since they were built
        // for the old search text or page.
        if (mRequest != null)
            mRequest.cancel();
        if (mNextRequest != null)
            mNextRequest.cancel();
        this.msearchText=searchText;
        mRequest = new VolleyRequest<PageResult< MyPenalty>>(URL_GET_CURRENT_USER_PENALTY_BILLS) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed(error.getMessage());
            }

            @Override
            public void onResponse(PageResult<MyPenalty> result) {
                mListener.onLoadSuccess(result.getRows());
                // This total bounds every later next-page call until the next response replaces
                // it.
                mTotalPage = result.getTotalpages();
            }
        };
        // The page is reset before params are built, so pageNo is always 1 here.
        mCurrentPage = 1;
        HashMap<String, Object> params = new HashMap<>();
        // A search for abc sends info=abc, pageSize=20, pageNo=1.
        params.put("info",msearchText);
        params.put("pageSize", pageSize);
        params.put("pageNo", mCurrentPage);
        mRequest.executeGet(params);
    }

    @Override
    public void getBePenalty(String searchText) {
        if (mRequest != null)
            mRequest.cancel();
        if (mNextRequest != null)
            mNextRequest.cancel();
        this.msearchText=searchText;
        mRequest = new VolleyRequest<PageResult< MyPenalty>>(URL_GET_CURRENT_USER_BE_PENALTY_BILLS) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onLoadFailed(error.getMessage());
            }

            @Override
            public void onResponse(PageResult<MyPenalty> result) {
                mListener.onLoadSuccess(result.getRows());
                mTotalPage = result.getTotalpages();
            }
        };
        mCurrentPage = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("info",msearchText);
        params.put("pageSize", pageSize);
        params.put("pageNo", mCurrentPage);
        mRequest.executeGet(params);
    }

    @Override
    public void refreshPenalty() {
        // Reuses the search text stored by the last search on either endpoint.
        getPenalty(msearchText);
    }

    @Override
    public void refreshBePenalty() {
        getBePenalty(msearchText);
    }

    @Override
    public void getNextPenalty() {
        // The page is advanced before the check: with 3 total pages and page 3 shown, the counter
        // becomes 4, exceeds 3, and onNoNextData fires. The counter is not stepped back, so each
        // further call raises it again until a search resets it to 1.
        mCurrentPage ++;
        if (mCurrentPage > mTotalPage) {
            mListener.onNoNextData();
            return;
        }
        mNextRequest = new VolleyRequest<PageResult< MyPenalty>>(URL_GET_CURRENT_USER_PENALTY_BILLS) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // Stepping the page back on failure makes the next call ask for the same page
                // again.
                mCurrentPage --;
                mListener.onGetNextFailed(error.getMessage());
            }

            @Override
            public void onResponse(PageResult<MyPenalty> result) {
                mListener.onGetNextSuccess(result.getRows());
                mTotalPage = result.getTotalpages();
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("info",msearchText);
        params.put("pageSize", pageSize);
        params.put("pageNo", mCurrentPage);
        mNextRequest.executeGet(params);
    }

    @Override
    public void getNextBePenalty() {
        // Same paging as getNextPenalty against the second endpoint, using the same counter and
        // total.
        mCurrentPage ++;
        if (mCurrentPage > mTotalPage) {
            mListener.onNoNextData();
            return;
        }
        mNextRequest = new VolleyRequest<PageResult< MyPenalty>>(URL_GET_CURRENT_USER_BE_PENALTY_BILLS) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mCurrentPage --;
                mListener.onGetNextFailed(error.getMessage());
            }

            @Override
            public void onResponse(PageResult<MyPenalty> result) {
                mListener.onGetNextSuccess(result.getRows());
                mTotalPage = result.getTotalpages();
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("info",msearchText);
        params.put("pageSize", pageSize);
        params.put("pageNo", mCurrentPage);
        mNextRequest.executeGet(params);
    }
}
