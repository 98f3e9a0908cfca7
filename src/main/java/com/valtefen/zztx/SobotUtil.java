/*
 * Starts the chat library's screen from the given activity, passing the login name read from the
 * app's stored preferences.
 */
package com.valtefen.zztx;

import android.app.Activity;

import com.sobot.chat.SobotChatActivity;

/**
 * 在线帮助入口：首页菜单项的intentClass为本类时由MainActivity调用，为当前登录用户打开客服会话。
 */
public class SobotUtil {
    public static void startSobot(Activity activity) {
        SobotChatActivity.start(activity, AppPreference.getAppPreference().getLoginName());
    }
}
