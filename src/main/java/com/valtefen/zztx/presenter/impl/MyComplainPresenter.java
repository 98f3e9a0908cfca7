/*
 * Presents a paged complaint list with first-page load, load-more and keyword search. First loads
 * and searches use the main progress indicator, while load-more uses a separate load-more
 * indicator, and each callback turns off the indicator of the request that led to it. Paging state
 * lives in the model as a PageResult, which callers read and replace through getPageResult and
 * setPageResult. onDestroy releases the model but keeps both references.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.MyComplainCustomer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.model.i.IMyComplainListModel;
import com.valtefen.zztx.model.impl.MyComplainListModel;
import com.valtefen.zztx.presenter.i.IMyComplainListPresenter;
import com.valtefen.zztx.presenter.listener.OnMyComplainListListener;
import com.valtefen.zztx.ui.view.IMyComplainListView;

import java.util.ArrayList;

public class MyComplainPresenter implements IMyComplainListPresenter,
        OnMyComplainListListener {
    private IMyComplainListModel model;
    private IMyComplainListView view;

    public MyComplainPresenter(IMyComplainListView view) {
        this.view = view;
        model = new MyComplainListModel(this);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }

    @Override
    public void getMyComplainList(int pageNo) {
        view.showProgress(true);
        model.load(pageNo);
    }

    @Override
    public void getNextMyComplainList(int pageNo) {
        // Uses the load-more indicator rather than showProgress; onLoadNextSuccess, onNoMoreData
        // and onLoadNextError are the callbacks that clear it.
        view.showLoadMoreProgress(true);
        model.loadNext(pageNo);
    }

    @Override
    public void onLoadFailed(String error) {
        view.showProgress(false);
        view.handlerLoadFailed(error);
    }

    @Override
    public void onLoadData(ArrayList<MyComplainCustomer> list) {
        view.showProgress(false);
        view.handlerLoadData(list);
    }

    /**
     * The page is handed to setNextData before the load-more indicator is turned off.
     */
    @Override
    public void onLoadNextSuccess(ArrayList<MyComplainCustomer> list) {
        view.setNextData(list);
        view.showLoadMoreProgress(false);
    }

    @Override
    public void onNoMoreData() {
        view.showLoadMoreProgress(false);
        view.setNoMoreData();
    }

    @Override
    public void onLoadNextError(String error) {
        // This callback and onNoMoreData turn off the load-more indicator.
        view.showLoadMoreProgress(false);
        view.loadNextError(error);
    }

    @Override
    public void search(String keyWord) {
        view.showProgress(true);
        model.search(keyWord);
    }

    /**
     * Search failures clear the main indicator, because search turned that one on.
     */
    @Override
    public void onSearchError(String error) {
        view.showProgress(false);
        view.searchError(error);
    }

    /**
     * Delegates straight to the model, so the value is whatever the model last stored or was given
     * through setPageResult.
     */
    @Override
    public PageResult<MyComplainCustomer> getPageResult() {
        return model.getPageResult();
    }

    @Override
    public void setPageResult(PageResult<MyComplainCustomer> result) {
        model.setPageResult(result);
    }

}
