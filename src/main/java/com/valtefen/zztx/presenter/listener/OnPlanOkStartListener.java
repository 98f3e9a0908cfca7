/*
 * Single callback carrying the isOkStart flag and a message.
 */
package com.valtefen.zztx.presenter.listener;

public interface OnPlanOkStartListener {
    void onResponse(boolean isOkStart, String msg);
}
