// Stand-in for the Hikvision PlayM4 player's callback holder.
package org.MediaPlayer.PlayM4;

public class PlayerCallBack {
    public interface PlayerDisplayCB {
        void onDisplay(int port, byte[] buf, int size, int width, int height, int stamp, int type, int reserved);
    }
}
