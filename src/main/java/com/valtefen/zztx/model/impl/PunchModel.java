/*
 * Sends attendance punches (clock-in, clock-out and field punches) to the server, optionally
 * uploading a photo first, and fetches today's punch record, the nearest attendance point and the
 * outside punches for a date. Each public call builds a VolleyRequest whose callbacks forward the
 * parsed result or a message to the OnPunchListener given to the constructor. A punch is a
 * two-step chain: uploadImage posts the file, and its success callback calls submitPunch with the
 * returned path; with no usable file it goes straight to submitPunch with an empty attachment
 * list. Requests are kept per operation tag so a new one cancels its pending predecessor, and
 * onDestroy cancels them all and nulls the map, so any later call that reaches addRequest throws
 * NullPointerException.
 */
package com.valtefen.zztx.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.valtefen.zztx.entity.AttendancePoint;
import com.valtefen.zztx.entity.OutSidePunch;
import com.valtefen.zztx.entity.PunchRecord;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.entity.punch.PunchImages;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPunchModel;
import com.valtefen.zztx.presenter.listener.OnPunchListener;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.FileUtil;
import com.valtefen.zztx.util.StringUtils;
import com.android.common.http.ResponseError;
import com.baidu.location.BDLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PunchModel implements IPunchModel {

    private static final String TAG = "PunchModel";

    /**
     * Receives every result and failure message from the callbacks below; onDestroy sets it to
     * null.
     */
    private OnPunchListener mPunchListener;
    /**
     * Holds at most one request per operation tag, replaced by addRequest; entries are not removed
     * when a request finishes, only cleared in onDestroy.
     */
    private Map<String, VolleyRequest> mRequestMap;

    public PunchModel(OnPunchListener listener) {
        mPunchListener = listener;
        mRequestMap = new HashMap<>(4);
    }

    @Override
    public void loadTodayPunchRecord() {
        // Plain GET with no parameters; the parsed PunchRecord is passed to the listener
        // unchanged, and failures are both reported and logged with the underlying Volley error.
        VolleyRequest<PunchRecord> request = new VolleyRequest<PunchRecord>("/Api/SignClock/GetSignRecordByTotay") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPunchListener.onGetPunchRecordFailed("获取打卡记录失败," + error.getMessage());
                Log.w(TAG, "获取打卡记录失败", error.getVolleyError());
            }

            @Override
            public void onResponse(PunchRecord response) {
                mPunchListener.onGetPunchRecordSuccess(response);
            }
        };
        // Registering before executing cancels an earlier load of today's record that is still
        // pending.
        addRequest("loadTodayPunchRecord", request);
        request.executeGet();
    }

    @Override
    public void submitPunchIn(User user, BDLocation location, String content, String path) {
        // The three submit methods differ only in the category string and the out flag: "RegistIn"
        // and "RegistOut" send false, "RegistOther" (field punch) sends true.
        uploadImage(user, "RegistIn", location, false, content, path);
    }

    @Override
    public void submitPunchOut(User user, BDLocation location, String content, String path) {
        uploadImage(user, "RegistOut", location, false, content, path);
    }

    @Override
    public void submitFieldPunch(User user, BDLocation location, String content, String path) {
        uploadImage(user, "RegistOther", location, true, content, path);
    }

    @Override
    public void getCloseAttendancePoint(BDLocation location) {
        // Posts only the current longitude and latitude; the server picks the closest point.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("Longitude", location.getLongitude());
        params.put("Latitude", location.getLatitude());

        VolleyRequest<AttendancePoint> request = new VolleyRequest<AttendancePoint>("/Api/SignClock/GetCloseAttendancePoint") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPunchListener.getCloseAttendancePointFailed("获取打卡位置失败," + error.getMessage());
            }

            @Override
            public void onResponse(AttendancePoint response) {
                mPunchListener.getCloseAttendancePoint(response);
            }
        };
        addRequest("getCloseAttendancePoint", request);
        request.executePost(params);
    }

    @Override
    public void getOutsidePunch(String date) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("date", date);

        VolleyRequest<ArrayList<OutSidePunch>> request = new VolleyRequest<ArrayList<OutSidePunch>>("/Api/SignClock/GetRegistOtherByDate") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPunchListener.geOutsidePunchFailed("获取打卡记录失败," + error.getMessage());
                Log.w(TAG, "获取打卡记录失败", error.getVolleyError());
            }

            @Override
            public void onResponse(ArrayList<OutSidePunch> response) {
                mPunchListener.geOutsidePunch(response);
            }
        };
        addRequest("getOutsidePunch", request);
        request.executeGet(params);
    }

    /**
     * Falls back to a punch with no attachment when the path is null, empty or names a missing
     * file, so a photo is optional. With a file, the punch is sent only after the upload succeeds;
     * an upload error reports failure and no punch is posted.
     */
    private void uploadImage(final User user, final String category, final BDLocation location, final boolean isOut, final String remark, String filePath) {
        if (StringUtils.isNullOrEmpty(filePath)) {
            submitPunch(category, location, isOut, remark, new ArrayList<PunchImages.FilesBean>(0));
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            submitPunch(category, location, isOut, remark, new ArrayList<PunchImages.FilesBean>(0));
            return;
        }
        String ext = FileUtil.getExtensionName(file.getName());
        // An empty extension from FileUtil falls back to "jpg", so the upload URL always ends with
        // an extension segment.
        if (TextUtils.isEmpty(ext)) {
            ext = "jpg";
        }
        // The URL joins org code, user id, "_Sign" and the extension with File.separator, which is
        // "/" on Android; for org "A1", user 7 and ext "png" it becomes
        // "/StorageService/FileUpload/A1_7_Sign/png".
        VolleyRequest<String> request = new VolleyRequest<String>("/StorageService/FileUpload" + File.separator + user.getOrgCode()
                + "_" + user.getUserId() + "_Sign" + File.separator + ext) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPunchListener.onPunchResponse(false, "图片上传失败，" + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // A null body counts as a failed upload; otherwise the returned string is stored
                // as both the remote and the local path of the single attachment before the punch
                // is posted.
                if (response != null) {
                    List<PunchImages.FilesBean> list = new ArrayList<>(1);
                    PunchImages.FilesBean bean = new PunchImages.FilesBean();
                    bean.setPath(response);
                    bean.setLocalPath(response);
                    list.add(bean);
                    submitPunch(category, location, isOut, remark, list);
                } else {
                    mPunchListener.onPunchResponse(false, "图片上传失败");
                }
            }
        };
        // Sharing one tag for all three punch kinds means a second submit while an upload is
        // pending cancels the first upload.
        addRequest("uploadImage", request);
        request.uploadImage(file);
    }

    /**
     * Builds the punch body from the category, coordinates, address text, out flag, attachments
     * and remark, and posts it to AddSignNew.
     */
    private void submitPunch(String category, BDLocation location, boolean isOut, String remark, List<PunchImages.FilesBean> list) {
        HashMap<String, Object> params = new HashMap<>(6);
        params.put("Category", category);
        params.put("Longitude", location.getLongitude());
        params.put("Latitude", location.getLatitude());
        params.put("Position", AppUtil.getFullAddress(location));
        params.put("IsOut", isOut);

        PunchImages images = new PunchImages();
        // Every caller in this class passes an ArrayList, so this cast holds.
        images.setFiles((ArrayList<PunchImages.FilesBean>) list);
        params.put("FileAttachmentViewDto", images);
        params.put("Remark", remark);

        VolleyRequest<String> request = new VolleyRequest<String>("/Api/SignClock/AddSignNew") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPunchListener.onPunchResponse(false, "操作失败," + error.getMessage());
                Log.w(TAG, "打卡失败", error.getVolleyError());
            }

            @Override
            public void onResponse(String response) {
                // Only a body exactly equal to "success" is a successful punch; any other body,
                // including null, is reported as a failure.
                if ("success".equals(response)) {
                    mPunchListener.onPunchResponse(true, "操作成功");
                } else {
                    mPunchListener.onPunchResponse(false, "操作失败");
                }
            }
        };
        addRequest("submitPunch", request);
        request.executePost(params);
    }

    /**
     * Cancels the request previously stored under the same tag before storing the new one, leaving
     * only the newest pending per operation.
     */
    private void addRequest(String tag, VolleyRequest request) {
        VolleyRequest r = mRequestMap.get(tag);
        if (r != null)
            r.cancel();
        mRequestMap.put(tag, request);
    }

    @Override
    public void onDestroy() {
        // Cancels every stored request, finished or not, before clearing the map and dropping the
        // listener.
        for (Map.Entry<String, VolleyRequest> entry : mRequestMap.entrySet()) {
            VolleyRequest request = entry.getValue();
            if (request != null)
                request.cancel();
        }
        mRequestMap.clear();
        mRequestMap = null;
        mPunchListener = null;
    }
}
