// Stand-in for the EZVIZ open API's cloud recording query.
package com.videogo.openapi.bean.req;

public class GetCloudFileList {
    private String cameraId, startTime, endTime;
    private int pageStart, pageSize;

    public void setCameraId(String cameraId) { this.cameraId = cameraId; }

    public void setStartTime(String startTime) { this.startTime = startTime; }

    public String getStartTime() { return startTime; }

    public void setEndTime(String endTime) { this.endTime = endTime; }

    public String getEndTime() { return endTime; }

    public void setPageStart(int pageStart) { this.pageStart = pageStart; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
