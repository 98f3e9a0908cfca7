/*
 * Mediates a paged material-order list between a view and a model. Each request method turns the
 * view's progress indicator on and then delegates to the model, which the constructor created with
 * this presenter as its listener. The model reports back through the listener callbacks, and each
 * one turns progress off and forwards the list or error to a matching view handler. Page number,
 * audit state and keyword pass through unchanged, so this class keeps no paging state. onDestroy
 * releases the model and clears both references, so no request may be issued after it.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MaterialOrderMaster;
import com.valtefen.zztx.model.i.IMaterialOrderListModel;
import com.valtefen.zztx.model.impl.MaterialOrderListModel;
import com.valtefen.zztx.presenter.i.IMaterialOrderListPresenter;
import com.valtefen.zztx.presenter.listener.OnMaterialOrderListListener;
import com.valtefen.zztx.ui.view.IMaterialOrderListView;

import java.util.ArrayList;

public class MaterialOrderListPresenter implements IMaterialOrderListPresenter,
        OnMaterialOrderListListener {

    /**
     * Built in the constructor with this presenter as listener, so everything it loads comes back
     * through the on... callbacks below rather than as return values.
     */
    private IMaterialOrderListModel mMaterialOrderListModel;
    private IMaterialOrderListView mMaterialOrderListView;

    public MaterialOrderListPresenter(IMaterialOrderListView view) {
        this.mMaterialOrderListView = view;
        // Passing this registers the presenter as the model's OnMaterialOrderListListener; the
        // model exists from construction until onDestroy clears it.
        this.mMaterialOrderListModel = new MaterialOrderListModel(this);
    }

    @Override
    public void getOrderList(int pageNo, int auditState,String keyword) {
        mMaterialOrderListView.showProgress(true);
        mMaterialOrderListModel.loadOrderList(pageNo, auditState,keyword);
    }

    @Override
    public void refresh(int pageNo, int auditState,String keyword) {
        mMaterialOrderListView.showProgress(true);
        mMaterialOrderListModel.refresh(pageNo, auditState,keyword);
    }

    @Override
    public void refreshByPage(int pageNo, int auditState, int numberPerpage,String keyword) {
        mMaterialOrderListView.showProgress(true);
        mMaterialOrderListModel.refreshByPage(pageNo, auditState, numberPerpage,keyword);
    }

    /**
     * No page arguments are passed, so the position of the next page is held by the model, not
     * here.
     */
    @Override
    public void getNextData() {
        mMaterialOrderListView.showProgress(true);
        mMaterialOrderListModel.loadNextData();
    }

    @Override
    public void onLoadOrderList(ArrayList<MaterialOrderMaster> list) {
        mMaterialOrderListView.showProgress(false);
        mMaterialOrderListView.handlerGetOrderListSuccess(list);
    }

    @Override
    public void onRefreshPageSuccess(ArrayList<MaterialOrderMaster> list) {
        mMaterialOrderListView.showProgress(false);
        mMaterialOrderListView.handlerRefreshPageSuccess(list);
    }

    @Override
    public void onLoadNextData(ArrayList<MaterialOrderMaster> list) {
        mMaterialOrderListView.showProgress(false);
        mMaterialOrderListView.handlerGetNextData(list);
    }

    @Override
    public void onLoadOrderListFailed(String error) {
        mMaterialOrderListView.showProgress(false);
        mMaterialOrderListView.handlerGetOrderListFailed(error);
    }

    /**
     * Progress is cleared here as well, so the indicator turned on by getNextData is hidden even
     * when no data follows.
     */
    @Override
    public void onNotNextData() {
        mMaterialOrderListView.showProgress(false);
        mMaterialOrderListView.handlerNotNextData();
    }

    @Override
    public void onDestroy() {
        // The null check lets a second onDestroy call pass, because the first one sets the model
        // to null just below.
        if (mMaterialOrderListModel != null) {
            mMaterialOrderListModel.onDestroy();
        }
        mMaterialOrderListModel = null;
        mMaterialOrderListView = null;
    }
}
