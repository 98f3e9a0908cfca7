/*
 * Reports uploaded and not-yet-uploaded picture lists separately, each with its own error; both
 * lists accept any BasePicture subtype.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.BasePicture;

import java.util.ArrayList;

public interface OnPictureListListener {
    void onLoadUploadedList(ArrayList<? extends BasePicture> dataList);

    void onLoadUploadError(String msg);

    void onLoadNotUploadList(ArrayList<? extends BasePicture> dataList);

    void onLoadNotUploadError(String msg);
}
