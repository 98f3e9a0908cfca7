// Stand-in for the EZVIZ video SDK's RemotePlayBackManager: one playback of a device's recordings.
// It holds the recording its search found and the play position, which runs on with the clock
// while playing and ends the play (201) at the recording's end. There is no picture or sound.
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
    private final List<RemoteFileInfo> mFiles = new ArrayList<>();
    /** The play position (ms) at mSince, the clock time it runs on from (0 while held), the end. */
    private long mPosition, mSince, mEnd;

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

    /** Plays the recording from its start. */
    synchronized void play(RemoteFileInfo file) {
        mFiles.add(file);
        mPosition = file.getStartTime().getTimeInMillis();
        mEnd = file.getStopTime().getTimeInMillis();
        mSince = System.currentTimeMillis();
    }

    /** Runs the play position on with the clock, or holds it. */
    synchronized void run(boolean on) {
        mPosition = position();
        mSince = on ? System.currentTimeMillis() : 0;
    }

    private long position() {
        return Math.min(mEnd, mPosition + (mSince == 0 ? 0 : System.currentTimeMillis() - mSince));
    }

    /**
     * @return the time being played, null before a recording plays
     */
    public synchronized Calendar getOSDTime() {
        if (mFiles.isEmpty()) {
            return null;
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(position());
        if (mSince != 0 && at.getTimeInMillis() == mEnd) {
            run(false);
            mHandler.sendEmptyMessage(201);
        }
        return at;
    }

    public List<RemoteFileInfo> getRemoteFileInfoList() {
        return mFiles;
    }

    public void setDisplayRegion(boolean enable, CustomRect original, CustomRect current) throws PlaySDKException, InnerException {
        throw new InnerException("not playing");
    }
}
