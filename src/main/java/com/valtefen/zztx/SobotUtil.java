package com.valtefen.zztx;

import android.app.Activity;

import com.valtefen.zztx.ui.app.WebViewActivity;
import com.android.common.util.URLUtil;

/**
 * 在线帮助入口：首页菜单项的intentClass为本类时由MainActivity调用。客服SDK不在本应用中，帮助页面用应用内网页打开。
 */
public class SobotUtil {
    private static final String URL_ONLINE_HELP = "msm/online_help.html";

    public static void startSobot(Activity activity) {
        activity.startActivity(WebViewActivity.newIntent(activity, URLUtil.getUrl(URL_ONLINE_HELP)));
    }
}
