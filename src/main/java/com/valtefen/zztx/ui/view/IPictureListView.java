/*
 * A view is fed two separate picture lists, not uploaded and uploaded, and each list has its own
 * error method. Both lists accept any BasePicture subtype.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.BasePicture;

import java.util.ArrayList;

public interface IPictureListView extends IBaseView {
    void handlerLoadNotUploadList(ArrayList<? extends BasePicture> notUploadList);

    void handlerLoadUploadedList(ArrayList<? extends BasePicture> uploadedList);

    void handlerLoadNotUploadError(String error);

    void handlerLoadUploadedError(String error);
}
