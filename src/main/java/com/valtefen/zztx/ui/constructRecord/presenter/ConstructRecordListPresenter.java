/*
 * Connects the construct-record list view to ConstructRecordListModel. Each request method turns
 * progress on and delegates to the model. The model answers through the listener callbacks here,
 * which turn progress off and pass lists or error messages to the matching view handler. A first
 * load, filtered or by customer, and the next-page request report through separate callbacks, so
 * the view can tell a replacement list from an appended one.
 */
package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.entity.constructRecord.ConstructLog;
import com.valtefen.zztx.ui.constructRecord.listener.OnConstructRecordListListener;
import com.valtefen.zztx.ui.constructRecord.model.ConstructRecordListModel;
import com.valtefen.zztx.ui.constructRecord.model.IConstructRecordListModel;
import com.valtefen.zztx.ui.constructRecord.view.IConstructRecordListView;

import java.util.List;

public class ConstructRecordListPresenter implements IConstructRecordListPresenter, OnConstructRecordListListener {
    private IConstructRecordListView mView;
    private IConstructRecordListModel mModel;

    public ConstructRecordListPresenter(IConstructRecordListView mView) {
        this.mView = mView;
        mModel = new ConstructRecordListModel(this);
    }

    @Override
    public void onDestroy() {
        // Lets the model release its pending work when the view goes away.
        if (mModel != null)
            mModel.onDestroy();
    }

    @Override
    public void onGetConstructRecordListSuccess(List<ConstructLog> constructLogs) {
        mView.showProgress(false);
        mView.handlerGetConstructRecordListSuccess(constructLogs);
    }

    @Override
    public void onGetConstructRecordListFailed(String error) {
        mView.showProgress(false);
        mView.handlerGetConstructRecordListFailed(error);
    }

    /**
     * Result of getNext, kept apart from the first-page callbacks so the view can append these
     * rows.
     */
    @Override
    public void onGetNextSuccess(List<ConstructLog> constructLogs) {
        mView.showProgress(false);
        mView.handlerGetNextSuccess(constructLogs);
    }

    @Override
    public void onGetNextFailed(String error) {
        mView.showProgress(false);
        mView.handlerGetNextFailed(error);
    }

    /**
     * Passes the filters straight to the model, which keeps any paging state.
     */
    @Override
    public void getConstructRecordList(String keyWords, String startDate, String endDate, String workPost, int createUserId) {
        mView.showProgress(true);
        mModel.getConstructRecordList(keyWords, startDate, endDate, workPost, createUserId);
    }

    /**
     * Progress is shown before the model decides whether another page exists.
     */
    @Override
    public void getNext() {
        mView.showProgress(true);
        mModel.getNext();
    }

    /**
     * Loads records for one customer and reports through the same success and failure callbacks as
     * getConstructRecordList.
     */
    @Override
    public void getConstructRecordListById(long customerId) {
        mView.showProgress(true);
        mModel.getConstructRecordListById(customerId);
    }


}
