// Stand-in for the EZVIZ video SDK's RemotePlayBackManager: one playback of a device's recordings.
// Nothing can be played here, so there is no sound, OSD time or recording list.
package com.videogo.remoteplayback;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.widget.CustomRect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RemotePlayBackManager {
    private Handler mHandler;

    public RemotePlayBackManager(Context context) {
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setPlaySurface(SurfaceHolder holder) {
    }

    public boolean openSound() {
        return false;
    }

    public void closeSound() {
    }

    public Calendar getOSDTime() {
        return null;
    }

    public List<RemoteFileInfo> getRemoteFileInfoList() {
        return new ArrayList<>();
    }

    public void setDisplayRegion(boolean enable, CustomRect original, CustomRect current) throws PlaySDKException, InnerException {
        throw new InnerException("not playing");
    }
}
