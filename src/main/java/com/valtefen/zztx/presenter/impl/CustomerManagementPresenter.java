/*
 * Mediates between a customer-management screen and a CustomerManagementModel created with this
 * presenter as its listener. Requests for the state counts, the turn-intention permission, a
 * report-to-file, the customer list, a search, a refresh or a back-to-sea each show the view's
 * progress indicator and call the model. The On*-callbacks arrive from the model, and each hides
 * the progress indicator and forwards its payload to the view method whose name starts with
 * handler. Both references are released in onDestroy.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerStateEntity;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.model.i.ICustomerManagementModel;
import com.valtefen.zztx.model.impl.CustomerManagementModel;
import com.valtefen.zztx.presenter.i.ICustomerManagementPresenter;
import com.valtefen.zztx.presenter.listener.OnCustomerManagementListener;
import com.valtefen.zztx.ui.view.ICustomerManagementView;

import java.util.ArrayList;
import java.util.Date;

public class CustomerManagementPresenter implements ICustomerManagementPresenter, OnCustomerManagementListener {

    private ICustomerManagementView mView;
    /**
     * Created in the constructor and set to null in onDestroy. Callers must not issue requests
     * after onDestroy.
     */
    private ICustomerManagementModel model;

    public CustomerManagementPresenter(ICustomerManagementView customerManagementView) {
        this.mView = customerManagementView;
        model = new CustomerManagementModel(this);
    }

    @Override
    public void getCustomerStateCount() {
        mView.showProgress(true);
        model.getCustomerStateCount();
    }

    @Override
    public void getTurnIntentionPermission() {
        mView.showProgress(true);
        model.loadTurnIntentionPermission();
    }

    /**
     * All four arguments reach the model unchanged. The outcome arrives in onReportToFileSuccess
     * or onReportToFileFailed.
     */
    @Override
    public void CustomerReportToFile(long id,int reportToFile,String remark,
                                     Date chooseTime) {
        mView.showProgress(true);
        model.CustomerReportToFile(id,reportToFile,remark,chooseTime);
    }

    /**
     * The key and page number go straight to the model. Page results come back whole in
     * onLoadCustomerList, or in onNextCustomerList for later pages.
     */
    @Override
    public void getCustomerList(String key,int pageNo) {
        mView.showProgress(true);
        model.loadCustomerList(key,pageNo);
    }

    @Override
    public void search(String key) {
        mView.showProgress(true);
        model.search(key);
    }

    /**
     * Unlike the other requests this shows no progress first. The model keeps the paging position
     * itself, which is why no page number is passed.
     */
    @Override
    public void getNextData() {
        model.loadNext();
    }

    @Override
    public void refresh() {
        mView.showProgress(true);
        model.refresh();
    }

    @Override
    public void backToSea(int customerId, int reason) {
        mView.showProgress(true);
        model.backToSea(customerId,reason);
    }

    @Override
    public void onDestroy() {
        // The null check makes a repeated onDestroy call harmless, because the model is cleared
        // right after.
        if (model != null) {
            model.onDestroy();
        }
        model = null;
        mView = null;
    }

    @Override
    public void onLoadCustomerList(PageResult<Customer> pageResult) {
        mView.showProgress(false);
        mView.handlerLoadCustomerList(pageResult);
    }

    @Override
    public void onLoadCustomerListFailed(String errorStr) {
        mView.showProgress(false);
        mView.handlerLoadCustomerListFailed(errorStr);
    }

    @Override
    public void onNextCustomerList(PageResult<Customer> pageResult) {
        mView.showProgress(false);
        mView.handlerNextCustomerList(pageResult);
    }

    @Override
    public void onGetCustomerStateCountSuccess(NormalResult<CustomerStateEntity> result) {
        mView.showProgress(false);
        mView.handlerGetCustomerStateCountSuccess(result);
    }

    @Override
    public void onGetCustomerStateCountFailed(String errStr) {
        mView.showProgress(false);
        mView.handlerGetCustomerStateCountFailed(errStr);
    }

    @Override
    public void onSearch(ArrayList<Customer> result) {
        mView.showProgress(false);
        mView.handlerSearch(result);
    }

    @Override
    public void onSearchFailed(String errorStr) {
        mView.showProgress(false);
        mView.handlerSearchFailed(errorStr);
    }

    /**
     * Hides the progress indicator and passes the permission flag on.
     */
    @Override
    public void onLoadPermission( Boolean resultCode) {
        mView.showProgress(false);
        mView.handlerLoadPermission(resultCode);
    }

    /**
     * The result payload is untyped (Object) and reaches the view as is.
     */
    @Override
    public void onBackToSeaSuccess(Object result) {
        mView.showProgress(false);
        mView.handlerBackToSeaSuccess(result);
    }

    @Override
    public void onBackToSeaFailed(String msg) {
        mView.showProgress(false);
        // The view method is called by its own name, handlerBackToSeaFiled.
        mView.handlerBackToSeaFiled(msg);
    }

    @Override
    public void onReportToFileSuccess() {
        mView.showProgress(false);
        mView.handlerReportToFileSuccess();
    }

    @Override
    public void onReportToFileFailed(String msg) {
        mView.showProgress(false);
        mView.handlerReportToFileFailed(msg);
    }
}
