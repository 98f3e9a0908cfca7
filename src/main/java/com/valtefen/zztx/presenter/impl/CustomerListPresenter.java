/*
 * Connects a customer-list screen to a CustomerListModel, which it creates with itself as that
 * model's listener. Each request first shows a progress indicator on the view and then asks the
 * model to fetch data. The model reports back through the listener callbacks, and each callback
 * hides the matching indicator and hands the data or error text to the view. After onDestroy the
 * view and model references are null, so each callback first checks isDestroy and does nothing
 * once it is set.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.model.i.ICustomerListModel;
import com.valtefen.zztx.model.impl.CustomerListModel;
import com.valtefen.zztx.presenter.i.ICustomerListListener;
import com.valtefen.zztx.presenter.i.ICustomerListPresenter;
import com.valtefen.zztx.ui.view.ICustomerListView;

import java.util.ArrayList;
import java.util.Map;

public class CustomerListPresenter implements ICustomerListPresenter,ICustomerListListener {

    private ICustomerListView mCustomerListView;
    private ICustomerListModel mCustomerListModel;
    /**
     * Set only by onDestroy. It lets late model callbacks see that mCustomerListView is already
     * null and skip the view.
     */
    private boolean  isDestroy = false;

    public CustomerListPresenter(ICustomerListView view){
        this.mCustomerListView = view;
        this.mCustomerListModel = new CustomerListModel(this);
        isDestroy = false;
    }

    @Override
    public void getCustomerList(Map<String, Object> params) {
        mCustomerListView.showProgress(true);
        mCustomerListModel.load(params);
    }

    @Override
    public void getNextCustomerList(int pageNo) {
        mCustomerListView.showLoadMoreProgress(true);
        mCustomerListModel.loadNext(pageNo);
    }

    @Override
    public void onLoadSuccess(ArrayList<Customer> customers) {
        // Every callback has this guard because onDestroy nulls mCustomerListView.
        if(!isDestroy){
            mCustomerListView.setAdapter(customers);
            mCustomerListView.showProgress(false);
        }
    }

    @Override
    public void onLoadError(String errStr) {
        if(!isDestroy){
            mCustomerListView.showProgress(false);
            mCustomerListView.loadError(errStr);
        }
    }

    @Override
    public void onNoMoreData() {
        if(!isDestroy){
            mCustomerListView.showProgress(false);
            mCustomerListView.setNoMoreData();
        }
    }

    @Override
    public void onLoadNextSuccess(ArrayList<Customer> customers) {
        if(!isDestroy){
            mCustomerListView.setNextData(customers);
            mCustomerListView.showLoadMoreProgress(false);
        }
    }

    @Override
    public void onLoadNextError(String errStr) {
        if(!isDestroy){
            mCustomerListView.showLoadMoreProgress(false);
            mCustomerListView.loadNextError(errStr);
        }
    }

    @Override
    public void onDestroy() {
        // The flag is set before the references are cleared, so a callback that arrives meanwhile
        // stops at its guard. The model is told to stop while it is still referenced, because it
        // is nulled on the next lines.
        isDestroy = true;
        mCustomerListModel.onDestroy();
        mCustomerListView = null;
        mCustomerListModel = null;
    }

    @Override
    public void onRefreshError(String errStr) {
        if(!isDestroy){
            mCustomerListView.showProgress(false);
            mCustomerListView.refreshError(errStr);
        }
    }

    @Override
    public void refresh() {
        mCustomerListModel.refresh();
    }

    @Override
    public void search(String key,int pageNo) {
        // The page number picks the indicator. For example, pageNo 1 starts a new result and uses
        // the full-screen progress, while pageNo 2 or higher appends and uses the load-more
        // progress.
        if (pageNo > 1) {
            mCustomerListView.showLoadMoreProgress(true);
        } else {
            mCustomerListView.showProgress(true);
        }
        mCustomerListModel.search(key,pageNo);
    }

    @Override
    public void searchForDraf(String key) {
        mCustomerListView.showProgress(true);
        mCustomerListModel.searchForDraf(key);
    }

    @Override
    public void onSearchError(String errorStr) {

        if (!isDestroy) {
            mCustomerListView.showProgress(false);
            mCustomerListView.searchError(errorStr);
        }
    }

    @Override
    public PageResult<Customer> getPageResult() {
        // Paging state lives in the model, so these two methods only read or replace it there.
        return mCustomerListModel.getPageResult();
    }

    @Override
    public void setPageResult(PageResult<Customer> pageResult) {
        mCustomerListModel.setPageResult(pageResult);
    }
}
