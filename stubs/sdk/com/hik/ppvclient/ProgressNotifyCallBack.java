// Stand-in for the Hikvision P2P client library's progress callback.
package com.hik.ppvclient;

public interface ProgressNotifyCallBack {
    void onProgressNotifyCallBack(int userId, int state, byte[] result);
}
