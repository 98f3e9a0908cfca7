/*
 * Handles one staff member's fine form. Loading its data uses the inline progress indicator, while
 * save and submit each open a progress dialog with its own message. A FineModel created with this
 * presenter as listener does the work. It reports loading through onLoadData or onLoadDataFailed,
 * and the two writes through onSaveResponse or onSubmitResponse.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.fine.FineDetail;
import com.valtefen.zztx.entity.fine.PatrolFineData;
import com.valtefen.zztx.model.i.IFineModel;
import com.valtefen.zztx.model.impl.FineModel;
import com.valtefen.zztx.presenter.i.IFinePresenter;
import com.valtefen.zztx.presenter.listener.OnFineListener;
import com.valtefen.zztx.ui.view.IFineView;

public class FinePresenter implements IFinePresenter, OnFineListener {

    private IFineView mFineView;
    private IFineModel mFineModel;

    public FinePresenter(IFineView view) {
        this.mFineView = view;
        this.mFineModel = new FineModel(this);
    }

    @Override
    public void loadData(long staffId) {
        mFineView.showProgress(true);
        mFineModel.loadData(staffId);
    }

    @Override
    public void onLoadDataFailed(String message) {
        mFineView.showProgress(false);
        mFineView.showLoadDataFailed(message);
    }

    @Override
    public void onLoadData(PatrolFineData data) {
        mFineView.showProgress(false);
        mFineView.showLoadData(data);
    }

    @Override
    public void onDestroy() {
        if (mFineModel != null) {
            mFineModel.onDestroy();
        }
        mFineModel = null;
        mFineView = null;
    }

    /**
     * Both write callbacks close the dialog by passing false with a null message, then hand the
     * outcome to the save- or submit-specific view handler.
     */
    @Override
    public void onSaveResponse(boolean isSuccess, String message) {
        mFineView.showProgressDialog(false, null);
        mFineView.handlerSaveResponse(isSuccess, message);
    }

    @Override
    public void onSubmitResponse(boolean isSuccess, String message) {
        mFineView.showProgressDialog(false, null);
        mFineView.handlerSubmitResponse(isSuccess, message);
    }

    /**
     * Save and submit differ only in the dialog text and the model method called; both take the
     * same FineDetail.
     */
    @Override
    public void save(FineDetail fineDetail) {
        mFineView.showProgressDialog(true, "正在保存...");
        mFineModel.save(fineDetail);
    }

    @Override
    public void submit(FineDetail fineDetail) {
        mFineView.showProgressDialog(true, "正在提交...");
        mFineModel.submit(fineDetail);
    }
}
