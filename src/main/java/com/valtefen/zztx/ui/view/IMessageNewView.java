/*
 * Callbacks for a loaded MyMessage, a progress dialog, and save and submit outcomes reported as
 * isOK flags with messages.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.MyMessage;

public interface IMessageNewView extends IBaseView {
    void handlerLoadSuccess(MyMessage myMessage);

    void showProgressDialog(boolean show);

    void handlerSave(boolean isOK, String message);
    void handlerSubmit(boolean isOK, String message);
}
