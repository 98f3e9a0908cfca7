/*
 * Shows one remote file with a type icon and a single button that downloads it through the system
 * DownloadManager, reports its progress and then opens it in another app. A Downloads record,
 * matched by remote URL and file name, links this screen to an earlier download, so reopening the
 * screen restores that download's id, progress and status. Each button tap asks for storage
 * permission, and the permission result decides whether to open or to download. While the fragment
 * is resumed, a ContentObserver on the downloads provider posts a message whose handler queries
 * the manager for bytes and status; updateProgress then redraws the button and saves progress and
 * status to the record.
 */
package com.valtefen.zztx.ui.picture;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.DownloadsDao;
import com.valtefen.zztx.entity.Downloads;
import com.valtefen.zztx.util.FileUtil;
import com.valtefen.zztx.util.PermissionUtils;
import com.valtefen.zztx.widget.PreviewFiledProgressBar;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.AppDataFile;
import com.android.common.util.ToastUtil;
import com.android.common.util.URLUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.Random;

public class PreviewFileFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys written by createArguments and read back in onCreate.
     */
    private static final String KEY_FILE_RUL = "fileUrl";
    private static final String KEY_FILE_NAME = "fileName";
    private static final String TAG = "PreviewFileFragment";

    //监听下载的变化
    private DownloadChangeObserver downloadChangeObserver;
    private DownloadManager mDownloadManager;

    private PreviewFiledProgressBar btnDownload;
    private TextView tvName;
    private ImageView icon;

    private View contentView;

    private String mFileName;
    private String mFileUrl;

    /**
     * Persisted record for this URL and name. It is null until initData finds one or the first
     * download creates it, and updateProgress and open do nothing while it is null.
     */
    private Downloads mDownloads;
    /**
     * DownloadManager id of the current download. A value of 0 means no download is known, so
     * onResume skips the immediate refresh.
     */
    private long downloadId;

    public static Bundle createArguments(String fileUrl, String fileName) {
        Bundle args = new Bundle();
        args.putString(KEY_FILE_RUL, fileUrl);
        args.putString(KEY_FILE_NAME, fileName);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_activity_preview_file));
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        mFileUrl = getArguments().getString(KEY_FILE_RUL);
        mFileName = getArguments().getString(KEY_FILE_NAME);
        // Without a URL there is nothing to show or download, so the hosting activity is closed
        // and the manager and observer stay unset.
        if (mFileUrl == null){
            getActivity().finish();
            return;
        }
        mDownloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The observer is given the handler, so its onChange is delivered on the handler's looper,
        // which is the looper of the thread that created the field.
        downloadChangeObserver = new DownloadChangeObserver(handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is registered with descendants, so a change to any row under the downloads
        // provider triggers a refresh. onPause unregisters it, so updates only arrive while the
        // fragment is resumed.
        getActivity().getContentResolver().registerContentObserver(Uri.parse("content://downloads/"), true, downloadChangeObserver);
        // Progress made while paused produced no callbacks, so the current state is pulled once
        // when the fragment resumes.
        if (downloadId != 0) {
            handler.obtainMessage(1, getBytesAndStatus(downloadId)).sendToTarget();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached and reused when the fragment's view is recreated, so
        // initView and initData run only on the first inflation.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.fragment_preview_file, container, false);
            initView();
            initData();
        } else {
            // A view can have only one parent, so the cached view is detached from its previous
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    private void initView() {
        tvName = contentView.findViewById(R.id.tv_name);
        icon = contentView.findViewById(R.id.icon);
        btnDownload = contentView.findViewById(R.id.btn_download);
        btnDownload.setText("50");
        tvName.setText(mFileName);
        // The icon is chosen by extension, ignoring case: CAD, Word and Excel formats each get
        // their own drawable, and any other extension keeps the layout's icon.
        String extend = FileUtil.getExtensionName(mFileUrl);
        if ("dwg".equalsIgnoreCase(extend)
                || "dwt".equalsIgnoreCase(extend)
                || "dws".equalsIgnoreCase(extend)
                || "dxf".equalsIgnoreCase(extend)) {
            icon.setImageResource(R.drawable.ic_preview_cad);
        } else if ("docx".equalsIgnoreCase(extend) || "doc".equalsIgnoreCase(extend)) {
            icon.setImageResource(R.drawable.ic_preview_word);
        } else if ("xls".equalsIgnoreCase(extend) || "xlsx".equalsIgnoreCase(extend)) {
            icon.setImageResource(R.drawable.ic_preview_exel);
        }
        btnDownload.setOnClickListener(this);
        btnDownload.setText("下载");
        btnDownload.setTextColor(getResources().getColor(R.color.color_primary));
    }

    private void initData() {
        try {
            // The record is matched by the full remote URI string plus the display name, the same
            // pair that saveDownloads stores.
            mDownloads = DownloadsDao.getDao().getByUrl(getRemoteUri().toString(), mFileName);
            if (mDownloads != null) {
                File file = new File(Uri.parse(mDownloads.getLocalUri()).getPath());
                // The old download id is adopted only when the downloaded file is still on disk.
                // The button then shows the stored progress together with the status the manager
                // reports now.
                if (file.exists()) {
                    downloadId = mDownloads.getDownloadId();
                    int[] status = getBytesAndStatus(downloadId);
                    updateProgress(status[2], mDownloads.getProgress());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private Uri getRemoteUri() {
        return URLUtil.getUri(mFileUrl);
    }

    private Uri getLocalUri() {
        // The destination is the app's download folder, named from the display name plus the
        // extension FileUtil takes from the URL; for example, the name report with extension xlsx
        // gives report.xlsx.
        File file = new File(AppDataFile.getDownloadFile(), mFileName + "." + FileUtil.getExtensionName(mFileUrl));
        // An existing file with that name is deleted, so each new download starts with no old copy
        // at the destination.
        if (file.exists()) {
            file.delete();
        }
        return Uri.fromFile(file);
    }

    /**
     * Creates the record on the first download and updates it afterwards, resetting its status to
     * pending and storing the id just returned by enqueue.
     */
    private void saveDownloads(String uri, String localUri) {
        if (null == mDownloads) {
            mDownloads = new Downloads();
        }
        mDownloads.setLocalUri(localUri);
        mDownloads.setUri(uri);
        mDownloads.setDownloadId(downloadId);
        mDownloads.setFilename(mFileName);
        mDownloads.setStatus(DownloadManager.STATUS_PENDING);
        mDownloads.setExtensionName(FileUtil.getExtensionName(mFileUrl));
        try {
            DownloadsDao dao = DownloadsDao.getDao();
            // An id of 0 marks a record that is not yet stored in the database.
            if (mDownloads.getId() == 0) {
                dao.create(mDownloads);
            } else {
                dao.update(mDownloads);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void download() {
        try {
            Uri uri = getRemoteUri();
            Uri localUri = getLocalUri();
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The MIME type is looked up from the URL's extension in the platform table and can be
            // null for unknown types.
            String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
            request.setMimeType(mimeString);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The system notification is hidden, so this screen's button is the only display
                // of progress.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            } else {
                request.setShowRunningNotification(false);
            }
            request.setAllowedOverRoaming(true);
            request.setMimeType(mimeString);
            request.addRequestHeader("Content-Encoding", "gzip");
            request.setDestinationUri(localUri);
            // The id must be set before saveDownloads runs, because saveDownloads copies it into
            // the record that later lookups and refreshes rely on.
            downloadId = mDownloadManager.enqueue(request);
            saveDownloads(uri.toString(), localUri.toString());
        } catch (Exception e) {
            ToastUtil.showShortToast(getContext(), "文件下载失败");
        }
    }

    /**
     * Handles messages with what equal to 1, whose obj is the int array from getBytesAndStatus:
     * downloaded bytes, total bytes and status.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                int[] status = (int[]) msg.obj;
                int downloadSize = status[0];
                int totalSize = status[1];
                int currentStatus = status[2];
                // The percentage is computed in long arithmetic so that bytes times 100 cannot
                // overflow an int. For example, 512000 of 2048000 bytes gives 25, and an unknown
                // total of -1 gives 0.
                int progress = totalSize > 0 ? (int) (downloadSize * 100L / totalSize) : 0;
                Log.i(TAG, "downloadSize " + downloadSize / 1024 + " totalSize " + totalSize + " status " + currentStatus);
                updateProgress(currentStatus, progress);
            }
            return false;
        }
    });

    /**
     * Redraws the button for a DownloadManager status and saves the record on every call. Status
     * 0, which comes from a query that matched no row, matches no case and leaves the stored
     * status unchanged.
     */
    private void updateProgress(int status, int progress) {
        if (mDownloads == null) {
            return;
        }
        switch (status) {
            case DownloadManager.STATUS_PENDING: {
                mDownloads.setProgress(progress);
                btnDownload.setProgress(progress);
                btnDownload.setText(String.format(getString(R.string.format_percent), progress));
                break;
            }
            case DownloadManager.STATUS_RUNNING: {
                // shows the real progress of the running download
                mDownloads.setProgress(progress);
                btnDownload.setProgress(progress);
                btnDownload.setText(String.format(getString(R.string.format_percent), progress));
                break;
            }
            case DownloadManager.STATUS_SUCCESSFUL: {
                mDownloads.setProgress(100);
                btnDownload.setText("打开文件");
                btnDownload.setProgress(100);
                break;
            }
            // A failed download keeps its last progress and only its label changes.
            case DownloadManager.STATUS_FAILED: {
                btnDownload.setText("文件下载失败，重新下载");
                break;
            }
        }
        // The text turns white from 40 percent on, or once the download succeeds; for example, a
        // running download at 39 keeps the primary color and switches at 40.
        if ((progress >= 40 || DownloadManager.STATUS_SUCCESSFUL == status)
                && status != 0) {
            btnDownload.setTextColor(getResources().getColor(R.color.white));
        }
        if (status != 0) {
            mDownloads.setStatus(status);
        }
        try {
            DownloadsDao.getDao().update(mDownloads);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored extension to the MIME type used when opening the file. Any other extension
     * yields null, so the intent then carries no type.
     */
    private String getMimeType(String extension) {
        String type = null;
        if ("dwg".equalsIgnoreCase(extension)
                || "dwt".equalsIgnoreCase(extension)
                || "dws".equalsIgnoreCase(extension)
                || "dxf".equalsIgnoreCase(extension)) {
            type = "application/x-autocad";
        } else if ("docx".equalsIgnoreCase(extension)) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if ("doc".equalsIgnoreCase(extension)) {
            type = "application/msword";
        } else if ("xlsx".equalsIgnoreCase(extension)) {
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if ("xls".equalsIgnoreCase(extension)) {
            type = "application/vnd.ms-excel";
        }
        return type;
    }

    /**
     * Opens the downloaded file in an external viewer using the record's local URI; without a
     * record nothing happens.
     */
    private void open() {
        if (null == mDownloads) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = getMimeType(mDownloads.getExtensionName());
        Uri uri = Uri.parse(mDownloads.getLocalUri());
        // From Android 7.0, passing a file URI to another app throws, so the path is wrapped as a
        // FileProvider content URI and read access is granted with the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getContext(), getString(R.string.authorities_file_provider),
                    new File(uri.getPath()));
        }
        intent.setDataAndType(uri, type);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            getBaseActivity().showLongToast("请下载相应的应用程序后,在尝试打开.");
        }
    }

    /**
     * Queries the manager by id and returns bytes downloaded, total bytes and status. With no
     * matching row it returns -1, -1, 0, and 0 is not any DownloadManager status value.
     */
    private int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // This request code comes from onClick. An empty result, which happens when the request
            // is interrupted, is treated like a grant.
            case PermissionUtils.REQUEST_WRITE_EXTERNAL_STORAGE_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults.length == 0) {
                    int status = mDownloads != null ? mDownloads.getStatus() : 0;
                    // a download that is pending, running or paused is left alone
                    if (status != DownloadManager.STATUS_PENDING
                            && status != DownloadManager.STATUS_RUNNING
                            && status != DownloadManager.STATUS_PAUSED) {
                        // The file is opened only when the record says successful and the button
                        // shows the open label that updateProgress sets on success. A failed,
                        // unknown or never-started download is fetched again.
                        if (status == DownloadManager.STATUS_SUCCESSFUL
                                && "打开文件".equals(btnDownload.getText())) {
                            open();
                        } else {
                            download();
                        }
                    }
                } else {
                    ToastUtil.showToast(getActivity(), "您已拒绝相关权限，无法获取到文件，授予存储权限后重试");
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_download: {
                // Every tap goes through the permission request, and the choice to open or
                // download is made in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionUtils.REQUEST_WRITE_EXTERNAL_STORAGE_CODE);
                break;
            }
        }
    }

    /**
     * 定义一个下载监听类
     */
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // A change to any download triggers a query for the current downloadId and posts the
            // result to the handler.
            handler.obtainMessage(1, getBytesAndStatus(downloadId)).sendToTarget();
            Log.i(TAG, "selfChange " + selfChange);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (downloadChangeObserver != null)
            //取消监听
            getActivity().getContentResolver().unregisterContentObserver(downloadChangeObserver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
