/*
 * Callback contract for a paged list of material orders, covering the initial load, a refresh,
 * further pages, a signal that no further page exists, and a failure message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.MaterialOrderMaster;

import java.util.ArrayList;

public interface OnMaterialOrderListListener {
    void onLoadOrderList(ArrayList<MaterialOrderMaster> dataList);

    void onLoadOrderListFailed(String msg);

    /**
     * 刷新成功
     *
     * @param dataList
     */
    void onRefreshPageSuccess(ArrayList<MaterialOrderMaster> dataList);

    /**
     * 加载下一页数据
     *
     * @param dataList
     */
    void onLoadNextData(ArrayList<MaterialOrderMaster> dataList);

    /**
     * 没有下一页数据
     */
    void onNotNextData();
}
