/*
 * Drives start-up and login end to end through the AppTest helpers, covering several flows. It
 * checks the launcher's routing with and without a stored user, the main screen's feature list
 * after login, and the time lookup when no time server can be reached. It also checks two login
 * failures that must stop before the main screen. Each test runs against the fresh local server
 * set up by the base class, and waits with waitFor, because answers arrive on other threads.
 */
package com.valtefen.zztx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.LoginActivity;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.app.SplashActivity;
import com.valtefen.zztx.util.SntpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class StartAndLoginTest extends AppTest {

    @Test
    public void launcherWithoutStoredUserOpensLogin() {
        // With no user stored in this fresh run, the splash must hand over to login and finish
        // itself.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginOpensMainScreenWithTheFunctionsTheUserMayUse() {
        Intent intent = login("zhangsan", "123456");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, intent);
        ExpandableListView list = main.findViewById(R.id.list_view);
        // The groups fill in only after the server answers, so the test waits until at least one
        // group exists.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        List<String> names = new ArrayList<>();
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++)
            for (int c = 0; c < groups.getChildrenCount(g); c++)
                names.add(((MainFeatures.GroupItem) groups.getChild(g, c)).getName());
        // One feature the user may use must appear and one they may not must be absent, so both
        // directions of the permission filter are checked.
        assertTrue(names.toString(), names.contains("附近工地"));
        assertFalse(names.toString(), names.contains("客户管理"));
        // the relaunched app goes straight to the main screen
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void mainScreenWithoutTimeServersTriesEachOnceAndKeepsRunning() throws Exception {
        // The server list is a shared static array, so its entries are copied here and written
        // back in finally for later tests.
        String[] servers = SntpClient.NTP_SERVERS.clone();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Every entry gets a name under the .invalid domain, which never resolves, so each lookup
        // fails.
        Arrays.fill(SntpClient.NTP_SERVERS, "time.offline.invalid");
        // A lookup thread that threw would end in this handler, so any crash is recorded for the
        // assertion below.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash.set(e));
        try {
            start(MainActivity.class, login("zhangsan", "123456"));
            java.util.function.LongSupplier tries = () -> ShadowLog.getLogsForTag("SntpClient").stream()
                    .filter(l -> l.msg.startsWith("request time failed: time.offline.invalid")).count();
            // Waits until at least as many failures as there are servers are logged, matched by
            // the message prefix.
            waitFor(() -> tries.getAsLong() >= SntpClient.NTP_SERVERS.length);
            // a lookup still waiting from an earlier screen may add its last tries; then no more come
            Thread.sleep(3500);
            long settled = tries.getAsLong();
            Thread.sleep(1000);
            // Equal counts a second apart show the lookups have stopped instead of retrying in a
            // loop.
            assertEquals(settled, tries.getAsLong());
            assertNull(crash.get());
        } finally {
            // Entries are restored in place, in the same array object other code reads.
            System.arraycopy(servers, 0, SntpClient.NTP_SERVERS, 0, servers.length);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void emptyUserNameShowsTheErrorAndSendsNothing() {
        LoginActivity login = typeLogin("zztx", "", "123456");
        // The error must be shown on the user name field itself.
        assertEquals("用户名不能为空", ((EditText) login.findViewById(R.id.et_login_name)).getError().toString());
        // No fragment tagged login and no started screen show that validation stopped the login
        // before anything was sent.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("login"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = typeLogin("zztx", "zhangsan", "wrong");
        // The toast appears only once the server's reply is handled, so the test waits for it
        // before reading its text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
