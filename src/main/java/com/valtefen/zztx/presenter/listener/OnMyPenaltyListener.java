/*
 * Callbacks for a paged penalty list: load, refresh and search report separate errors, next pages
 * have their own success and error methods, plus an end-of-data signal.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MyPenalty;

import java.util.ArrayList;

public interface OnMyPenaltyListener {
    /**
     * 加载成功
     */
    void onLoadSuccess(ArrayList<MyPenalty> dataList);

    /**
     * 加载错误
     */
    void onLoadError(String msg);

    void onRefreshError(String msg);

    void onSearchError(String msg);

    /**
     * 下一页数据
     *
     * @param data
     */
    void onLoadNextSuccess(ArrayList<MyPenalty> data);

    void onLoadNextError(String msg);

    /**
     * 无更多数据
     */
    void onNoMoreData();
}
