/*
 * Shows simple dialogs built with AlertDialog.Builder on the given activity. alertWith shows a
 * message with a single 确定 button that just closes it, while alertWithOKListener adds a 取消 button
 * and passes taps on 确定 to the caller's listener.
 */
package com.valtefen.zztx.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
* AlertDialog
*/
public class AlertDialogUtils {

    public static void alertWith(Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null);
        builder.create().show();
    }

    /**
     * The listener runs only for 确定; 取消 has no listener and only dismisses.
     */
    public static void alertWithOKListener(Activity activity, String title, String message,
                                           DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null);
        builder.create().show();
    }

}
