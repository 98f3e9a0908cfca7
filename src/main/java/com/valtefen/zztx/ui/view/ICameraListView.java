/*
 * Supplies a CameraInfo list for setAdapter, or a Response error string, to the implementing
 * screen.
 */
package com.valtefen.zztx.ui.view;

import com.valtefen.zztx.entity.CameraInfo;

import java.util.ArrayList;

public interface ICameraListView extends IBaseView {

    void setAdapter(ArrayList<CameraInfo> cameraInfos);

    void setResponseError(String Response);
}
