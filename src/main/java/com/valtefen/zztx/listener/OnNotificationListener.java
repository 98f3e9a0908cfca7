/*
 * Callback contract for delivering a push message with its type string, and for reporting whether
 * the receiver is resumed.
 */
package com.valtefen.zztx.listener;

import android.content.Context;

import com.valtefen.zztx.entity.PushMessage;

public interface OnNotificationListener {
    void onMessage(Context context, PushMessage pushMessage, String type);

    boolean isResume();
}
