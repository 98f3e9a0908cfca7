/*
 * Connects the new-construct-record view to ConstructRecordNewModel. Four requests (customer info
 * for a date, description options, stop reasons and saving a record) each show progress and
 * delegate to the model. The model reports each outcome through a separate pair of listener
 * callbacks here. Each callback hides progress and forwards the data or error to the view handler
 * of the same name. onDestroy passes teardown on to the model.
 */
package com.valtefen.zztx.ui.constructRecord.presenter;

import com.valtefen.zztx.entity.constructRecord.ConstructRecord;
import com.valtefen.zztx.entity.constructRecord.RelevanceInfo;
import com.valtefen.zztx.ui.constructRecord.listener.OnConstructRecordNewListener;
import com.valtefen.zztx.ui.constructRecord.model.ConstructRecordNewModel;
import com.valtefen.zztx.ui.constructRecord.model.IConstructRecordNewModel;
import com.valtefen.zztx.ui.constructRecord.view.IConstructRecordNewView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConstructRecordNewPresenter implements IConstructRecordNewPresenter, OnConstructRecordNewListener {
    private IConstructRecordNewView mView;
    private IConstructRecordNewModel mModel;


    public ConstructRecordNewPresenter(IConstructRecordNewView view) {
        mView = view;
        // This presenter is the model's listener, so every model result comes back through the
        // callbacks below.
        mModel = new ConstructRecordNewModel(this);
    }

    @Override
    public void onDestroy() {
        // The null check lets teardown run safely even if the model field is empty.
        if(mModel != null){
            mModel.onDestroy();
        }
    }

    @Override
    public void getCustomerInfo(int customerId, Date recordDate) {
        // Customer id and record date go to the model together; the result arrives in
        // onGetCustomerInfoSuccess or onGetCustomerInfoFailed.
        mView.showProgress(true);
        mModel.getCustomerInfo(customerId,recordDate);
    }

    @Override
    public void getConstructDistcript() {
        mView.showProgress(true);
        mModel.getConstructDistcript();
    }

    /**
     * The record is handed to the model as given; the presenter neither validates nor copies it.
     */
    @Override
    public void saveConstructRecord(ConstructRecord constructRecord) {
        mView.showProgress(true);
        mModel.saveConstructRecord(constructRecord);
    }

    @Override
    public void getStopReason() {
        mView.showProgress(true);
        mModel.getStopReason();
    }

    @Override
    public void onGetCustomerInfoSuccess(RelevanceInfo relevanceInfo) {
        mView.showProgress(false);
        mView.handlerGetCustomerInfoSuccess(relevanceInfo);
    }

    @Override
    public void onGetCustomerInfoFailed(String error) {
        mView.showProgress(false);
        mView.handlerGetCustomerInfoFailed(error);
    }

    /**
     * The description options arrive as an ArrayList and reach the view without change.
     */
    @Override
    public void onGetConstructDiscriptSuccess(ArrayList<String> strings) {
        mView.showProgress(false);
        mView.handlerGetConstructDiscriptSuccess(strings);
    }

    @Override
    public void onGetConostructDiscriptFailed(String error) {
        mView.showProgress(false);
        mView.handlerGetConostructDiscriptFailed(error);
    }

    @Override
    public void onSaveConstructRecordSuccess(Object object) {
        mView.showProgress(false);
        mView.handlerSaveConstructRecordSuccess(object);
    }

    @Override
    public void onSaveConstructRecordFailed(String error) {
        mView.showProgress(false);
        mView.handlerSaveConstructRecordFailed(error);
    }

    /**
     * Stop reasons come as a List of strings, unlike the ArrayList used for descriptions.
     */
    @Override
    public void onGetStopReasonSuccess(List<String> data) {
        mView.showProgress(false);
        mView.handlerGetStopReasonSuccess(data);
    }

    /**
     * Each failure callback also clears progress, so a failed request never leaves the indicator
     * spinning.
     */
    @Override
    public void onGetStopReasonFailed(String error) {
        mView.showProgress(false);
        mView.handlerGetStopReasonFailed(error);
    }
}
