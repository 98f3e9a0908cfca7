/*
 * Callbacks for a paged list of complaint customers: first load and next page each have a success
 * and an error method, search reports only an error, and an end-of-data signal closes paging.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MyComplainCustomer;

import java.util.ArrayList;

public interface OnMyComplainListListener {
    /**
     * 加载数据
     *
     * @param dataList
     */
    void onLoadData(ArrayList<MyComplainCustomer> dataList);

    void onLoadFailed(String msg);

    /**
     * 搜索
     *
     * @param msg
     */
    void onSearchError(String msg);

    /**
     * 下一页数据
     *
     * @param data
     */
    void onLoadNextSuccess(ArrayList<MyComplainCustomer> data);

    void onLoadNextError(String msg);

    /**
     * 无更多数据
     */
    void onNoMoreData();

}
