/*
 * Contract for uploading a list of pictures, with a parcelable extra, a name, a target URL and an
 * operation code, and for cancelling the upload.
 */
package com.valtefen.zztx.model.i;

import android.os.Parcelable;

import com.valtefen.zztx.entity.BasePicture;

import java.util.List;

public interface IUploadPictureModel extends IBaseModel {
    void cancel();

    void upload(Parcelable extra, List<? extends BasePicture> pictures, String name, String url, int operation);
}
