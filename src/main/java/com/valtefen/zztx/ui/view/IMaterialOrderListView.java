/*
 * MaterialOrderMaster list callbacks: separate success methods for a page refresh, a next page and
 * an order list load, a single failure method, and handlerNotNextData for the end of paging.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MaterialOrderMaster;

import java.util.ArrayList;

public interface IMaterialOrderListView extends IBaseView {
    void handlerRefreshPageSuccess(ArrayList<MaterialOrderMaster> materialOrderMasters);
    void handlerGetNextData(ArrayList<MaterialOrderMaster> materialOrderMasters);
    void handlerGetOrderListSuccess(ArrayList<MaterialOrderMaster> materialOrderMasters);
    void handlerGetOrderListFailed(String message);
    void handlerNotNextData();
}
