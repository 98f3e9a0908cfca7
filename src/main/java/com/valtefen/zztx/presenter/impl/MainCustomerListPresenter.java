/*
 * Backs a paged customer list through one model, with this presenter as the model's listener. It
 * loads a first page from a URL, loads further pages, refreshes and searches. The first load,
 * refresh and search share the main progress indicator, while loading more pages uses a separate
 * one. The model also holds the list URLs and the current PageResult, which callers can read or
 * replace through this presenter. After onDestroy, every callback is ignored.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.model.i.IMainCustomerListModel;
import com.valtefen.zztx.model.impl.MainCustomerListModel;
import com.valtefen.zztx.presenter.i.ICustomerListListener;
import com.valtefen.zztx.presenter.i.IMainCustomerListPresenter;
import com.valtefen.zztx.ui.view.ICustomerListView;

import java.util.ArrayList;

public class MainCustomerListPresenter implements IMainCustomerListPresenter, ICustomerListListener {

    /**
     * Set by onDestroy. Each callback checks it, so a result that arrives late from the model does
     * not reach the view after the view has been cleared.
     */
    private boolean isDestroy = false;
    private ICustomerListView mCustomerListView;
    private IMainCustomerListModel mCustomerListModel;

    public MainCustomerListPresenter(ICustomerListView mCustomerListView) {
        this.mCustomerListView = mCustomerListView;
        mCustomerListModel = new MainCustomerListModel(this);
        isDestroy = false;
    }

    @Override
    public void getCustomerList(String url) {
        mCustomerListView.showProgress(true);
        mCustomerListModel.load(url);
    }

    @Override
    public void getNextCustomerList() {
        mCustomerListView.showLoadMoreProgress(true);
        mCustomerListModel.loadNext();
    }

    /**
     * The flag is set before the fields are cleared. The request methods and the PageResult and
     * URL accessors use the model without checking the flag, so they must not be called after
     * this.
     */
    @Override
    public void onDestroy() {
        isDestroy = true;
        mCustomerListModel.onDestroy();
        mCustomerListView = null;
        mCustomerListModel = null;
    }

    @Override
    public void onLoadError(String errMsg) {
        if (!isDestroy) {
            mCustomerListView.showProgress(false);
            mCustomerListView.loadError(errMsg);
        }
    }

    @Override
    public void onLoadNextError(String errMsg) {
        if (!isDestroy) {
            mCustomerListView.showLoadMoreProgress(false);
            mCustomerListView.loadNextError(errMsg);
        }
    }

    /**
     * The page goes to setNextData, whereas a first load goes to setAdapter. Only the load-more
     * indicator is hidden here, and it is hidden after the data is handed over.
     */
    @Override
    public void onLoadNextSuccess(ArrayList<Customer> customerList) {
        if (!isDestroy) {
            mCustomerListView.setNextData(customerList);
            mCustomerListView.showLoadMoreProgress(false);
        }
    }

    @Override
    public void onLoadSuccess(ArrayList<Customer> customerList) {
        if (!isDestroy) {
            mCustomerListView.showProgress(false);
            mCustomerListView.setAdapter(customerList);
        }
    }

    @Override
    public void onNoMoreData() {
        if (!isDestroy) {
            mCustomerListView.showProgress(false);
            mCustomerListView.setNoMoreData();
        }
    }

    @Override
    public void onRefreshError(String errMsg) {
        if (!isDestroy) {
            mCustomerListView.showProgress(false);
            mCustomerListView.refreshError(errMsg);
        }
    }

    @Override
    public void onSearchError(String errMsg) {
        if (!isDestroy) {
            mCustomerListView.showProgress(false);
            mCustomerListView.searchError(errMsg);
        }
    }

    @Override
    public void refresh() {
        mCustomerListView.showProgress(true);
        mCustomerListModel.refresh();
    }

    @Override
    public void search(String keyword) {
        mCustomerListView.showProgress(true);
        mCustomerListModel.search(keyword);
    }

    @Override
    public PageResult<Customer> getPageResult() {
        return mCustomerListModel.getPageResult();
    }


    @Override
    public void setUrl(String url, String searchUrl) {
        mCustomerListModel.setUrl(url, searchUrl);
    }

    @Override
    public void setPageResult(PageResult<Customer> result) {
        mCustomerListModel.setPageResult(result);
    }
}
