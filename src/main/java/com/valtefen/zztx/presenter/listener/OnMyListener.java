/*
 * Callbacks for logout and for one boolean-flagged response with message.
 */
package com.valtefen.zztx.presenter.listener;

public interface OnMyListener {
    void onLogout();

    void onResponse(boolean isSuccess, String msg);
}
