/*
 * Presenter for picking a customer from a paged, searchable list. It forwards page loads and
 * searches to a SelectedCustomerModel and returns each PageResult or error message to the view.
 * Progress is turned on for each request and turned off in both callbacks.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.model.i.ISelectedCustomerModel;
import com.valtefen.zztx.model.impl.SelectedCustomerModel;
import com.valtefen.zztx.presenter.i.ISelectedCustomerPresenter;
import com.valtefen.zztx.presenter.listener.OnSelectedCustomerListener;
import com.valtefen.zztx.ui.view.ISelectedCustomerView;

public class SelectedCustomerPresenter implements ISelectedCustomerPresenter, OnSelectedCustomerListener {
    private ISelectedCustomerView mView;
    private ISelectedCustomerModel model;

    public SelectedCustomerPresenter(ISelectedCustomerView view, String keyword) {
        mView = view;
        // The keyword given to the constructor goes only to the model, and searches made later use
        // search.
        model = new SelectedCustomerModel(keyword, this);
    }

    @Override
    public void getCustomerList(int currentPage) {
        mView.showProgress(true);
        // The caller supplies the page number; this presenter keeps no page counter.
        model.loadCustomerList(currentPage);
    }

    @Override
    public void search(String key) {
        mView.showProgress(true);
        model.search(key);
    }


    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        // Both fields are cleared after the model is released, so the presenter must not be used
        // again.
        model = null;
        mView = null;
    }


    @Override
    public void onLoadSuccess(PageResult<Customer> data) {
        mView.showProgress(false);
        mView.handlerLoadSuccess(data);
    }

    @Override
    public void onLoadFailed(String msg) {
        mView.showProgress(false);
        mView.handlerLoadFailed(msg);
    }
}
