/*
 * Checks a fixed update server for a new app version, downloads the app through the system
 * DownloadManager, and fetches a logo URL, passing results to an AppUpdaterListener. The version
 * check parses the server's XML into a JSON object and maps it to AppNewVersion. It then looks in
 * AppNewVersionDao for a download id saved by an earlier downloadNewApp call, so the two methods
 * cooperate through that stored record. Only the version-check request is kept in request;
 * onDestroy cancels it and drops the listener.
 */
package com.valtefen.zztx.model.impl;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.util.Xml;
import android.webkit.MimeTypeMap;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.dao.AppNewVersionDao;
import com.valtefen.zztx.entity.AppNewVersion;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IAppUpdaterModel;
import com.valtefen.zztx.presenter.listener.AppUpdaterListener;
import com.valtefen.zztx.util.StringUtils;
import com.android.common.http.ResponseError;
import com.android.common.util.AppDataFile;
import com.android.common.util.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class AppUpdaterModel implements IAppUpdaterModel {
    private static final String TAG = "AppUpdaterModel";
    /**
     * Holds only the current version-check request; loadNewVersion cancels the previous one before
     * replacing it.
     */
    private VolleyRequest<String> request;
    private AppUpdaterListener mVersionListener;
    private DownloadManager mDownloadManager;

    public AppUpdaterModel(Context context, AppUpdaterListener listener) {
        this.mVersionListener = listener;
        // Taken once from the given context; downloadNewApp enqueues on it, and loadNewVersion
        // queries and removes tasks through it.
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public void loadNewVersion() {
        // An earlier check still in flight is cancelled before a new one is started.
        if (this.request != null) this.request.cancel();
        this.request = new VolleyRequest<String>("http://updates.vendor.example/AppUpdateFile/New_Version.xml") {

            @Override
            public void onResponse(String resultXml) {
                XmlPullParser parser = Xml.newPullParser();
                // Each start tag other than the Data wrapper becomes a key of this object, with
                // the element's text as its value; for example <a>1</a><b>2</b> inside Data yields
                // {"a":"1","b":"2"}.
                JSONObject object = new JSONObject();
                AppNewVersion appNewVersion = null;
                try {
                    parser.setInput(new ByteArrayInputStream(resultXml.getBytes()), "utf-8");
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                String tag = parser.getName();
                                Log.d(TAG, "name " + tag);
                                if (!"Data".equals(tag)) {
                                    // nextText reads the element's text and moves to its end tag,
                                    // and it throws if the element has child elements; the catch
                                    // below turns that into a parse failure. A repeated tag
                                    // overwrites the earlier value.
                                    object.put(tag, parser.nextText());
                                }
                                break;
                            default:
                        }
                        eventType = parser.next();
                    }
                    // Any exception while parsing or mapping leaves appNewVersion null, which is
                    // then reported as a data parse failure.
                    appNewVersion = JsonUtil.json2Bean(object.toString(), AppNewVersion.class);
                    Log.d(TAG, "appNewVersion " + appNewVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (appNewVersion == null) {
                    mVersionListener.onLoadNewVersionFailed("检测新版失败，数据解析错误");
                    return;
                }
                try {
                    // A stored record with the same version id means downloadNewApp already queued
                    // this version, so its saved download id is checked against DownloadManager.
                    AppNewVersion newVersion = AppNewVersionDao.getInstance().queryForId(appNewVersion.getIdAppVersion());
                    if (newVersion != null) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        long downloadID = newVersion.getDownloadID();
                        query.setFilterById(downloadID);
                        Cursor cursor = mDownloadManager.query(query);
                        try {
                            // If there is no row, DownloadManager no longer knows the task, and
                            // the version is offered again.
                            if (cursor.moveToNext()) {
                                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                //正在下载则提示，未成功完成的任务则移除
                                if (status == DownloadManager.STATUS_RUNNING) {
                                    // A running download stops here, so onLoadNewVersion is not
                                    // called for this check.
                                    mVersionListener.onLoadNewVersionFailed("一个任务正在下载！");
                                    return;
                                } else if (status != DownloadManager.STATUS_SUCCESSFUL) {
                                    // Any status other than running or successful (pending, paused
                                    // or failed) removes the old task so that a fresh download can
                                    // be queued. A successful task is kept.
                                    mDownloadManager.remove(downloadID);
                                }
                            }
                        } finally {
                            // Closing in finally releases the cursor even on the early return
                            // above.
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    // Errors while checking the old task are only printed, and the new version is
                    // still reported.
                    e.printStackTrace();
                }
                mVersionListener.onLoadNewVersion(appNewVersion);
            }

            @Override
            public void onErrorResponse(ResponseError responseError) {
                mVersionListener.onLoadNewVersionFailed("更新失败！服务器连接错误");
            }
        };
        this.request
                .executeGet();
    }

    @Override
    public void downloadNewApp(AppNewVersion newVersion) {
        // DownloadManager setup, file deletion and the DAO write run in the AsyncTask's background
        // step, and only the result flag reaches onPostExecute.
        new AsyncTask<AppNewVersion, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(AppNewVersion... params) {
                AppNewVersion newVersion = params[0];
                try {
                    StringBuilder builder = new StringBuilder();
                    builder.append("http://updates.vendor.example/AppUpdateFile/");
                    builder.append(newVersion.getFileName());
                    String appUrl = builder.toString();
                    Uri resource = Uri.parse(builder.toString());
                    // The target is the AppDataFile download folder plus the server file name, and
                    // any existing file there is deleted first.
                    File file = new File(AppDataFile.getDownloadFile(), newVersion.getFileName());
                    if (file.exists()) file.delete();
                    DownloadManager.Request request = new DownloadManager.Request(resource);
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(appUrl);
                    // The MIME type is looked up from the URL's file extension; an extension
                    // MimeTypeMap does not know yields null.
                    String mimeTypeFromExtension = mimeTypeMap.getMimeTypeFromExtension(fileExtensionFromUrl);
                    //设置选择网络为移动网络：NETWORK_MOBILE；Wifi网络：NETWORK_WIFI
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    //在通知栏中显示
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // API 11 and up show the notification while downloading and after
                        // completion; older versions fall back to a notification shown only while
                        // running.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    } else {
                        request.setShowRunningNotification(true);
                    }
                    //在漫游状态下是否执行下载：true执行
                    request.setAllowedOverRoaming(true);
                    request.setMimeType(mimeTypeFromExtension);//为此请求设置HTTP Content-Type
                    request.addRequestHeader("Content-Encoding", "gzip");//为此请求添加HTTP头
                    request.setTitle(newVersion.getFileName());//设置下载中通知栏提示的标题
                    //设置文件的保存的位置
                    request.setDestinationUri(Uri.fromFile(file));
                    //将下载请求放入队列
                    long downloadId = mDownloadManager.enqueue(request);
                    // Saving the enqueue id with the version lets a later loadNewVersion find this
                    // task by its version id.
                    newVersion.setDownloadID(downloadId);
                    AppNewVersionDao.getInstance().createOrUpdate(newVersion);
                    return true;
                } catch (Exception e) {
                    // Any failure, including in enqueue or in the DAO write, makes the task return
                    // false.
                    Log.d(TAG, "", e);
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // Failure is reported only while a listener is still attached, because onDestroy
                // clears it.
                if (!success && mVersionListener != null) mVersionListener.onLoadNewVersionFailed("更新下载失败！");
            }
        }.execute(newVersion);
    }

    @Override
    public void updateLogoPicture() {
        String orgCode = AppPreference.getAppPreference().getLogoOrgCode();
        // A null or empty org code is sent as an empty string.
        if (StringUtils.isNullOrEmpty(orgCode)) orgCode = "";
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("orgCode", orgCode);
        // This request is not kept in request, so onDestroy does not cancel it; the listener null
        // check covers a response that arrives after onDestroy. Errors are ignored.
        new VolleyRequest<String>("/api/AppLogo/GetAppLogoUrl", params) {

            @Override
            public void onResponse(String response) {
                if (mVersionListener != null) mVersionListener.onLogoPicture(response);
            }

            @Override
            public void onErrorResponse(ResponseError error) {

            }
        }
                .executeGet();


    }

    @Override
    public void onDestroy() {
        if (this.request != null) this.request.cancel();
        this.request = null;
        this.mVersionListener = null;
    }

}
