/*
 * Presenter for picking a person from a paged, searchable list of Saleman entries. Page loads and
 * searches go to a SelectedFinedPersonModel, and the resulting PageResult or error message goes
 * back to the view. Progress is turned on for each request and off in both callbacks.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.model.i.ISelectedFinedPersonModel;
import com.valtefen.zztx.model.impl.SelectedFinedPersonModel;
import com.valtefen.zztx.presenter.i.ISelectedFinedPersonPresenter;
import com.valtefen.zztx.presenter.listener.OnSelectedFinedPersonListener;
import com.valtefen.zztx.ui.view.ISelectedFinedPersonView;

public class SelectedFinedPersonPresenter implements ISelectedFinedPersonPresenter, OnSelectedFinedPersonListener {
    private ISelectedFinedPersonView mView;
    private ISelectedFinedPersonModel model;

    public SelectedFinedPersonPresenter(ISelectedFinedPersonView view) {
        mView = view;
        // The model reports back to this presenter through onLoadSuccess and onLoadFailed.
        model = new SelectedFinedPersonModel(this);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        // Clearing both fields means any later request or callback would dereference null, so this
        // must come last.
        model = null;
        mView = null;
    }

    @Override
    public void getFindPersonList(int currentPage) {
        mView.showProgress(true);
        // The page number comes from the caller, and the presenter does not track which pages are
        // loaded.
        model.loadFinedPersonList(currentPage);
    }

    @Override
    public void search(String key) {
        mView.showProgress(true);
        model.search(key);
    }

    @Override
    public void onLoadSuccess(PageResult<Saleman> data) {
        mView.showProgress(false);
        mView.handlerLoadSuccess(data);
    }

    @Override
    public void onLoadFailed(String msg) {
        mView.showProgress(false);
        mView.handlerLoadFailed(msg);
    }
}
