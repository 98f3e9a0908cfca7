/*
 * Declares how a view is told of logout and of a message request's outcome.
 */
package com.valtefen.zztx.ui.view;

public interface IMyView extends IBaseView {

    void handlerLogout();

    void handlerMessageResponse(boolean result, String error);
}
