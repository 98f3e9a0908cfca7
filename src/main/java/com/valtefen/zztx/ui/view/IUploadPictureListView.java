/*
 * An upload view receives each picture's outcome together with that picture, a completion call
 * with error text, and two separate progress toggles.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.BasePicture;

public interface IUploadPictureListView extends IBaseView {
    void handlerUploadCompleted(String error);

    void handlerUploadResult(boolean result, String error, BasePicture picture);

    void showUploadProgress(boolean isShow);

    void showProgress(boolean isShow);
}
