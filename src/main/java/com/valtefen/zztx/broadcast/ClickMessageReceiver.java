/*
 * Handles the broadcast sent when the user taps a push notification posted by
 * BaiduPushMessageReceiver, and picks the screen to open from the classes registered in that
 * receiver's static listeners map. Nothing opens while MyMessageListActivity is registered. With
 * MainActivity registered, MessageNewActivity opens in a new task; otherwise the app starts
 * through SplashActivity with the MY_MESSAGE action.
 */
package com.valtefen.zztx.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valtefen.zztx.listener.OnNotificationListener;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.app.SplashActivity;
import com.valtefen.zztx.ui.msg.MessageNewActivity;
import com.valtefen.zztx.ui.my.MyMessageListActivity;

import java.lang.ref.WeakReference;

public class ClickMessageReceiver extends BroadcastReceiver {
    /**
     * This must match the action of the pending intent built in
     * BaiduPushMessageReceiver.onMessage, because that intent is how a tap reaches this receiver.
     */
    public static final String NOTIFICATION_CLICK = "com.valtefen.zztx.pushservice.action.notification.CLICK";

    private static final String TAG = "ClickMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (NOTIFICATION_CLICK.equals(action)) {
            Log.d(TAG, "onNotificationClicked");
            WeakReference<OnNotificationListener> softReference = BaiduPushMessageReceiver.listeners.get(MyMessageListActivity.class);
            Log.d(TAG, "softReference MyMessageListActivity " + softReference);
            Intent mainIntent = new Intent();
            //如果 对于 MyMessageListActivity 存在 监听，不打开新页面。
            if (BaiduPushMessageReceiver.listeners.containsKey(MyMessageListActivity.class)) {
                return;
            } else {
                Log.d(TAG, "softReference MainActivity " + softReference);
                if (BaiduPushMessageReceiver.listeners.containsKey(MainActivity.class)) {
                    Log.d(TAG, "listener " + BaiduPushMessageReceiver.listeners.get(MainActivity.class).get());
                    mainIntent.setClass(context, MessageNewActivity.class);
                    // NEW_TASK is needed because a receiver context has no activity task of its
                    // own.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    //启动 app
                    mainIntent.setClass(context, SplashActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.setAction("com.valtefen.zztx.action.MY_MESSAGE");
                }

                context.startActivity(mainIntent);
            }
        }
    }

}
