// Stand-in for the EZVIZ video SDK's AppManager: hands out the native SDK instances, of which there
// are none here (the player code checks for null).
package com.videogo.main;

import com.hik.CASClient.CASClient;
import com.hik.RtspClient.RtspClient;
import com.hik.ppvclient.PPVClient;
import com.hikvision.netsdk.HCNetSDK;

import org.MediaPlayer.PlayM4.Player;

public class AppManager {
    public static final int ISP_TYPE_DIANXIN = 0;
    private static final AppManager sInstance = new AppManager();

    public static AppManager getInstance() {
        return sInstance;
    }

    /** Network type unknown (0). */
    public int getNetType() {
        return 0;
    }

    public int getPlayISPType(int defaultType) {
        return defaultType;
    }

    public Player getPlaySDKInstance() {
        return null;
    }

    public HCNetSDK getNetSDKInstance() {
        return null;
    }

    public CASClient getCASClientSDKInstance() {
        return null;
    }

    public RtspClient getRtspClientSDKInstance() {
        return null;
    }

    public PPVClient getPPVClientSDKInstance() {
        return null;
    }
}
