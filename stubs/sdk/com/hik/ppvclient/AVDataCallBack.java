// Stand-in for the Hikvision P2P client library's data callback.
package com.hik.ppvclient;

public interface AVDataCallBack {
    void onAVDataCallBack(int streamId, int dataType, byte[] header, long headerLen, int userData, byte[] data, long dataLen,
                          byte[] extra, long extraLen);
}
