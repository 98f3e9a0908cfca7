/*
 * Declares how a view receives a record submission's success flag and error text.
 */
package com.valtefen.zztx.ui.view;

public interface INewChatView extends IBaseView {
    void handlerSubmitRecordResponse(boolean result, String error);
}
