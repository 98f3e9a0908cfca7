/*
 * Loads an organization's cameras through CameraListModel and hands the resulting list to the
 * view's adapter, showing progress while the request runs. The model reports through onResponse or
 * onResponseError, and both clear the progress indicator first.
 */
package com.valtefen.zztx.presenter.impl;

import com.valtefen.zztx.entity.CameraInfo;
import com.valtefen.zztx.model.i.ICameraListModel;
import com.valtefen.zztx.model.impl.CameraListModel;
import com.valtefen.zztx.presenter.i.ICameraListPresenter;
import com.valtefen.zztx.presenter.listener.OnCameraListListener;
import com.valtefen.zztx.ui.view.ICameraListView;

import java.util.ArrayList;

/**
 * 摄像头列表
 */

public class CameraListPresenter implements ICameraListPresenter, OnCameraListListener{

    private ICameraListModel mCameraListModel;
    private ICameraListView mCameraListView;

    public CameraListPresenter(ICameraListView cameraListView) {
        this.mCameraListView = cameraListView;
        mCameraListModel = new CameraListModel(this);
    }

    @Override
    public void getCameraList(int organizationId) {
        mCameraListView.showProgress(true);
        mCameraListModel.loadCameraList(organizationId);
    }

    @Override
    public void onResponse(ArrayList<CameraInfo> cameras) {
        mCameraListView.showProgress(false);
        // The list is passed on as received, with no copying or filtering here.
        mCameraListView.setAdapter(cameras);
    }

    @Override
    public void onResponseError(String msg) {
        mCameraListView.showProgress(false);
        mCameraListView.setResponseError(msg);
    }

    @Override
    public void onDestroy() {
        // The model is used without a null check and both fields are nulled afterwards, so call
        // this once and call nothing else after it.
        mCameraListModel.onDestroy();
        mCameraListModel = null;
        mCameraListView = null;
    }
}
