// Stand-in for the Baidu location SDK's LocationClientOption: keeps the settings LocationClient acts on.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    boolean openGps, needAddress;

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }

    // The settings below change nothing here: fixes come from the device as they are.
    public void setLocationMode(LocationMode mode) { }

    public void setCoorType(String coorType) { }

    public void setLocationNotify(boolean notify) { }

    public void setIsNeedLocationDescribe(boolean need) { }

    public void setIsNeedLocationPoiList(boolean need) { }

    public void setIgnoreKillProcess(boolean ignore) { }

    public void SetIgnoreCacheException(boolean ignore) { }

    public void setEnableSimulateGps(boolean enable) { }

    public void setNeedNewVersionRgc(boolean need) { }
}
