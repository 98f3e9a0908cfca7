/*
 * Connects a work-report model to one of two views: a report list view or a new/edit report view,
 * chosen by which constructor is used. Each request method turns on that view's progress indicator
 * and forwards to the model, which is built with this presenter as its callback target. The
 * matching callback turns the indicator off and hands the result to the same view. Only the view
 * given to the constructor is set, so list calls need a list-view presenter and form calls need a
 * new-report presenter.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.WorkReport;
import com.valtefen.zztx.model.i.IWorkReportModel;
import com.valtefen.zztx.model.impl.WorkReportModel;
import com.valtefen.zztx.presenter.i.IWorkReportPresenter;
import com.valtefen.zztx.presenter.listener.OnWorkReportListener;
import com.valtefen.zztx.ui.view.INewWorkReportView;
import com.valtefen.zztx.ui.view.IWorkReportListView;

public class WorkReportPresenter implements IWorkReportPresenter, OnWorkReportListener {

    /**
     * Set only by the list-view constructor and null otherwise.
     */
    private IWorkReportListView mWorkReportListView;
    /**
     * Set only by the new-report constructor and null otherwise.
     */
    private INewWorkReportView mNewWorkReportView;
    private IWorkReportModel model;

    public WorkReportPresenter(IWorkReportListView workReportListView) {
        mWorkReportListView = workReportListView;
        model = new WorkReportModel(this);
    }

    public WorkReportPresenter(INewWorkReportView newWorkReportView) {
        mNewWorkReportView = newWorkReportView;
        model = new WorkReportModel(this);
    }


    /**
     * Progress stays on until onWorkReport(PageResult) or onWorkReportFailed runs.
     */
    @Override
    public void getWorkReportList(int page, int pageSize) {
        mWorkReportListView.showProgress(true);
        model.loadWorkReportList(page, pageSize);
    }

    @Override
    public void save(WorkReport workReport) {
        mNewWorkReportView.showProgressDialog(true);
        model.save(workReport);
    }

    /**
     * Uses the inline progress indicator, which onWorkReport(WorkReport) turns off; save, submit,
     * delete and update use the progress dialog instead.
     */
    @Override
    public void getWorkReport(long id) {
        mNewWorkReportView.showProgress(true);
        model.loadWorkReport(id);
    }

    @Override
    public void submit(long id) {
        mNewWorkReportView.showProgressDialog(true);
        model.submit(id);
    }

    @Override
    public void delete(long id) {
        mNewWorkReportView.showProgressDialog(true);
        model.delete(id);
    }

    @Override
    public void update(WorkReport workReport) {
        mNewWorkReportView.showProgressDialog(true);
        model.update(workReport);
    }

    @Override
    public void onWorkReport(PageResult<WorkReport> workReportPageResult) {
        mWorkReportListView.showProgress(false);
        mWorkReportListView.handlerWorkReportList(workReportPageResult);
    }

    @Override
    public void onWorkReportFailed(String msg) {
        // This is the only callback that checks its view for null, so a failure on a form-view
        // presenter or after onDestroy is silently ignored.
        if (mWorkReportListView != null) {
            mWorkReportListView.showProgress(false);
            mWorkReportListView.handlerWorkReportListFailed(msg);
        }
    }

    @Override
    public void onSubmit(boolean b, String msg) {
        mNewWorkReportView.showProgressDialog(false);
        mNewWorkReportView.handlerSubmit(b, msg);
    }

    @Override
    public void onSave(boolean b, String msg) {
        mNewWorkReportView.showProgressDialog(false);
        mNewWorkReportView.handlerSave(b, msg);
    }

    @Override
    public void onWorkReport(WorkReport data) {
        mNewWorkReportView.showProgress(false);
        mNewWorkReportView.handlerLoadSuccess(data);
    }

    /**
     * The model field is nulled here, so the presenter cannot be reused after this call.
     */
    @Override
    public void onDestroy() {
        model.onDestroy();
        model = null;
        mNewWorkReportView = null;
        mWorkReportListView = null;
    }
}
