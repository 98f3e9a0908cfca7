/*
 * Receives a ComplainDetail load result or its error, and a submit outcome as an isOK flag with a
 * message.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.ComplainDetail;

public interface IComplainDetailView extends IBaseView {
    void handlerLoadData(ComplainDetail complainDetail);
    void handlerLoadFailed(String error);
    void handlerSubmit(boolean isOK, String message);
}
