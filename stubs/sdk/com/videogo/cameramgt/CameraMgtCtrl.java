// Stand-in for the EZVIZ video SDK's CameraMgtCtrl: fetches camera details from the EZVIZ cloud
// into CameraManager. There is no cloud here, so nothing is fetched.
package com.videogo.cameramgt;

import com.videogo.exception.BaseException;

public class CameraMgtCtrl {
    public static void getCameraDetail(String cameraId) throws BaseException {
    }
}
