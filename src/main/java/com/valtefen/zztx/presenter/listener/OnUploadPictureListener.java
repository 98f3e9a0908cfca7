/*
 * Reports a picture upload's outcome along with the picture, and a separate completion message.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.BasePicture;

public interface OnUploadPictureListener {
    void onUploadResult(boolean isSuccess, String msg, BasePicture picture);

    void onUploadCompleted(String msg);
}
