// Stand-in for the EZVIZ open API client. There is no EZVIZ cloud here: it keeps the settings and
// token it is given, finds no cloud recordings and fetches no snapshots.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.req.GetCloudFileList;
import com.videogo.openapi.bean.resp.CloudFile;
import com.videogo.util.LocalInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EzvizAPI {
    private static EzvizAPI sInstance;
    private final Application mApplication;

    private EzvizAPI(Application application) {
        mApplication = application;
    }

    public static void init(Application application, String appKey) {
        sInstance = new EzvizAPI(application);
    }

    /**
     * @return null until init
     */
    public static EzvizAPI getInstance() {
        return sInstance;
    }

    /** No EZVIZ server is reached here. */
    public void setServerUrl(String apiUrl, String authUrl) {
    }

    public void setAccessToken(String accessToken) {
        LocalInfo.getInstance().setAccessToken(accessToken);
    }

    public void checkFeatureCode() throws BaseException {
    }

    public void clearVtduTokens() {
    }

    /**
     * Where the snapshot of a camera is cached.
     */
    public String getSnapshotPath(String cameraId) {
        return new File(mApplication.getCacheDir(), "snapshot/" + cameraId + ".jpg").getPath();
    }

    /**
     * Would download the camera's snapshot into getSnapshotPath; nothing is downloaded here.
     */
    public String getCameraSnapshot(String cameraId) throws BaseException {
        return getSnapshotPath(cameraId);
    }

    public List<CloudFile> getCloudFileList(GetCloudFileList request) throws BaseException {
        return new ArrayList<>();
    }

    /** The level is kept on the camera's CameraInfoEx by the caller; no cloud is told. */
    public void setDeviceVideoLevel(String cameraId, String deviceId, int channelNo, int videoLevel) throws BaseException {
    }
}
