/*
 * Separate error callbacks for the old, new and again password fields, plus one outcome callback
 * with an isOK flag.
 */
package com.valtefen.zztx.ui.view;

public interface IEditPasswordView extends IBaseView {
    void oldPwdError(String message);

    void newPwdError(String message);

    void againPwdError(String message);
    void handlerResponse(boolean isOK, String message);
}
