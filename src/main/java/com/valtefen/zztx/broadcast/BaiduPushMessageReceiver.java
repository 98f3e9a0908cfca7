/*
 * Receives push events from the Baidu push SDK and turns pass-through messages into notifications,
 * an app-icon badge and stored PushMessage records. Screens register through addListener in a
 * static map keyed by their class, and onMessage forwards each parsed message to every listener
 * that is still alive. A resumed MyMessageListActivity listener suppresses the system
 * notification; otherwise a notification with the fixed id 1 is posted, and tapping it broadcasts
 * to ClickMessageReceiver. Each message also asks MessageNewPresenter for the message list, and
 * handlerMessageList sets the badge from the record count it returns.
 */
package com.valtefen.zztx.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.PushMessageDao;
import com.valtefen.zztx.entity.MessageNewEntity;
import com.valtefen.zztx.entity.MessageNewResult;
import com.valtefen.zztx.entity.PushMessage;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.listener.OnNotificationListener;
import com.valtefen.zztx.presenter.i.IMessageNewPresonter;
import com.valtefen.zztx.presenter.impl.MessageNewPresenter;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.app.SplashActivity;
import com.valtefen.zztx.ui.my.MyMessageListActivity;
import com.valtefen.zztx.ui.view.IMessageListView;
import com.android.common.http.ResponseError;
import com.android.common.util.JsonUtil;
import com.baidu.android.pushservice.PushMessageReceiver;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BaiduPushMessageReceiver extends PushMessageReceiver implements IMessageListView {

    public static final String TAG = "BaiduPushMessageReceiver";
    /**
     * The map is keyed by listener class, so a second instance of a class replaces the first. Weak
     * references let registered activities be collected even if removeListener is never called.
     */
    public static HashMap<Class<?>, WeakReference<OnNotificationListener>> listeners = new HashMap<Class<?>, WeakReference<OnNotificationListener>>(2);

    public static void addListener(OnNotificationListener listener) {
        if (listener != null) {
            listeners.put(listener.getClass(), new WeakReference<>(listener));
            // Registering the message list screen resets the counter that feeds the notification
            // number.
            if(listener.getClass() == MyMessageListActivity.class) {
                notificationNumber = 0;
            }
        }
    }

    /**
     * Removal is by class, so this drops whichever instance of that class is registered, even one
     * that replaced this listener.
     */
    public static void removeListener(OnNotificationListener listener) {
        if (listener != null) {
            listeners.remove(listener.getClass());
        }
    }

    public static void clearNotificationNumber() {
        notificationNumber = 0;
    }

    /**
     * Incremented once per onMessage, including messages that fail to parse, and shown as the
     * notification number; addListener and clearNotificationNumber reset it.
     */
    private static int notificationNumber = 0;
    /**
     * Time of the last posted notification, 0 before the first one; onMessage uses it to mute
     * alerts that arrive close together.
     */
    private static long mOldTimeMillis = 0;

    public BaiduPushMessageReceiver() {
        Log.d("BaiduPushMessageReceive", "BaiduPushMessageReceiver");
    }

    /**
     * onMessage sets this so that the later handlerMessageList callback has a context for the
     * badge.
     */
    private Context mContext;
    /**
     * 调用PushManager.startWork后，sdk将对push 服务端发起绑定请求，该请求的返回结果通过该函数异步返回
     * PushManager.startWork调用方式参考 {@link com.baidu.android.pushservice.PushManager}
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        // Only a successful bind stores the channel id and registers it with the server; a failed
        // bind is only logged above.
        if (errorCode == 0) {
            // 绑定成功
            AppPreference.getAppPreference().setPushChannelId(channelId);
            // 实现绑定成功后的逻辑
            VolleyRequest<String> request = new VolleyRequest<String>("/api/appremind/BindDevice") {
                @Override
                public void onErrorResponse(ResponseError error) {
                    Log.w(TAG, "", error.getVolleyError());
                }

                @Override
                public void onResponse(String response) {
                    Log.d(TAG, "推送：绑定成功");
                }
            };

            // The GET sends the saved user id, the new channel id and device type 1.
            HashMap<String, Object> param = new HashMap<>(3);
            param.put("userId", AppPreference.getAppPreference().getUserId());
            param.put("channelid", channelId);
            param.put("devicetype", 1);
            request.executeGet(param);
        }
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
    }

    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    @Override
    public void onDelTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message, String customContentString, int mipushtype, int messagetype) {
        // The count goes up before parsing, so every pass-through message raises it.
        notificationNumber++;
        mContext = context;
        // A new presenter is made for each message. mContext must be set first because the list
        // result comes back later through handlerMessageList, which uses it for the badge.
        mPresenter = new MessageNewPresenter(BaiduPushMessageReceiver.this);
        mPresenter.getMessageList(0,1);
        Log.d(TAG, "透传消息 message=" + message
                + " customContentString=" + customContentString+" notificationNumber "+notificationNumber);

        PushMessage pushMessage = null;
        pushMessage = JsonUtil.json2Bean(message, PushMessage.class);
        // When parsing yields null, nothing is sent to listeners, notified or stored.
        if (pushMessage == null) {
            return;
        }
        // Each registered class whose referent is still alive gets the message; cleared references
        // are skipped but stay in the map.
        for (Map.Entry<Class<?>, WeakReference<OnNotificationListener>> entry : listeners.entrySet()) {
            WeakReference<OnNotificationListener> reference = entry.getValue();
            if (reference != null) {
                OnNotificationListener listener = reference.get();
                if (listener != null) {
                    listener.onMessage(context, pushMessage, customContentString);
                }
            }
        }

        //如果 对于 MyMessageListActivity 存在 监听，并且监听是活的，不通知用户，直接由该监听的Activity 进行处理。
        WeakReference<OnNotificationListener> messageListReference = listeners.get(MyMessageListActivity.class);
        Intent intent = new Intent(ClickMessageReceiver.NOTIFICATION_CLICK);
        // A live, resumed message list handles the message itself; returning here also skips the
        // notification and the database write below.
        if (messageListReference != null) {
            OnNotificationListener listener = messageListReference.get();
            if (listener != null && listener.isResume()) {
                return;
            }
        }

        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        long newTimeMillis = System.currentTimeMillis();
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending broadcast for every
        // notification; a tap sends NOTIFICATION_CLICK to ClickMessageReceiver.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = "channel_zztx";
        String channelName = "系统通知";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            if (nm != null) {
                nm.createNotificationChannel(notificationChannel);
            }

            // Sound, lights and vibration are used only for the first notification or when at
            // least 2500 ms have passed since the last one. For example, a last notification at
            // 10,000 ms and a new one at 11,000 ms gives 1000, which is under 2500, so defaults
            // are 0 and the update is silent; a new one at 13,000 ms gives 3000 and full defaults.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(pushMessage.getMessage())
                    .setContentIntent(pi)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    //向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合
                    .setDefaults(mOldTimeMillis == 0 || newTimeMillis - mOldTimeMillis >= 2500 ? Notification.DEFAULT_ALL : 0)
                    .setWhen(newTimeMillis)
                    .setShowWhen(true)
                    .setNumber(notificationNumber);

            notification = builder.build();

        }else{
            // Before Android O the same notification is built with NotificationCompat, without a
            // channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(pushMessage.getMessage())
                    .setContentIntent(pi)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    //向通知添加声音、闪灯和振动效果的最简单、最一致的方式是使用当前的用户默认设置，使用defaults属性，可以组合
                    .setDefaults(mOldTimeMillis == 0 || newTimeMillis - mOldTimeMillis >= 2500 ? Notification.DEFAULT_ALL : 0)
                    .setWhen(newTimeMillis)
                    .setShowWhen(true)
                    .setNumber(notificationNumber);

            notification = builder.build();
        }
        // The time is stored after building, so the next message compares against this
        // notification.
        mOldTimeMillis = newTimeMillis;
        //FLAG_AUTO_CANCEL
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1 makes each message replace the previous notification, while setNumber
        // shows the count since the last reset.
        nm.notify(1, notification);
        try {
            // The message is stored only after the notification is posted; a database error is
            // printed and does not remove the notification.
            PushMessageDao.getDao().createOrUpdate(pushMessage);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        Log.d(TAG, "onNotificationClicked");

        WeakReference<OnNotificationListener> messageListReference = listeners.get(MyMessageListActivity.class);
        Log.d(TAG, "softReference MyMessageListActivity " + messageListReference);
        Intent mainIntent = new Intent();
        //如果 对于 MyMessageListActivity 存在 监听，不打开新页面。
        if (listeners.containsKey(MyMessageListActivity.class)) {
            return;
        } else {
            Log.d(TAG, "softReference MainActivity " + messageListReference);
            // If MainActivity is registered, the message list opens directly; otherwise the app
            // starts from SplashActivity with the MY_MESSAGE action and CLEAR_TOP.
            if (listeners.containsKey(MainActivity.class)) {
                Log.d(TAG, "listener " + listeners.get(MainActivity.class).get());
                mainIntent.setClass(context, MyMessageListActivity.class);
                // NEW_TASK is required because the start comes from a receiver context, not from
                // an activity.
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

    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
    }

    private IMessageNewPresonter mPresenter;

    @Override
    public void handlerMessageList(
            MessageNewResult<MessageNewEntity> messageListResult) {
        if (messageListResult != null) {
            // The record count from the page requested in onMessage becomes the launcher badge
            // number.
            int messageNumber = messageListResult.getRecords();
            //实现角标功能，传的参数就是你需要显示的 number
            ShortcutBadger.applyCount(mContext, messageNumber);
        }
    }

    /**
     * A failed list request leaves the badge unchanged; the remaining view callbacks are not used
     * by this receiver.
     */
    @Override
    public void handlerMessageListFailed(String error) {
    }

    @Override
    public void handleMessageComplete(String messageId, MessageNewEntity messageNewEntity) {

    }

    @Override
    public void handleMessageReadSucuss() {

    }

    @Override
    public void showProgress(boolean show) {

    }
}
