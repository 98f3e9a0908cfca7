/*
 * An overall result plus separate error callbacks for the old, new and repeated password.
 */
package com.valtefen.zztx.presenter.listener;

public interface OnEditPasswordListener {
    void onResponse(boolean result, String msg);
    void onOldPwdError(String msg);
    void onNewPwdError(String msg);
    void onAgainPwdError(String msg);
}
