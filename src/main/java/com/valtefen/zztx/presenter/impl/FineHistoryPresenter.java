/*
 * Loads the fine history for one customer id. getFineHistory shows progress and asks a
 * FineHistoryModel, which answers through onSuccess with a list of fine details or onError with a
 * message. Both callbacks hide progress before updating the view.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.fine.FineDetail;
import com.valtefen.zztx.model.i.IFineHistoryModel;
import com.valtefen.zztx.model.impl.FineHistoryModel;
import com.valtefen.zztx.presenter.i.IFineHistoryPresenter;
import com.valtefen.zztx.presenter.listener.OnFineHistoryListener;
import com.valtefen.zztx.ui.view.IFineHistoryView;

import java.util.List;

/**
 * 处罚历史记录
 */

public class FineHistoryPresenter implements IFineHistoryPresenter, OnFineHistoryListener {

    private IFineHistoryView mFineHistoryView;
    private IFineHistoryModel mFineHistoryModel;

    public FineHistoryPresenter(IFineHistoryView view) {
        mFineHistoryView = view;
        mFineHistoryModel = new FineHistoryModel(this);
    }

    @Override
    public void getFineHistory(int customerId) {
        mFineHistoryView.showProgress(true);
        mFineHistoryModel.load(customerId);
    }

    /**
     * Destroys the model and clears both references; a repeated call finds mFineHistoryModel null
     * and skips the model.
     */
    @Override
    public void onDestroy() {
        if (mFineHistoryModel != null) {
            mFineHistoryModel.onDestroy();
        }
        mFineHistoryModel = null;
        mFineHistoryView = null;
    }

    @Override
    public void onError(String message) {
        mFineHistoryView.showProgress(false);
        mFineHistoryView.handlerLoadFailed(message);
    }

    /**
     * The list goes to the view as received; no filtering or empty check happens here.
     */
    @Override
    public void onSuccess(List<FineDetail> list) {
        mFineHistoryView.showProgress(false);
        mFineHistoryView.handlerLoadData(list);
    }
}
