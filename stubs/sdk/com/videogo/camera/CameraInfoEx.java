// Stand-in for the EZVIZ video SDK's CameraInfoEx: a camera as the EZVIZ cloud describes it.
package com.videogo.camera;

public class CameraInfoEx {
    /**
     * Only cameraID, capability and videoLevel are ever set in this stub, so getDeviceID and
     * getAdUrl give null and every other getter gives 0 or false, whereas the SDK's camera carries
     * what the EZVIZ cloud reports.
     */
    private String cameraID, deviceID, adUrl, capability;
    private int channelNo, videoLevel, streamType, forceStreamType;
    private boolean sharedCamera;
    private int realPlayPermission, remotePlayPermission, messagePermission, talkPermission, qualityPermission,
            capturePermission, recordPermission, sharePermission, ptzPermission, speechPermission;

    /** A camera as the cloud describes one it knows: all three video levels, balanced. */
    public CameraInfoEx(String cameraID) {
        this.cameraID = cameraID;
        this.capability = "1-1-1";
        this.videoLevel = 1;
    }

    public void setVideoLevel(int videoLevel) { this.videoLevel = videoLevel; }

    public String getCameraID() { return cameraID; }

    public String getDeviceID() { return deviceID; }

    public int getChannelNo() { return channelNo; }

    public String getAdUrl() { return adUrl; }

    public int getVideoLevel() { return videoLevel; }

    public String getCapability() { return capability; }

    public int getStreamType() { return streamType; }

    public int getForceStreamType() { return forceStreamType; }

    public boolean isSharedCamera() { return sharedCamera; }

    public int getRealPlayPermission() { return realPlayPermission; }

    public int getRemotePlayPermission() { return remotePlayPermission; }

    public int getMessagePermission() { return messagePermission; }

    public int getTalkPermission() { return talkPermission; }

    public int getQualityPermission() { return qualityPermission; }

    public int getCapturePermission() { return capturePermission; }

    public int getRecordPermission() { return recordPermission; }

    public int getSharePermission() { return sharePermission; }

    public int getPtzPermission() { return ptzPermission; }

    public int getSpeechPermission() { return speechPermission; }
}
