// Stand-in for the Baidu push SDK's PushManager. startWork binds at once: it records the binding,
// with ids derived from the package name and api key, and broadcasts the bind result to the app's
// PushMessageReceiver; stopWork drops the binding and broadcasts the unbind result.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static String sChannelId;

    public static void startWork(Context context, int loginType, String apiKey) {
        UUID id = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + apiKey).getBytes());
        sChannelId = Long.toString(id.getMostSignificantBits() & Long.MAX_VALUE);
        context.sendBroadcast(result(context, PushMessageReceiver.METHOD_BIND)
                .putExtra(PushMessageReceiver.EXTRA_APP_ID, apiKey)
                .putExtra(PushMessageReceiver.EXTRA_USER_ID, Long.toString(id.getLeastSignificantBits() & Long.MAX_VALUE))
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, sChannelId));
    }

    public static void stopWork(Context context) {
        if (sChannelId != null) {
            sChannelId = null;
            context.sendBroadcast(result(context, PushMessageReceiver.METHOD_UNBIND));
        }
    }

    private static Intent result(Context context, String method) {
        return new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_METHOD, method)
                .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, Long.toString(System.currentTimeMillis()));
    }
}
