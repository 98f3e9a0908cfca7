/*
 * Manages the detail lines of a material order through one model, with this presenter as the
 * model's listener. It loads the lines by order id, confirms one line with an action, remark and
 * amount, resets all lines of an order, and confirms a list of line ids at once. Loading uses the
 * view's in-page progress, while the three requests that change data use the progress dialog, and
 * each callback hides the indicator its request showed. Every success callback carries a list of
 * MaterialOrderDetail for the handler matching the request, and every failure callback carries a
 * message.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.model.i.IMaterialOrderDetailListModel;
import com.valtefen.zztx.model.impl.MaterialOrderDetailListModel;
import com.valtefen.zztx.presenter.i.IMaterialOrderDetailListPresenter;
import com.valtefen.zztx.presenter.listener.OnMaterialOrderDetailListListener;
import com.valtefen.zztx.ui.view.IMaterialOrderDetailListView;

import java.util.ArrayList;

public class MaterialOrderDetailListPresenter implements IMaterialOrderDetailListPresenter,
        OnMaterialOrderDetailListListener {

    private IMaterialOrderDetailListView mView;
    private IMaterialOrderDetailListModel mModel;

    public MaterialOrderDetailListPresenter(IMaterialOrderDetailListView view) {
        this.mView = view;
        mModel = new MaterialOrderDetailListModel(this);
    }


    @Override
    public void getDetailList(int orderId) {
        mView.showProgress(true);
        mModel.loadDetailList(orderId);
    }

    /**
     * Passes the detail id, action, remark and amount to the model's submitState unchanged.
     */
    @Override
    public void confirmMaterial(int detailId, int action, String remark, double amount) {
        mView.showProgressDialog(true);
        mModel.submitState(detailId, action, remark, amount);
    }

    @Override
    public void resetAll(int orderId) {
        mView.showProgressDialog(true);
        mModel.resetAll(orderId);
    }

    /**
     * The list holds the ids to confirm. It is passed to the model without any check, even when
     * empty.
     */
    @Override
    public void oneKeyConfirm(ArrayList<Integer> list) {
        mView.showProgressDialog(true);
        mModel.oneKeyConfirm(list);
    }

    @Override
    public void onLoadDetailList(ArrayList<MaterialOrderDetail> list) {
        mView.showProgress(false);
        mView.handlerLoadDetailList(list);
    }

    @Override
    public void onLoadDetailListFailed(String msg) {
        mView.showProgress(false);
        mView.handlerLoadDetailListFailed(msg);
    }

    @Override
    public void onConfirmFailed(String msg) {
        mView.showProgressDialog(false);
        mView.handlerConfirmFailed(msg);
    }

    @Override
    public void onConfirmSuccess(ArrayList<MaterialOrderDetail> list) {
        mView.showProgressDialog(false);
        mView.handlerConfirmSuccess(list);
    }

    @Override
    public void onResetAllSuccess(ArrayList<MaterialOrderDetail> list) {
        mView.showProgressDialog(false);
        mView.handlerResetAllSuccess(list);
    }

    @Override
    public void onResetAllFailed(String msg) {
        mView.showProgressDialog(false);
        mView.handlerResetAllFailed(msg);
    }

    @Override
    public void onOneKeyConfirmSuccess(ArrayList<MaterialOrderDetail> list) {
        mView.showProgressDialog(false);
        mView.handlerOneKeyConfirmSuccess(list);
    }

    @Override
    public void onOneKeyConfirmFailed(String msg) {
        mView.showProgressDialog(false);
        mView.handlerOneKeyConfirmFailed(msg);
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mView = null;
    }
}
