/*
 * Presenter that passes picture uploads to an UploadPictureModel and relays the outcome to the
 * view. Each picture's result arrives in onUploadResult, while onUploadCompleted hides the upload
 * progress and reports the end of the whole upload. Because onDestroy clears the model, the null
 * checks on it turn upload and onUploadCompleted into no-ops after destruction.
 */
package com.valtefen.zztx.presenter.impl;

import android.os.Parcelable;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.model.i.IUploadPictureModel;
import com.valtefen.zztx.model.impl.UploadPictureModel;
import com.valtefen.zztx.presenter.i.IUploadPicturePresenter;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.ui.view.IUploadPictureListView;

import java.util.List;

public class UploadPicturePresenter implements IUploadPicturePresenter, OnUploadPictureListener {

    private IUploadPictureListView mUploadPictureView;
    private IUploadPictureModel mUploadPictureModel;

    public UploadPicturePresenter(IUploadPictureListView view) {
        mUploadPictureView = view;
        // The model gets this presenter as its listener, so results come back through
        // onUploadResult and onUploadCompleted.
        mUploadPictureModel = new UploadPictureModel(this);
    }

    @Override
    public void onUploadResult(boolean isSuccess, String msg, BasePicture picture) {
        // Passes one result straight through with no progress change; only onUploadCompleted hides
        // the indicator.
        mUploadPictureView.handlerUploadResult(isSuccess, msg, picture);
    }

    @Override
    public void onUploadCompleted(String msg) {
        // The model field serves as the alive flag: after onDestroy it is null, and the view is
        // not touched.
        if (mUploadPictureModel != null) {
            mUploadPictureView.showUploadProgress(false);
            mUploadPictureView.handlerUploadCompleted(msg);
        }
    }

    @Override
    public void upload(Parcelable data, List<? extends BasePicture> pictures, String url, String name, int method) {
        if (mUploadPictureModel != null) {
            mUploadPictureView.showUploadProgress(true);
        }
        if (mUploadPictureModel != null) {
            // data, url, name and method go to the model as given; the presenter does not
            // interpret them.
            mUploadPictureModel.upload(data, pictures, url, name, method);
        }
    }

    @Override
    public void cancel() {
        mUploadPictureModel.cancel();
    }

    @Override
    public void onDestroy() {
        if (mUploadPictureModel != null) {
            mUploadPictureModel.onDestroy();
        }
        mUploadPictureView = null;
        mUploadPictureModel = null;
    }
}
