/*
 * Callbacks a view receives when a customer photo action or a picture upload succeeds or fails,
 * each passing one string.
 */
package com.valtefen.zztx.ui.headPic.view;

import com.valtefen.zztx.ui.view.IBaseView;

public interface IHeadPicView extends IBaseView {
    void handlerCustomerPhotoSuccess(String message);

    void hanldercustomerPhotoFailed(String message);

    void handlerPicUploadSuccess(String path);

    void handlerPicUploadFailed(String message);
}
