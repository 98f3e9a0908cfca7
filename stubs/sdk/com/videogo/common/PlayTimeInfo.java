// Stand-in for the EZVIZ video SDK's PlayTimeInfo: times of the steps of starting a play.
package com.videogo.common;

import android.os.SystemClock;

public class PlayTimeInfo {
    private long mStart, mTotal;

    public void setStartRequestTime() { mStart = SystemClock.elapsedRealtime(); }

    public void setRequestTime() { }

    public void setTypeTime() { }

    public void setHeaderTime() { }

    public void setBodyTime() { }

    public void setDecodeTime() { }

    public void setTotalTime() { mTotal = SystemClock.elapsedRealtime() - mStart; }

    public long getTotalTime() { return mTotal; }
}
