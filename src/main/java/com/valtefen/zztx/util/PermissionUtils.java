/*
 * Checks single runtime permissions and requests any that are missing. Each wrapper pairs one
 * permission with a fixed request code, so the activity's result callback can tell which request
 * it is answering.
 */
package com.valtefen.zztx.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {




    //读写
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE_CODE = 1;
    //定位
    public static final int REQUEST_ACCESS_COARSE_LOCATION_CODE = 0;
    //电话
    public static final int REQUEST_READ_PHONE_STATE_CODE = 2;
    //录音
    public static final int REQUEST_RECORD_AUDIO_CODE = 3;

    public static boolean checkWStoragePermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_EXTERNAL_STORAGE_CODE);
    }

    public static boolean checkLocationPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_ACCESS_COARSE_LOCATION_CODE);
    }


    //电话
    public static boolean checkRPhoneStatePermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.READ_PHONE_STATE, REQUEST_READ_PHONE_STATE_CODE);
    }

    //音频
    public static boolean checkRecordAudioPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.RECORD_AUDIO, REQUEST_RECORD_AUDIO_CODE);
    }


    /**
     * Returns true only if the permission is already granted. Otherwise it starts an asynchronous
     * request and returns false, and the outcome arrives later through onRequestPermissionsResult
     * with requestCode.
     */
    public static boolean checkPermission(Activity activity, String permission, int requestCode) {
        int hasPermission = ContextCompat.checkSelfPermission(activity, permission);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }
}
