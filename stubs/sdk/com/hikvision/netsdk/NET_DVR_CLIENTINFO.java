// Stand-in for the Hikvision HCNetSDK's preview request.
package com.hikvision.netsdk;

public class NET_DVR_CLIENTINFO {
    public int lChannel;
    public int lLinkMode;
    public String sMultiCastIP;
}
