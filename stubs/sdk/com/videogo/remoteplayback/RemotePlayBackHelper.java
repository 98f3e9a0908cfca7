// Stand-in for the EZVIZ video SDK's RemotePlayBackHelper: runs playback tasks and reports them as
// handler messages. The camera has recorded without a break up to now: a search of a span finds
// the recording from its start up to its end or now (214) and plays it (205), or finds none when
// the span starts later (216). Pause, resume and stop hold or run on the play position; a resume
// reports it plays again (205). There is no picture, so capture and record fail (203, 213).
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
        Calendar stop = Calendar.getInstance();
        if (end.before(stop)) {
            stop = (Calendar) end.clone();
        }
        if (!start.before(stop)) {
            send(manager, 216);
            return;
        }
        manager.play(new RemoteFileInfo((Calendar) start.clone(), stop));
        send(manager, 214);
        send(manager, 205);
    }

    public void stopRemotePlayBackTask(RemotePlayBackManager manager) {
        if (manager != null) {
            manager.run(false);
        }
    }

    public void pauseRemotePlayBackTask(RemotePlayBackManager manager) {
        manager.run(false);
    }

    public void resumeRemotePlayBackTask(RemotePlayBackManager manager) {
        manager.run(true);
        send(manager, 205);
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
