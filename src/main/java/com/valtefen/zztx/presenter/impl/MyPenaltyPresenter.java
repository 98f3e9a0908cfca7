/*
 * Presents a paged penalty list with first load, refresh, load-more and search. Requests go to the
 * model, which the constructor created with this presenter as listener. Only search and load-more
 * turn an indicator on here, while getMyPenalty and refresh call the model directly. Every
 * callback checks isDestroy and does nothing once onDestroy has run, so a model response that
 * arrives after teardown never touches the cleared view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.model.i.IMyPenaltyModel;
import com.valtefen.zztx.model.impl.MyPenaltyModel;
import com.valtefen.zztx.presenter.i.IMyPenaltyPresenter;
import com.valtefen.zztx.presenter.listener.OnMyPenaltyListener;
import com.valtefen.zztx.ui.view.IMyPenaltyView;

import java.util.ArrayList;

public class MyPenaltyPresenter implements IMyPenaltyPresenter,
        OnMyPenaltyListener {
    private IMyPenaltyModel model;
    private IMyPenaltyView view;
    /**
     * Set to true in onDestroy before view and model are cleared; the callbacks test this flag
     * instead of null-checking the view.
     */
    private boolean isDestroy = false;

    public MyPenaltyPresenter(IMyPenaltyView view) {
        this.view = view;
        model = new MyPenaltyModel(this);
        isDestroy = false;
    }

    @Override
    public void getMyPenalty() {
        // No progress is shown here, yet onLoadSuccess and onLoadError still hide the main
        // indicator.
        model.load();
    }

    @Override
    public void getNextCustomerList() {
        view.showLoadMoreProgress(true);
        model.loadNext();
    }

    @Override
    public void onLoadError(String msg) {
        if (!isDestroy) {

            view.showProgress(false);
            view.loadError(msg);
        }
    }

    @Override
    public void onLoadNextSuccess(ArrayList<MyPenalty> list) {
        if (!isDestroy) {

            view.setNextData(list);
            view.showLoadMoreProgress(false);
        }
    }

    /**
     * Clears the load-more indicator that getNextCustomerList turned on before reporting the
     * error.
     */
    @Override
    public void onLoadNextError(String msg) {
        if (!isDestroy) {
            view.showLoadMoreProgress(false);
            view.loadNextError(msg);
        }
    }

    @Override
    public void onLoadSuccess(ArrayList<MyPenalty> list) {
        if (!isDestroy) {

            // The first page is handed to setAdapter, and then both the load-more indicator and
            // the main progress are hidden.
            view.setAdapter(list);
            view.showLoadMoreProgress(false);
            view.showProgress(false);
        }
    }

    @Override
    public void onRefreshError(String msg) {
        if (!isDestroy) {
            view.showProgress(false);
            view.refreshError(msg);
        }
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void search(String customerName) {
        view.showProgress(true);
        model.search(customerName);
    }

    @Override
    public void onSearchError(String msg) {
        if (!isDestroy) {
            view.showProgress(false);
            view.searchError(msg);
        }
    }

    @Override
    public void onDestroy() {
        // The flag is raised before model.onDestroy runs and before view becomes null, so any
        // callback from that point on is skipped.
        isDestroy = true;
        model.onDestroy();
        view = null;
        model = null;
    }

    /**
     * Pass-through to the model; the PageResult is kept there, not in this presenter.
     */
    @Override
    public PageResult<MyPenalty> getPageResult() {
        return model.getPageResult();
    }

    @Override
    public void setPageResult(PageResult<MyPenalty> data) {
        model.setPageResult(data);
    }

    @Override
    public void onNoMoreData() {
        if (!isDestroy) {
            view.showProgress(false);
            view.setNoMoreData();
        }
    }

}
