// Stand-in for the Hikvision CAS client library (native): no device can be reached, so every call
// fails (handle -1 / false). AppManager hands out no instance of it.
package com.hik.CASClient;

import java.util.List;

public class CASClient {
    public int createSession(CASClientCallback callback) { return -1; }

    public boolean destroySession(int session) { return false; }

    public boolean start(int session, ST_STREAM_INFO streamInfo, int playNum) { return false; }

    public boolean stop(int session) { return false; }

    public int getLastError() { return 0; }

    public boolean getDevOperationCodeEx(ST_SERVER_INFO server, String sessionId, String hardwareCode, String[] devSerials,
                                         int count, List<ST_DEV_INFO> devInfoList) { return false; }

    public boolean queryGlintLight(String sessionId, ST_SERVER_INFO server, ST_DEV_INFO dev,
                                   List<ST_CHAN_GLINTLIGHT_INFO> lightInfoList, boolean encrypt) { return false; }

    public boolean setGlintLight(String sessionId, ST_SERVER_INFO server, ST_DEV_INFO dev,
                                 ST_CHAN_GLINTLIGHT_INFO[] lightInfo, int count, boolean encrypt) { return false; }
}
