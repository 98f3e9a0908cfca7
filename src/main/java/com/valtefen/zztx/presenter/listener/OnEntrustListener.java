/*
 * Single submit callback with a success flag and a message.
 */
package com.valtefen.zztx.presenter.listener;

public interface OnEntrustListener {
    void onSubmit(boolean b, String msg);
}
