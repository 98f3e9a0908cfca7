// Stand-in for the EZVIZ video SDK's VoiceTalkManager: one voice talk with a device; its messages go
// to the handler set here (see RealPlayerHelper).
package com.videogo.voicetalk;

import android.content.Context;
import android.os.Handler;

public class VoiceTalkManager {
    private Handler mHandler;
    private boolean mStopStatus;

    public VoiceTalkManager(Context context) {
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean getStopStatus() {
        return mStopStatus;
    }

    public void setStopStatus(boolean stopStatus) {
        mStopStatus = stopStatus;
    }
}
