// Stand-in for the EZVIZ video SDK's RemotePlayBackHelper: runs playback tasks and reports them as
// handler messages. No device is reachable, so a search finds no recording (216) and capture and
// record fail (203, 213).
package com.videogo.remoteplayback;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;

import java.util.Calendar;

public class RemotePlayBackHelper {
    private static RemotePlayBackHelper sInstance;

    public static synchronized RemotePlayBackHelper getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new RemotePlayBackHelper();
        }
        return sInstance;
    }

    public void startRemotePlayBackTask(RemotePlayBackManager manager, String deviceCameraId, Calendar start, Calendar end) {
        send(manager, 216);
    }

    public void stopRemotePlayBackTask(RemotePlayBackManager manager) {
    }

    public void pauseRemotePlayBackTask(RemotePlayBackManager manager) {
    }

    public void resumeRemotePlayBackTask(RemotePlayBackManager manager) {
    }

    public void capturePictureTask(RemotePlayBackManager manager) {
        send(manager, 203);
    }

    public void startRecordTask(RemotePlayBackManager manager, Resources res, int watermarkId) {
        send(manager, 213);
    }

    public void stopRecordTask(RemotePlayBackManager manager) {
    }

    private void send(RemotePlayBackManager manager, int what) {
        Handler handler = manager == null ? null : manager.getHandler();
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
