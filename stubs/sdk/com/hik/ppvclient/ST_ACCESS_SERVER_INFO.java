// Stand-in for the Hikvision P2P client library's access server info.
package com.hik.ppvclient;

public class ST_ACCESS_SERVER_INFO {
    public String szAcessServerIP;
    public int nAcessServerPort;
    public String szUserName;
    public String szUserPwd;
}
