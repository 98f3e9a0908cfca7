/*
 * Presenter for picking a supply from a paged, searchable list. It sends page loads and searches
 * to a SelectedFinedSupplyModel and passes each SupplyResult or error message to the view.
 * Progress is turned on for each request and off in both callbacks.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Supply;
import com.valtefen.zztx.entity.SupplyResult;
import com.valtefen.zztx.model.i.ISelectedFinedSupplyModel;
import com.valtefen.zztx.model.impl.SelectedFinedSupplyModel;
import com.valtefen.zztx.presenter.i.ISelectedFinedSupplyPresenter;
import com.valtefen.zztx.presenter.listener.OnSelectedFinedSupplyListener;
import com.valtefen.zztx.ui.view.ISelectedFinedSupplyView;

public class SelectedFinedSupplyPresenter implements ISelectedFinedSupplyPresenter, OnSelectedFinedSupplyListener {
    private ISelectedFinedSupplyView mView;
    private ISelectedFinedSupplyModel model;

    public SelectedFinedSupplyPresenter(ISelectedFinedSupplyView view) {
        mView = view;
        // The model receives this presenter as its listener, so results arrive in onLoadSuccess or
        // onLoadFailed.
        model = new SelectedFinedSupplyModel(this);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        // Both references are dropped after the model is released, so the presenter must not be
        // used again.
        mView = null;
    }

    @Override
    public void getFindPersonList(int currentPage) {
        mView.showProgress(true);
        // The page number is passed to the model method loadFinedPersonList, and the result
        // arrives as a SupplyResult of Supply.
        model.loadFinedPersonList(currentPage);
    }

    @Override
    public void search(String key) {
        mView.showProgress(true);
        model.search(key);
    }

    @Override
    public void onLoadSuccess(SupplyResult<Supply> data) {
        mView.showProgress(false);
        mView.handlerLoadSuccess(data);
    }

    @Override
    public void onLoadFailed(String msg) {
        mView.showProgress(false);
        mView.handlerLoadFailed(msg);
    }
}
