/*
 * Pages through two rectification lists served by one endpoint, told apart by the status
 * parameter: 1 for not yet rectified and 2 for rectified, at 20 rows per page. The first-load
 * methods cancel the stored request, keep the keyword, reset to page 1 and store the total page
 * count on success. The next-page methods raise mCurrPage, answer onNotMoreData once it passes
 * mTotalPage, and lower it again when a request fails. mTotalPage starts at 0, so a next-page call
 * before any successful first load reports no more data. loadNextData sends status 1 and
 * getNextDataRectfication sends status 2, so each continues only the list of its matching first
 * load.
 */
package com.valtefen.zztx.ui.rectification.model;

import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.ui.rectification.bean.RectificationResult;
import com.valtefen.zztx.ui.rectification.listener.OnProjRectificationListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjRectificationModel implements IProjRectificationModel {

    /**
     * Kept after each first load so that next-page and refresh calls repeat the same keyword;
     * setSearchText replaces it directly.
     */
    private String mSearchText = "";
    private int mCurrPage = 1;
    private int mTotalPage;
    private OnProjRectificationListener mListener;
    /**
     * Only the request stored here is cancelled by the first-load methods and by onDestroy.
     */
    private VolleyRequest mRequest;
    private int pageSize = 20;

    public ProjRectificationModel(OnProjRectificationListener listener) {
        mListener = listener;
    }

    @Override
    public void loadRectification(String keywords) {
        // Cancels the stored request before a new search replaces it, whichever list or page it
        // was loading.
        if (mRequest != null) {
            mRequest.cancel();
        }
        mSearchText = keywords;
        mRequest = new VolleyRequest<RectificationResult>("/api/DailyInspection/QuaryWaitRectificationsPaging") {
            @Override
            public void onResponse(RectificationResult rectificationResult) {
                // Status 0 means success. The listener is called before mTotalPage is updated, so
                // getTotalPage inside onLoadSuccess still returns the earlier total.
                if (rectificationResult.getStatus() == 0) {
                    List<RectificationBean> rectificationBeans = rectificationResult.getRows();
                    mListener.onLoadSuccess(rectificationBeans);
                    mTotalPage = rectificationResult.getTotalPages();
                } else {
                    mListener.onLoadFailed(rectificationResult.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed(responseError.getMessage());
            }
        };
        // Reset after the request is built and before the parameters, so pageNo 1 is sent and the
        // following next-page call asks for page 2.
        mCurrPage = 1;
        Map<String, Object> map = new HashMap<>();
        // have rectification
        map.put("status", 2);
        map.put("keyWord", mSearchText);
        map.put("pageSize", pageSize);
        map.put("pageNo", mCurrPage);
        mRequest.executeGet(map);
    }

    @Override
    public void loadNotRectification(String keywords) {
        if (mRequest != null) {
            mRequest.cancel();
        }
        mSearchText = keywords;
        mRequest = new VolleyRequest<RectificationResult>("/api/DailyInspection/QuaryWaitRectificationsPaging") {
            @Override
            public void onResponse(RectificationResult rectificationResult) {
                if (rectificationResult.getStatus() == 0) {
                    List<RectificationBean> rectificationBeans = rectificationResult.getRows();
                    mListener.onLoadSuccess(rectificationBeans);
                    mTotalPage = rectificationResult.getTotalPages();
                } else {
                    mListener.onLoadFailed(rectificationResult.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mListener.onLoadFailed(responseError.getMessage());
            }
        };
        mCurrPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1);
        map.put("keyWord", mSearchText);
        map.put("pageSize", pageSize);
        map.put("pageNo", mCurrPage);
        mRequest.executeGet(map);
    }


    @Override
    public void loadNextData() {
        mCurrPage++;
        if (mCurrPage > mTotalPage) {
            mListener.onNotMoreData();
            return;
        }
        mRequest = new VolleyRequest<RectificationResult>("/api/DailyInspection/QuaryWaitRectificationsPaging") {
            @Override
            public void onResponse(RectificationResult rectificationResult) {
                if (rectificationResult.getStatus() == 0) {
                    // Refreshed from every successful page, so a grown total lets paging go further.
                    mTotalPage = rectificationResult.getTotalPages();
                    List<RectificationBean> rectificationBeans = rectificationResult.getRows();
                    mListener.onLoadNext(rectificationBeans);
                } else {
                    // Rolling back lets a retry ask for the same page: a failed page 2 leaves
                    // mCurrPage at 1, so the next call requests page 2 again.
                    mCurrPage--;
                    mListener.onLoadFailed(rectificationResult.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mCurrPage--;
                // Network failures get a fixed prefix before the error message, while server-side
                // failures above pass Msg unchanged.
                mListener.onLoadFailed("数据加载失败," + responseError.getMessage());
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1);
        map.put("keyWord", mSearchText);
        map.put("pageSize", pageSize);
        map.put("pageNo", mCurrPage);
        mRequest.executeGet(map);
    }

    @Override
    public void getNextDataRectfication() {
        mCurrPage++;
        if (mCurrPage > mTotalPage) {
            mListener.onNotMoreData();
            return;
        }
        mRequest = new VolleyRequest<RectificationResult>("/api/DailyInspection/QuaryWaitRectificationsPaging") {
            @Override
            public void onResponse(RectificationResult rectificationResult) {
                if (rectificationResult.getStatus() == 0) {
                    mTotalPage = rectificationResult.getTotalPages();
                    List<RectificationBean> rectificationBeans = rectificationResult.getRows();
                    mListener.onLoadNext(rectificationBeans);
                } else {
                    mCurrPage--;
                    mListener.onLoadFailed(rectificationResult.getMsg());
                }
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mCurrPage--;
                mListener.onLoadFailed("数据加载失败," + responseError.getMessage());
            }
        };
        Map<String, Object> map = new HashMap<>();
        // have rectification
        map.put("status", 2);
        map.put("keyWord", mSearchText);
        map.put("pageSize", pageSize);
        map.put("pageNo", mCurrPage);
        mRequest.executeGet(map);
    }

    @Override
    public void refreshNotRectification() {
        // Starts the not-rectified list over at page 1 with the keyword of the last search.
        loadNotRectification(mSearchText);
    }

    @Override
    public void refreshRectification() {
        loadRectification(mSearchText);
    }

    @Override
    public int getCurrentPage() {
        return mCurrPage;
    }

    @Override
    public void setCurrentPage(int currentPage) {
        mCurrPage = currentPage;
    }

    @Override
    public int getTotalPage() {
        return mTotalPage;
    }

    @Override
    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;
    }

    @Override
    public void setSearchText(String searchText) {
        mSearchText = searchText;
    }

    @Override
    public String getSearchText() {
        return mSearchText;
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }
}
