/*
 * Loads work-post names and a paged user list, filtered by keywords and post, from the server
 * through VolleyRequest, and reports each outcome to the listener given to the constructor.
 * getUsers starts a new search at page 1 and remembers its filters. getUsersNext reuses those
 * filters for the following page, so it only returns data after a successful getUsers. Each
 * successful page stores the server's total page count, which limits further paging. Every call
 * replaces mRequest, so onDestroy cancels only the most recent request.
 */
package com.valtefen.zztx.ui.constructRecord.model;

import com.valtefen.zztx.entity.constructRecord.LogResult;
import com.valtefen.zztx.entity.constructRecord.UserWorkPostEntity;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.constructRecord.listener.OnWorkPostWritePeopleSelectListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;

public class WorkPostWritePeopleSelecModel implements IWorkPostWritePeopleSelectMoel {
    
    private OnWorkPostWritePeopleSelectListener mListener;
    /**
     * Holds only the most recently started request; each get method overwrites it.
     */
    private VolleyRequest mRequest;
    /**
     * The 1-based user page last requested: getUsers resets it, getUsersNext advances it, and it
     * steps back when that page fails.
     */
    private int currentpage;
    /**
     * Total pages from the last successful user response; it starts at 0, so paging before any
     * such response fails at once.
     */
    private int mTotalPage;
    /**
     * Filters from the last getUsers call, reused unchanged by getUsersNext.
     */
    private String mKeyWords = "";
    private int mPosgtId = 0;
    
    public WorkPostWritePeopleSelecModel(OnWorkPostWritePeopleSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    @Override
    public void getWorkPostName() {
        mRequest = new VolleyRequest<NormalResult<List<UserWorkPostEntity>>>("/api/ConstructRecord/GetWorkPostName") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetWorkPostFaield(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<List<UserWorkPostEntity>> resultList) {
                // Status 0 is the only value treated as success; any other status forwards the
                // server's message as a failure.
                if (resultList.getStatus() == 0) {
                    mListener.onGetWorkPostSuccess(resultList.getData());
                }else {
                    mListener.onGetWorkPostFaield(resultList.getMsg());
                }
            }
        };
        mRequest.executeGet();
    }

    @Override
    public void getUsers(String keywords,final int posgtId) {
        mKeyWords = keywords;
        mPosgtId = posgtId;
        mRequest = new VolleyRequest<LogResult<UserWorkPostEntity>> ("/api/ConstructRecord/GetUsers") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetUsersFaield(error.getMessage());
            }

            @Override
            public void onResponse(LogResult<UserWorkPostEntity> logResult) {
                if(logResult.getStatus() == 0){
                    mListener.onGetUsersSuccess(logResult.getRows());
                    // Set only on success, so a failed first page keeps the previous total.
                    mTotalPage = logResult.getTotalPages();
                }else {
                    mListener.onGetUsersFaield(logResult.getMsg());
                }

            }
        };
        // A new search always restarts at page 1, however far the previous one was paged.
        currentpage=1;
        HashMap<String,Object > map = new HashMap<>();
        map.put("keyWords",mKeyWords);
        map.put("postId",mPosgtId);
        map.put("pageNo",currentpage);
        // Page size is fixed at 20 here and in getUsersNext, so both calls split the results the
        // same way.
        map.put("pageSize",20);
        mRequest.executeGet(map);
    }

    @Override
    public void getUsersNext() {
        // The page advances before the bound check; with mTotalPage 3 and currentpage 3 it becomes
        // 4, 4 > 3 holds, and failure is reported with an empty message instead of sending a
        // request.
        currentpage++;
        if(currentpage > mTotalPage){
            mListener.onGetNextFailed("");
            return;
        }
        mRequest = new VolleyRequest<LogResult<UserWorkPostEntity>> ("/api/ConstructRecord/GetUsers") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onGetNextFailed(error.getMessage());
                // Rolls the page back so the next getUsersNext asks for this same page again
                // rather than skipping it.
                currentpage--;
            }

            @Override
            public void onResponse(LogResult<UserWorkPostEntity> logResult) {
                if(logResult.getStatus() == 0){
                    mListener.onGetNextSuccess(logResult.getRows());
                    mTotalPage = logResult.getTotalPages();
                }else {
                    mListener.onGetNextFailed(logResult.getMsg());
                    currentpage--;
                }
            }
        };
        HashMap<String,Object > map = new HashMap<>();
        map.put("keyWords",mKeyWords);
        map.put("postId",mPosgtId);
        map.put("pageNo",currentpage);
        map.put("pageSize",20);
        mRequest.executeGet(map);
    }
}
