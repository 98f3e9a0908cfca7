// Stand-in for the Hikvision HCNetSDK (native): no device can be reached, so every call fails
// (-1 / false). AppManager hands out no instance of it.
package com.hikvision.netsdk;

public class HCNetSDK {
    public int NET_DVR_RealPlay_V30(int userId, NET_DVR_CLIENTINFO clientInfo, RealPlayCallBack callBack, boolean blocked) { return -1; }

    public boolean NET_DVR_StopRealPlay(int handle) { return false; }

    public int NET_DVR_GetLastError() { return 0; }

    public boolean NET_DVR_SetLogToFile(int level, String dir, boolean autoDel) { return false; }
}
