/*
 * Presenter for attendance punching. It drives a PunchModel created with this presenter as its
 * OnPunchListener and forwards the model's answers to an IPunchView. It uses two separate busy
 * indicators. Loads such as today's record, the nearest attendance point and outside punches use
 * showProgress. The three punch submissions use showProgressDialog, and onPunchResponse closes
 * that dialog for all of them. onDestroy releases the model and clears both fields, so it has to
 * be the last call made on the presenter.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.AttendancePoint;
import com.valtefen.zztx.entity.OutSidePunch;
import com.valtefen.zztx.entity.PunchRecord;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.model.i.IPunchModel;
import com.valtefen.zztx.model.impl.PunchModel;
import com.valtefen.zztx.presenter.i.IPunchPresenter;
import com.valtefen.zztx.presenter.listener.OnPunchListener;
import com.valtefen.zztx.ui.view.IPunchView;
import com.baidu.location.BDLocation;

import java.util.ArrayList;

public class PunchPresenter implements IPunchPresenter, OnPunchListener {

    private IPunchView mPunchView;
    private IPunchModel mPunchModel;

    public PunchPresenter(IPunchView view) {
        mPunchView = view;
        // The model receives this presenter as its listener, so every answer below arrives through
        // the OnPunchListener methods.
        mPunchModel = new PunchModel(this);
    }

    @Override
    public void getTodayPunchRecord() {
        mPunchView.showProgress(true);
        mPunchModel.loadTodayPunchRecord();
    }

    @Override
    public void punchIn(User user, BDLocation location, String address, String savePath) {
        // Submissions open a dialog instead of the inline progress indicator, and onPunchResponse
        // is the only callback here that closes it.
        mPunchView.showProgressDialog(true);
        mPunchModel.submitPunchIn(user, location, address, savePath);
    }

    @Override
    public void punchOut(User user, BDLocation location, String address, String savePath) {
        mPunchView.showProgressDialog(true);
        mPunchModel.submitPunchOut(user, location, address, savePath);
    }

    @Override
    public void punchOutside(User user, BDLocation location, String address, String savePath) {
        mPunchView.showProgressDialog(true);
        // An outside punch goes to submitFieldPunch but ends in the same onPunchResponse callback
        // as punching in and out.
        mPunchModel.submitFieldPunch(user, location, address, savePath);
    }

    @Override
    public void getCloseAttendancePoint(BDLocation location) {
        mPunchView.showProgress(true);
        // This overload takes a location and starts the lookup; the AttendancePoint overload
        // further down is the callback that delivers its answer.
        mPunchModel.getCloseAttendancePoint(location);
    }

    @Override
    public void getOutsidePunch(String date) {
        mPunchView.showProgress(true);
        mPunchModel.getOutsidePunch(date);
    }

    @Override
    public void onGetPunchRecordSuccess(PunchRecord record) {
        mPunchView.showProgress(false);
        mPunchView.setPunchRecord(record);
    }

    @Override
    public void onGetPunchRecordFailed(String message) {
        mPunchView.showProgress(false);
        mPunchView.handlerGetPunchRecordFailed(message);
    }

    /**
     * The one callback shared by punchIn, punchOut and punchOutside; isSuccess and message go to
     * the view unchanged.
     */
    @Override
    public void onPunchResponse(boolean isSuccess, String message) {
        mPunchView.showProgressDialog(false);
        mPunchView.handlerPunchResponse(isSuccess, message);
    }

    @Override
    public void getCloseAttendancePoint(AttendancePoint point) {
        mPunchView.showProgress(false);
        mPunchView.handlerGetCloseAttendancePoint(point);
    }

    @Override
    public void getCloseAttendancePointFailed(String message) {
        mPunchView.showProgress(false);
        mPunchView.handlerGetCloseAttendancePointFailed(message);
    }

    @Override
    public void geOutsidePunch(ArrayList<OutSidePunch> result) {
        mPunchView.showProgress(false);
        mPunchView.handlerGeOutsidePunch(result);
    }

    @Override
    public void geOutsidePunchFailed(String message) {
        mPunchView.showProgress(false);
        mPunchView.handlerGeOutsidePunchFailed(message);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run a second time, because the first run sets mPunchModel
        // to null.
        if (mPunchModel != null) {
            mPunchModel.onDestroy();
        }
        mPunchView = null;
        mPunchModel = null;
    }
}
