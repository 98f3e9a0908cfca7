// Stand-in for the EZVIZ open API client. There is no EZVIZ cloud here: it keeps the settings and
// token it is given and fetches no snapshots. The cloud holds what the camera has recorded without
// a break up to now: a query of a span finds the recording from its start up to its end or now.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.req.GetCloudFileList;
import com.videogo.openapi.bean.resp.CloudFile;
import com.videogo.util.LocalInfo;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

    /**
     * @return the one recording of the span (times "yyyy-MM-dd HH:mm:ss"), none when it starts later
     */
    public List<CloudFile> getCloudFileList(GetCloudFileList request) throws BaseException {
        List<CloudFile> files = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar start = Calendar.getInstance(), stop = Calendar.getInstance();
        try {
            start.setTime(format.parse(request.getStartTime()));
            Date end = format.parse(request.getEndTime());
            if (end.before(stop.getTime())) {
                stop.setTime(end);
            }
        } catch (ParseException e) {
            throw new BaseException("bad span " + request.getStartTime() + " - " + request.getEndTime());
        }
        if (start.before(stop)) {
            files.add(new CloudFile(start, stop));
        }
        return files;
    }

    /** The level is kept on the camera's CameraInfoEx by the caller; no cloud is told. */
    public void setDeviceVideoLevel(String cameraId, String deviceId, int channelNo, int videoLevel) throws BaseException {
    }
}
