// Stand-in for the EZVIZ open API's cloud recording entry.
package com.videogo.openapi.bean.resp;

import java.util.Calendar;

public class CloudFile {
    private Calendar startTime;
    private Calendar endTime;

    public CloudFile(Calendar startTime, Calendar endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }
}
