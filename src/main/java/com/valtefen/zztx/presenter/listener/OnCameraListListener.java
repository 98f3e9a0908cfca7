/*
 * Returns a loaded list of CameraInfo entries, or an error message instead.
 */
package com.valtefen.zztx.presenter.listener;

import com.valtefen.zztx.entity.CameraInfo;

import java.util.ArrayList;

public interface OnCameraListListener {
    void onResponse(ArrayList<CameraInfo> cameraInfos);

    void onResponseError(String msg);
}
