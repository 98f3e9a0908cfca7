/*
 * Serves two evaluation screens from one class. One is a paged customer list split into appraised
 * and not-yet-appraised customers; the other is a single appraisal screen that checks state, loads
 * a template or existing detail, and submits ratings. Each constructor fills only one of the two
 * view fields, and both share one EvaluateModel created with this presenter as listener. Requests
 * show progress on their view and the model's callbacks hide it before passing data or a message
 * on.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.EvaluateMaster;
import com.valtefen.zztx.model.i.IEvaluateModel;
import com.valtefen.zztx.model.impl.EvaluateModel;
import com.valtefen.zztx.presenter.i.IEvaluatePresenter;
import com.valtefen.zztx.presenter.listener.OnEvaluateListener;
import com.valtefen.zztx.ui.view.IAppraisalCustomerListView;
import com.valtefen.zztx.ui.view.IEvaluateView;

import java.util.ArrayList;

public class EvaluatePresenter implements IEvaluatePresenter, OnEvaluateListener {

    private IEvaluateModel mModel;
    private IEvaluateView mAppraisalView;
    private IAppraisalCustomerListView mCustomerListView;

    /**
     * Appraisal-screen constructor: mCustomerListView stays null, so only the appraisal methods
     * and their callbacks may be used with this instance.
     */
    public EvaluatePresenter(IEvaluateView mAppraisalView) {
        this.mAppraisalView = mAppraisalView;
        this.mModel = new EvaluateModel(this);
    }

    /**
     * Customer-list constructor: mAppraisalView stays null, so only the list and paging methods
     * and their callbacks may be used with this instance.
     */
    public EvaluatePresenter(IAppraisalCustomerListView mCustomerListView) {
        this.mCustomerListView = mCustomerListView;
        this.mModel = new EvaluateModel(this);
    }

    @Override
    public void getAppraisalCustomerList(String keyword) {
        this.mCustomerListView.showProgress(true);
        this.mModel.loadAppraisalCustomerList(keyword);
    }

    @Override
    public void getNotAppraisalCustomerList(String keyword) {
        this.mCustomerListView.showProgress(true);
        this.mModel.loadNotAppraisalCustomerList(keyword);
    }

    /**
     * Asks the model for the next page; the answer arrives as onLoadNextData, onLoadNextDataFailed
     * or onNotNextData, and each of those hides the progress shown here.
     */
    @Override
    public void loadNextCustomerListData() {
        this.mCustomerListView.showProgress(true);
        this.mModel.loadNextCustomerListData();
    }

    /**
     * Unlike the other appraisal requests this shows no progress, and its callbacks
     * onLoadAppraisalState and onLoadAppraisalStateFailed leave progress untouched as well.
     */
    @Override
    public void getAppraisalState(int id) {
        this.mModel.loadAppraisalState(id);
    }

    @Override
    public void getAppraisalTemp(int id) {
        this.mAppraisalView.showProgress(true);
        this.mModel.loadAppraisalTemp(id);
    }

    @Override
    public void getAppraisalDetail(int id) {
        this.mAppraisalView.showProgress(true);
        this.mModel.loadAppraisalDetail(id);
    }

    /**
     * Submitting uses the blocking progress dialog rather than inline progress; onSubmitSuccess
     * closes it for both outcomes, since it carries the isSuccess flag.
     */
    @Override
    public void saveAppraisal(ArrayList<EvaluateMaster> list) {
        this.mAppraisalView.showProgressDialog(true);
        this.mModel.submitAppraisal(list);
    }

    /**
     * The four page accessors keep no state here and only forward to the model.
     */
    @Override
    public void setTotalPage(int totalPage) {
        this.mModel.setTotalPage(totalPage);
    }

    @Override
    public int getTotalPage() {
        return this.mModel.getTotalPage();
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.mModel.setCurrentPage(currentPage);
    }

    @Override
    public int getCurrentPage() {
        return this.mModel.getCurrentPage();
    }

    @Override
    public void onLoadCustomerList(ArrayList<Customer> list) {
        this.mCustomerListView.showProgress(false);
        this.mCustomerListView.handlerLoadCustomerList(list);
    }

    @Override
    public void onLoadCustomerListFailed(String message) {
        this.mCustomerListView.showProgress(false);
        this.mCustomerListView.handlerLoadCustomerListFailed(message);
    }

    @Override
    public void onLoadNextData(ArrayList<Customer> list) {
        this.mCustomerListView.showProgress(false);
        this.mCustomerListView.handlerLoadNextData(list);
    }

    @Override
    public void onLoadNextDataFailed(String message) {
        this.mCustomerListView.showProgress(false);
        this.mCustomerListView.handlerLoadNextDataFailed(message);
    }

    /**
     * End of paging: progress is hidden and the view is told there is nothing further to load.
     */
    @Override
    public void onNotNextData() {
        this.mCustomerListView.showProgress(false);
        this.mCustomerListView.handlerNotNextData();
    }

    @Override
    public void onLoadAppraisalState(boolean isAppraisal) {
        this.mAppraisalView.handlerLoadAppraisalState(isAppraisal);
    }

    @Override
    public void onLoadAppraisalStateFailed(String message) {
        this.mAppraisalView.handlerLoadAppraisalStateFailed(message);
    }

    @Override
    public void onLoadAppraisalTemp(ArrayList<EvaluateMaster> list) {
        this.mAppraisalView.showProgress(false);
        this.mAppraisalView.handlerLoadAppraisalTemp(list);
    }

    @Override
    public void onLoadAppraisalTempFailed(String message) {
        this.mAppraisalView.showProgress(false);
        this.mAppraisalView.handlerLoadAppraisalTempFailed(message);
    }

    @Override
    public void onLoadAppraisalDetail(ArrayList<EvaluateMaster> list) {
        this.mAppraisalView.showProgress(false);
        this.mAppraisalView.handlerLoadAppraisalDetail(list);
    }

    @Override
    public void onLoadAppraisalDetailFailed(String message) {
        this.mAppraisalView.showProgress(false);
        this.mAppraisalView.handlerLoadAppraisalDetailFailed(message);
    }

    @Override
    public void onSubmitSuccess(boolean isSuccess, String message) {
        this.mAppraisalView.showProgressDialog(false);
        this.mAppraisalView.handlerSubmitSuccess(isSuccess, message);
    }


    /**
     * Destroys the model when present and clears all three references, including whichever view
     * field was already null.
     */
    @Override
    public void onDestroy() {
        if (this.mModel != null)
            this.mModel.onDestroy();
        this.mModel = null;
        this.mCustomerListView = null;
        this.mAppraisalView = null;
    }
}
