/*
 * Material order detail callbacks for loading, confirming, one-key confirming and resetting all,
 * each with a success and a failure form; every success method receives a MaterialOrderDetail
 * list, and a progress dialog toggle sits beside showProgress.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MaterialOrderDetail;

import java.util.ArrayList;

public interface IMaterialOrderDetailListView extends IBaseView {

    void showProgressDialog(boolean show);

    void handlerLoadDetailList(ArrayList<MaterialOrderDetail> materialOrderDetails);

    void handlerLoadDetailListFailed(String message);



    void handlerConfirmSuccess(ArrayList<MaterialOrderDetail> materialOrderDetails);
    void handlerConfirmFailed(String message);

    void handlerOneKeyConfirmSuccess(ArrayList<MaterialOrderDetail> materialOrderDetails);
    void handlerOneKeyConfirmFailed(String message);

    void handlerResetAllSuccess(ArrayList<MaterialOrderDetail> materialOrderDetails);
    void handlerResetAllFailed(String message);
}
