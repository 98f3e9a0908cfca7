// Stand-in for the Hikvision RTSP client library (native): no stream server can be reached, so
// every call fails (engine -1 / false). AppManager hands out no instance of it.
package com.hik.RtspClient;

public class RtspClient {
    public int createRtspClientEngine(RtspClientCallback callback, int type) { return -1; }

    public boolean releaseRtspClientEngineer(int engine) { return false; }

    public boolean startRtspProc(int engine, String url) { return false; }

    public boolean stopRtspProc(int engine) { return false; }

    public String getRedirectUrl(int engine) { return null; }

    public int getLastError() { return 0; }
}
