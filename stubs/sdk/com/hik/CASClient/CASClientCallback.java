// Stand-in for the Hikvision CAS client library's callback interface.
package com.hik.CASClient;

public interface CASClientCallback {
    void onDataCallBack(int sessionHandle, int userData, int dataType, byte[] data, int dataSize);

    void onMessageCallBack(int handle, int message, int reserved, int errorCode, int userData, int reserved2);
}
