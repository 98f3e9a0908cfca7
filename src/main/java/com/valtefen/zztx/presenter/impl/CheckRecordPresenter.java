/*
 * Loads the check records for a project and check id, and sets customer confirmation for that
 * check, both through CheckRecordMode. Each request first shows progress on the view. Each of its
 * two callbacks hides the progress before passing the record list, a success notice or the failure
 * message to the view. Loading pairs with the onGetCheckRecord* callbacks, and confirming pairs
 * with onSetCustomerConfirm*.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.CheckRecord;
import com.valtefen.zztx.model.i.ICheckRecordModel;
import com.valtefen.zztx.model.impl.CheckRecordMode;
import com.valtefen.zztx.presenter.i.ICheckRecordPresenter;
import com.valtefen.zztx.presenter.listener.OnCheckRecordListener;
import com.valtefen.zztx.ui.view.ICheckRecordView;

import java.util.List;

public class CheckRecordPresenter implements ICheckRecordPresenter, OnCheckRecordListener {
    private ICheckRecordModel model;
    private ICheckRecordView view;

    public CheckRecordPresenter(ICheckRecordView view) {
        this.view = view;
        this.model= new CheckRecordMode(this);
    }

    @Override
    public void onDestroy() {
        // Only the model is released; the view field is not cleared.
        if(model!=null){
            model.onDestroy();
        }
    }

    @Override
    public void onGetCheckRecordFailed(String message) {
        view.showProgress(false);
        view.getCheckRecordFailed(message);
    }

    @Override
    public void onGetCheckRecordSuccess(List<CheckRecord> checkRecord) {
        view.showProgress(false);
        view.getCheckRecordSuccess(checkRecord);
    }

    @Override
    public void onSetCustomerConfirmSuccess(Object o) {
        // The result object is ignored, and the view is only told that confirmation succeeded.
        view.showProgress(false);
        view.handlerSetCustomerConfirmSucces();
    }

    @Override
    public void onSetCustomerConfirmFailed(String message) {
        view.showProgress(false);
        view.handlerSetCustomerConfirmFailed(message);
    }

    @Override
    public void getCheckRecord(long projectId, long checkId) {
        view.showProgress(true);
        model.loadCheckRecord(projectId,checkId);
    }

    @Override
    public void setCustomerConfirm(long projectId, long checkId) {
        view.showProgress(true);
        model.setCustomerConfirm(projectId,checkId);
    }
}
