// Stand-in for the Hikvision P2P client library (native): no device can be reached, so every call
// fails (-1). AppManager hands out no instance of it.
package com.hik.ppvclient;

import java.util.List;

public class PPVClient {
    public int PPVConnectDeviceByACS(String deviceSerial, ST_ACCESS_SERVER_INFO server, ProgressNotifyCallBack callback,
                                     int timeout, int userData) { return -1; }

    public int PPVDisConnectDevice(int deviceId) { return -1; }

    public int PPVRealPlayStart(int deviceId, int channel, int streamType, AVDataCallBack dataCallBack, int userData,
                                ProgressNotifyCallBack progressCallBack, int timeout) { return -1; }

    public int PPVRealPlayStop(int streamId) { return -1; }

    public int PPVGetStepInfo(List<ST_STEP_INFO> steps) { return -1; }
}
