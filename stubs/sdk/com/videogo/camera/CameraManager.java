// Stand-in for the EZVIZ video SDK's CameraManager: the cameras fetched from the EZVIZ cloud. There
// is no cloud here, so it knows none.
package com.videogo.camera;

public class CameraManager {
    private static final CameraManager sInstance = new CameraManager();

    public static CameraManager getInstance() {
        return sInstance;
    }

    public CameraInfoEx getAddedCameraById(String cameraId) {
        return null;
    }
}
