/*
 * Checks whether GPS location is on. If it is off, a dialog offers to open the system location
 * settings.
 */
package com.valtefen.zztx.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.valtefen.zztx.R;

public class MapUtil {

    /**
     * 判断定位服务
     */
    public static boolean checkLocationService(Activity activity) {
        // Only the GPS provider is checked, so network-based location alone still counts as off.
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGpsProvider) {
            return true;
        }

        // The dialog is shown without waiting, and the method returns false right away. The user's
        // choice arrives later.
        new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog_Alert)
                .setMessage("开启定位服务，获取精准定位")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The settings screen is started for result with request code 100, which
                        // comes back to this activity's onActivityResult.
                        activity.startActivityForResult(intent, 100); // 设置完成后返回到原来的界面
                    }
                }).setNegativeButton("取消", null).create().show();

        return false;
    }
}
