// Stand-in for the Hikvision PlayM4 player (native decoder): without it nothing can be decoded or
// shown, so every call fails (port -1 / false). AppManager hands out no instance of it.
package org.MediaPlayer.PlayM4;

import android.view.SurfaceHolder;

public class Player {
    public static class MPInteger {
        public int value;
    }

    public static class MPRect {
        public int left, top, right, bottom;
    }

    public static class MPSystemTime {
        public int year, month, day, hour, min, sec;
    }

    public int getPort() { return -1; }

    public boolean freePort(int port) { return false; }

    public boolean openStream(int port, byte[] header, int length, int bufSize) { return false; }

    public boolean closeStream(int port) { return false; }

    public boolean inputData(int port, byte[] data, int length) { return false; }

    public boolean play(int port, SurfaceHolder holder) { return false; }

    public boolean playSound(int port) { return false; }

    public boolean stopSound() { return false; }

    /**
     * Gives 0 here even after a failed call, unlike the PlayM4 player, which reports the last
     * failure's error code.
     */
    public int getLastError(int port) { return 0; }

    public boolean setSecretKey(int port, int type, byte[] key, int keyLen) { return false; }

    public boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB callBack) { return false; }

    public boolean setVideoWindow(int port, int regionNum, SurfaceHolder holder) { return false; }

    public boolean setDisplayRegion(int port, int regionNum, MPRect rect, SurfaceHolder holder, int enable) { return false; }

    public boolean getPictureSize(int port, MPInteger width, MPInteger height) { return false; }

    public boolean getJPEG(int port, byte[] buffer, int bufSize, MPInteger jpegSize) { return false; }

    public boolean getSystemTime(int port, MPSystemTime time) { return false; }
}
