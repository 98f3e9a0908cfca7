// Stand-in for the Hikvision CAS client library's channel light info.
package com.hik.CASClient;

public class ST_CHAN_GLINTLIGHT_INFO {
    public int iChannelIndex;
    public int iLightValue;
    public String szRes;
}
