// Stand-in for the EZVIZ video SDK's CameraInfo (only passed to RealPlayerManager.stopPlay).
package com.videogo.camera;

public class CameraInfo {
}
