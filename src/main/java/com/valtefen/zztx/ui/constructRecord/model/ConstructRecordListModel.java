/*
 * Loads construction log pages from the server and reports them to a listener, keeping the paging
 * position and the last filter set between calls. getConstructRecordList must run first: it stores
 * the filters, resets to page 1 and learns the page count. getNext then uses that count to fetch
 * the following pages with the same filters. getConstructRecordListById loads an unpaged list for
 * one intent customer and marks paging as done. Only one request is tracked at a time, and each
 * call replaces mRequest.
 */
package com.valtefen.zztx.ui.constructRecord.model;

import com.valtefen.zztx.entity.constructRecord.ConstructLog;
import com.valtefen.zztx.entity.constructRecord.LogResult;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.constructRecord.listener.OnConstructRecordListListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstructRecordListModel implements IConstructRecordListModel {

    private VolleyRequest mRequest;
    private OnConstructRecordListListener mListener;
    /**
     * currentPage is 1-based. totalPage starts at 0, so getNext before any successful first load
     * fails at once.
     */
    private int currentPage;
    private int totalPage;
    private String mKeyWords;
    private String mStartDate;
    /**
     * Filters from the last getConstructRecordList call, which getNext sends again.
     */
    private String mEndDat;
    private String mWorkPost;
    private int mCreateUserId;


    public ConstructRecordListModel(OnConstructRecordListListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void getConstructRecordList(String keyWords, String startDate, String endDate, String workPost, int createUserId) {
        this.mKeyWords = keyWords;
        this.mStartDate = startDate;
        this.mEndDat = endDate;
        this.mWorkPost = workPost;
        this.mCreateUserId = createUserId;

        mRequest = new VolleyRequest<LogResult<ConstructLog>>("/api/ConstructRecord/GetConstructRecordList") {
            @Override
            public void onResponse(LogResult<ConstructLog> response) {
                if (response.getStatus() == 0) {
                    mListener.onGetConstructRecordListSuccess(response.getRows());
                    // totalPage is set after the listener returns, so code running inside that
                    // callback still sees the previous count.
                    totalPage = response.getTotalPages();
                } else {
                    mListener.onGetConstructRecordListFailed(response.getMsg());
                }

            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetConstructRecordListFailed(error.getMessage());
            }
        };
        // The page is reset before the request is sent, so a new search starts again from page 1
        // even if its response fails.
        currentPage = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("keyWords", mKeyWords);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("workPost", workPost);
        params.put("createUserId", createUserId);
        params.put("pageNo", currentPage);
        // A fixed page size of 20, the same one getNext uses.
        params.put("pageSize", 20);
        mRequest.executeGet(params);
    }

    @Override
    public void getNext() {
        // The page advances before the bounds check. With totalPage 3 and currentPage 3 it becomes
        // 4, fails with an empty message and returns, and it stays past the end until a new first
        // load resets it.
        currentPage += 1;
        if (currentPage > totalPage) {
            mListener.onGetNextFailed("");
            return;
        }
        mRequest = new VolleyRequest<LogResult<ConstructLog>>("/api/ConstructRecord/GetConstructRecordList") {
            @Override
            public void onResponse(LogResult<ConstructLog> result) {
                if (result.getStatus() == 0) {
                    mListener.onGetNextSuccess(result.getRows());
                    totalPage = result.getTotalPages();
                } else {
                    // Rolling back on a failed status or a network error lets the next getNext
                    // retry the same page.
                    currentPage -= 1;
                    mListener.onGetNextFailed(result.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                currentPage -= 1;
                mListener.onGetNextFailed(error.getMessage());
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("keyWords", mKeyWords);
        params.put("startDate", mStartDate);
        params.put("endDate", mEndDat);
        params.put("workPost", mWorkPost);
        params.put("createUserId", mCreateUserId);
        params.put("pageNo", currentPage);
        params.put("pageSize", 20);
        mRequest.executeGet(params);
    }

    @Override
    public void getConstructRecordListById(long intentCustmerId) {
        mRequest = new VolleyRequest<NormalResult<List<ConstructLog>>>("/api/ConstructRecord/GetConstructRecordList") {
            @Override
            public void onResponse(NormalResult<List<ConstructLog>> response) {
                if (response.getStatus() == 0) {
                    mListener.onGetConstructRecordListSuccess(response.getData());
                    // The single result is marked as the only page, so a following getNext goes to
                    // page 2, which is greater than 1, and fails at once.
                    currentPage = 1;
                    totalPage = 1;
                } else {
                    mListener.onGetConstructRecordListFailed(response.getMsg());
                }

            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetConstructRecordListFailed(error.getMessage());
            }
        };
        Map<String, Object> params = new HashMap<>();
        // Only the customer id is sent, with no paging or filter parameters.
        params.put("intentCustomerId", intentCustmerId);
        mRequest.executeGet(params);
    }


    @Override
    public void onDestroy() {

    }


    /**
     * Returns true for any non-null, non-empty string; a string of only spaces still counts as
     * content.
     */
    public boolean isNotEmpty(String input) {
        if (input == null) {
            return false;
        }
        return !input.equals("");
    }
}
