/*
 * Single callback carrying the isOkFinish flag and a message.
 */
package com.valtefen.zztx.presenter.listener;

public interface OnPlanOkFinishListener {
    void onResponse(boolean isOkFinish, String msg);
}
