// Stand-in for the Hikvision CAS client library's device info.
package com.hik.CASClient;

public class ST_DEV_INFO {
    public String szDevSerial;
    public String szOperationCode;
    public String szKey;
    public int enEncryptType;
}
