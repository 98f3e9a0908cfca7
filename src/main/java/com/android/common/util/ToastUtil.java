/*
 * Shows toasts through one static Toast, so a new message cancels the one still on screen instead
 * of queueing behind it. Every show overload funnels into showToast(context, msg, duration), with
 * short duration as the default. Resource-id overloads resolve their text first. The class also
 * has screen-size helpers that read the context's display metrics.
 */
package com.android.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

/**
 * 吐司工具类
 */

public class ToastUtil {

    /**
     * The last toast shown, kept so the next call can cancel it before showing its own.
     */
    private static Toast mToast;

    public static void showToast(Context context, CharSequence msg) {
        showShortToast(context, msg);
    }

    public static void showShortToast(Context context, CharSequence msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, int resId) {
        showShortToast(context, resId);
    }

    public static void showShortToast(Context context, int resId) {
        String msg = context.getString(resId);
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, int resId) {
        String msg = context.getString(resId);
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * 创建吐司，解决吐司出现多次出现的问题
     *
     * @param context  context对象
     * @param msg      显示文本
     * @param duration 显示时长
     * @return 返回吐司对象
     */
    public static Toast showToast(Context context, CharSequence msg, int duration) {
        // A null or empty message shows nothing, returns null and leaves the current toast on
        // screen.
        if (TextUtils.isEmpty(msg))
            return null;
        if (mToast != null)   //如果toast不为空，就取消，在显示新的toast
            mToast.cancel();
        // The application context is used so this static field never holds on to an activity.
        mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        mToast.show();
        return mToast;
    }

    private static int dipToPixels(Context context, int dip) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float value = dip * metrics.density;
        return (int) value;
    }

    /**
     * 获取屏幕宽度（像素）
     *
     * @param context
     * @return
     */
    public static int getScreenWidthPixels(Context context) {
        // The value follows the current orientation, so width and height swap when the device
        // rotates.
        DisplayMetrics displayMetrics = getDM(context);
        return displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度（像素）
     *
     * @param context
     * @return
     */
    public static int getScreenHeightPixels(Context context) {
        DisplayMetrics displayMetrics = getDM(context);
        return displayMetrics.heightPixels;
    }

    private static DisplayMetrics getDM(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
