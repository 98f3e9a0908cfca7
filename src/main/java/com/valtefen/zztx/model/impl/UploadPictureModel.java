/*
 * Starts picture uploads on a background UploadPictureThread. The thread is built from the owning
 * object, the pictures, the target URL, a type name and a folder type, and reports to the listener
 * passed to the constructor. Only the most recently started thread is held, so cancel reaches only
 * that one; onDestroy does nothing.
 */
package com.valtefen.zztx.model.impl;

import android.os.Parcelable;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.model.i.IUploadPictureModel;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.tools.UploadPictureThread;

import java.util.List;

public class UploadPictureModel implements IUploadPictureModel {
    private OnUploadPictureListener mUploadPictureListener;
    private String TAG = UploadPictureModel.class.getSimpleName();
    private UploadPictureThread uploadPictureThread;

    public UploadPictureModel(OnUploadPictureListener mUploadPictureListener) {
        this.mUploadPictureListener = mUploadPictureListener;
    }

    @Override
    public void upload(Parcelable object, List<? extends BasePicture> pictures, String urlUpload,
                       String typeName, int folderType) {
        uploadPictureThread = new UploadPictureThread(object, pictures, urlUpload, typeName, folderType, mUploadPictureListener);
        uploadPictureThread.start();
    }

    @Override
    public void cancel() {
        // Covers a call to cancel made before any upload has been started.
        if (null != uploadPictureThread) {
            uploadPictureThread.cancel();
        }
    }

    @Override
    public void onDestroy() {

    }
}
