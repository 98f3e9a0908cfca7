/*
 * Drives the app's update flow under Robolectric. A shadowed version code below the server's
 * newest version makes the main screen show the update prompt. Accepting it queues a download in
 * the shadowed DownloadManager, and a completion broadcast then either starts an install intent or
 * drops the failed request with a toast. acceptTheUpdate is the shared setup for the two download
 * tests and returns the id the download task saved in the version table. The other tests check
 * that the main screen survives a logo answer that arrives after the screen is destroyed, and that
 * the no-reminder choice stops the prompt on later starts.
 */
package com.valtefen.zztx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.android.common.http.RequestManager;
import com.android.volley.RequestQueue;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.AppNewVersionDao;
import com.valtefen.zztx.entity.AppNewVersion;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.my.MyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The update check on start and in My, the download and the install. */
public class UpdateTest extends JobTest {
    /**
     * The Robolectric application behind every helper; its package manager and DownloadManager are
     * reached through their shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The installed app is older than the server's newest version (1). */
    private void installedVersion(int code) {
        // Writes into the shadow's mutable package info, so the app reads this value as its own
        // version code; 0 makes it older than the offered version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
    }

    /** Accepts the offered update and returns the download's id once the task has stored it. */
    private long acceptTheUpdate() throws Exception {
        // Must run before main(), because the version check on start compares against this code.
        installedVersion(0);
        // the app's files folder is set once a process; each test has its own external storage
        java.lang.reflect.Field f = com.android.common.util.AppDataFile.class.getDeclaredField("mAppDataFile");
        f.setAccessible(true);
        f.set(null, null);
        com.android.common.util.AppDataFile.init(app.getPackageName());
        // The download writes to external storage, so the permission is granted before the prompt
        // is answered.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main("zhangsan");
        ((AlertDialog) dialog("有新的版本，是否下载安装")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the download task writes the version row with its download id after it enqueues the request
        RuntimeExceptionDao<AppNewVersion, Long> versions = new RuntimeExceptionDao<>(AppNewVersionDao.getInstance());
        // Both conditions are needed because the request can be queued before the row is written;
        // reading the row earlier returns null and fails on getDownloadID.
        waitFor(() -> downloads().getRequestCount() == 1 && versions.queryForId(1L) != null);
        return versions.queryForId(1L).getDownloadID();
    }

    /**
     * Fetched on each call; the tests look up queued requests in it by the id the task stored.
     */
    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void olderAppOffersTheUpdateDownloadsAndInstallsIt() throws Exception {
        long id = acceptTheUpdate();
        // The stored id must name the queued request, whose URI is checked against the expected
        // package file.
        ShadowDownloadManager.ShadowRequest req = shadowOf(downloads().getRequest(id));
        assertEquals("http://updates.vendor.example/AppUpdateFile/zztx_1.0.apk", req.getUri().toString());
        // The broadcast carries only the id, so the result the app sees is the status set on the
        // shadow request here.
        req.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The install activity starts asynchronously, so the test waits for one to be queued
        // before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("APP下载完成，请点击通知栏进行安装！", toast());
    }

    @Test
    public void aFailedDownloadIsReportedAndRemovedAndNotInstalled() throws Exception {
        long id = acceptTheUpdate();
        shadowOf(downloads().getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // A request count back at 0 shows the failed download was removed from the manager.
        waitFor(() -> downloads().getRequestCount() == 0);
        assertEquals("新版本下载失败!", toast());
        // No activity was started, so no install was attempted after the failure.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void leavingTheMainScreenBeforeItsLogoArrivesKeepsTheAppRunning() {
        Intent toMain = login("zhangsan", "123456");
        RequestQueue network = RequestManager.getRequestQueue();
        java.util.concurrent.atomic.AtomicBoolean logo = new java.util.concurrent.atomic.AtomicBoolean();
        network.addRequestEventListener((r, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && r.getUrl().contains("GetAppLogoUrl")) logo.set(true);
        });
        // Stopping the queue holds the logo request unsent while the activity runs through its
        // whole lifecycle to destroy.
        network.stop();
        Robolectric.buildActivity(MainActivity.class, toMain).setup().pause().stop().destroy();
        // Restarting lets the held request finish only after the screen is gone; the test passes
        // if that late answer arrives without the process failing.
        network.start();
        // the logo's answer comes in after the screen is gone
        waitFor(logo::get);
    }

    @Test
    public void upToDateInMyAndNoMoreReminderOnStart() throws Exception {
        MainActivity main = main("zhangsan");
        MyActivity my = start(MyActivity.class, new Intent(main, MyActivity.class));
        my.findViewById(R.id.btn_check_updates).performClick();
        assertEquals("当前已是最新版本", toast());
        // 不再提示: the next start asks no more
        installedVersion(0);
        start(MainActivity.class, new Intent(main, MainActivity.class));
        ((AlertDialog) dialog("有新的版本，是否下载安装")).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(() -> !AppPreference.getAppPreference().isShowVersionCheck());
        // Clears the dialog record so only dialogs from the third start are inspected below.
        ShadowDialog.reset();
        MainActivity again = start(MainActivity.class, new Intent(main, MainActivity.class));
        android.widget.ExpandableListView list = again.findViewById(R.id.list_view);
        // Loaded groups show the screen has finished its start; the sleep and main-looper idle
        // then give a delayed prompt time to appear before the check.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A shown dialog passes if it has no message view or its message is not the update prompt.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            assertTrue(d.findViewById(android.R.id.message) == null
                    || !((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString().startsWith("有新的版本"));
    }
}
