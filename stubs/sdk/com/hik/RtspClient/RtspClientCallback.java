// Stand-in for the Hikvision RTSP client library's callback interface.
package com.hik.RtspClient;

public interface RtspClientCallback {
    void onDataCallBack(int streamId, int privateData, byte[] data, int dataLength, int dataType, int reserved1, int reserved2);

    void onMessageCallBack(int streamId, int msgId, int result, int reserved1, int reserved2);
}
