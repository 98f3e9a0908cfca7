/*
 * Turns a finished DownloadManager download into an install prompt for a new app version.
 * onReceive keeps the context and the DownloadManager in fields and posts the download id to the
 * handler. The handler shows a toast and calls installApp, which reads those fields, so they must
 * be set before the message is sent. installApp acts only on downloads that have an
 * AppNewVersionDao record, then checks the download's status and local file before it launches the
 * package installer.
 */
package com.valtefen.zztx.broadcast;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.AppNewVersionDao;
import com.valtefen.zztx.entity.AppNewVersion;
import com.android.common.util.ToastUtil;

import java.io.File;
import java.sql.SQLException;

/**
 * Reacts to DownloadManager completion broadcasts. The download id goes through the handler, which
 * toasts that the download is done and opens the installer for it (installApp).
 */
public class AppDownloadReceiver extends BroadcastReceiver {

	private DownloadManager mDownloadManager;
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
			mContext = context;
			String serviceString = Context.DOWNLOAD_SERVICE;
			mDownloadManager = (DownloadManager) context.getSystemService(serviceString);
			// The id falls back to -1 when the broadcast carries no id extra.
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			// The Handler is bound to the Looper of the thread that created the receiver, so
			// installApp runs after onReceive has returned.
			handler.obtainMessage(0,downloadId).sendToTarget();
		} else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
		}
	}

	private void installApp(long downloadId) {
		try {
			AppNewVersionDao versionDao = AppNewVersionDao.getInstance();
			// This record ties the download id to an app version; a download without a record
			// gives null and stops at the return below.
			AppNewVersion appNewVersion = versionDao.getByDownloadId(downloadId);
			versionDao.delete(appNewVersion);

			if (appNewVersion == null) {
				return;
			}

			DownloadManager.Query query = new DownloadManager.Query();
			// 在这里可以设置过滤状态。
			query.setFilterById(downloadId);
			// Filtering by id gives at most one row; if the cursor is empty, the code goes
			// straight to close.
			Cursor cursor = mDownloadManager.query(query);

			if (cursor.moveToNext()) {
				int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
				String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
				// A failed download may have no local file, so it is handled before the uri.
				if (status == DownloadManager.STATUS_FAILED) {
					ToastUtil.showToast(mContext, "新版本下载失败!");
					mDownloadManager.remove(downloadId);
				} else if (uriString != null) {
					Uri uri = Uri.parse(uriString);
					// 只针对Android 7.0/targetVersion24及以上的文件Uri暴露问题
					if (Build.VERSION.SDK_INT >= 24) {
						uri = FileProvider.getUriForFile(mContext, mContext.getString(R.string.authorities_file_provider), new File(uri.getPath()));
					}
					if (uri != null) {
						// Only a successful download opens the installer; any other status, such
						// as running or paused, does nothing here.
						if (status == DownloadManager.STATUS_SUCCESSFUL) {
							Intent installIntent = new Intent(Intent.ACTION_VIEW);
							installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
							mContext.startActivity(installIntent);
						}
					}
				}
			}
			cursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	Handler handler =new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			long downloadId = (long)msg.obj;
			ToastUtil.showLongToast(mContext,"APP下载完成，请点击通知栏进行安装！");
			installApp(downloadId);
			return false;
		}
	});
	
}
