// Stand-in for the Hikvision CAS client library's server address.
package com.hik.CASClient;

public class ST_SERVER_INFO {
    public String szServerIP;
    public int nServerPort;
}
