/*
 * Presenter for a list of sea customers. It loads a list by class id and key type, pages through
 * it, and receives or distributes selected customers. Each request turns on the view's progress
 * indicator and calls a SeaCustomerListModel that reports back through OnSeaCustomerListListener.
 * Every callback below turns progress off before calling the matching view handler. The paging
 * counters are kept in the model. onDestroy clears both fields, so the presenter cannot be used
 * after that call.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomer;
import com.valtefen.zztx.model.i.ISeaCustomerListModel;
import com.valtefen.zztx.model.impl.SeaCustomerListModel;
import com.valtefen.zztx.presenter.i.ISeaCustomerListPresenter;
import com.valtefen.zztx.presenter.listener.OnSeaCustomerListListener;
import com.valtefen.zztx.ui.view.ISeaCustomerListView;

import java.util.List;

public class SeaCustomerListPresenter implements ISeaCustomerListPresenter, OnSeaCustomerListListener {
    private ISeaCustomerListModel mModel;
    private ISeaCustomerListView mView;

    public SeaCustomerListPresenter(ISeaCustomerListView view) {
        mView = view;
        // This presenter is the model's listener, so all load, paging, receive and distribute
        // results come back through the on methods below.
        mModel = new SeaCustomerListModel(this);
    }

    @Override
    public void getSeaCustomerList(String classId, int keyType) {
        mView.showProgress(true);
        mModel.loadSeaCustomerList(classId, keyType);
    }

    @Override
    public void getNextData() {
        mView.showProgress(true);
        // The next page is requested with loadNetData. It ends in onNextData, onNextDataFailed or
        // onNotNextData.
        mModel.loadNetData();
    }

    @Override
    public void refresh() {
        mView.showProgress(true);
    }

    @Override
    public int getTotalPage() {
        // Paging state is owned by the model; these four methods only read and write it there.
        return mModel.getTotalPage();
    }

    @Override
    public void setTotalPage(int totalPage) {
        mModel.setTotalPage(totalPage);
    }

    @Override
    public int getCurrentPage() {
        return mModel.getCurrentPage();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.mModel.setCurrentPage(currentPage);
    }

    @Override
    public void receiveCustomers(List<Integer> customerIds) {
        mView.showProgress(true);
        // The ids of the chosen customers are handed over as given, and the result arrives in
        // onReceiveSuccess or onReceiveFailed.
        mModel.receiveSeaCustomers(customerIds);
    }

    @Override
    public void distributeSeaCustomers(List<Integer> customerIds, int id) {
        mView.showProgress(true);
        // id goes with the customer ids to the model, and the result arrives in
        // onDestributeSuccess or onDestributeFailed.
        mModel.distributeSeaCustomers(customerIds, id);
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            // The null check lets a repeated onDestroy pass once mModel has been cleared below.
            mModel.onDestroy();
        }
        mModel = null;
        mView = null;
    }

    @Override
    public void onGetSuccess(List<SeaCustomer> data) {
        mView.showProgress(false);
        mView.handlerGetSuccess(data);
    }

    @Override
    public void onGetFailed(String msg) {
        mView.showProgress(false);
        mView.handlerGetFailed(msg);
    }


    @Override
    public void onNotNextData() {
        mView.showProgress(false);
        mView.handlerNotNextData();
    }

    @Override
    public void onNextData(List<Customer> data) {
        mView.showProgress(false);
        mView.handlerNextData(data);
    }

    @Override
    public void onNextDataFailed(String msg) {
        mView.showProgress(false);
        mView.handlerNextDataFailed(msg);
    }

    @Override
    public void onReceiveSuccess(Object msg) {
        mView.showProgress(false);
        mView.handlerReceiveSuccess(msg);
    }

    @Override
    public void onReceiveFailed(String msg) {
        mView.showProgress(false);
        mView.handlerReceiveFailed(msg);
    }

    @Override
    public void onDestributeSuccess(Object o) {
        mView.showProgress(false);
        mView.handlerDistributeSuccess(o);
    }

    @Override
    public void onDestributeFailed(String msg) {
        mView.showProgress(false);
        mView.handlerDistributeFailed(msg);
    }
}
