// Stand-in for the EZVIZ video SDK's RemoteFileInfo: a recording on the device's storage.
package com.videogo.remoteplayback;

import java.util.Calendar;

public class RemoteFileInfo {
    private Calendar startTime;
    private Calendar stopTime;

    public RemoteFileInfo(Calendar startTime, Calendar stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }
}
