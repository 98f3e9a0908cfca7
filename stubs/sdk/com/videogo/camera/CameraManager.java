// Stand-in for the EZVIZ video SDK's CameraManager: the cameras fetched from the EZVIZ cloud. There
// is no cloud here: a camera is known from its first look-up on, as CameraInfoEx(id) describes it.
package com.videogo.camera;

import java.util.HashMap;
import java.util.Map;

public class CameraManager {
    private static final CameraManager sInstance = new CameraManager();

    public static CameraManager getInstance() {
        return sInstance;
    }

    private final Map<String, CameraInfoEx> cameras = new HashMap<>();

    public synchronized CameraInfoEx getAddedCameraById(String cameraId) {
        return cameraId == null ? null : cameras.computeIfAbsent(cameraId, CameraInfoEx::new);
    }
}
