package com.valtefen.zztx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.common.http.RequestManager;
import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.sdk.CookieManager;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.ui.app.LoginActivity;
import com.valtefen.zztx.ui.app.SplashActivity;
import com.valtefen.zztx.ui.gallery.GalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The app started as a phone starts it, against a fresh stand-in server on this machine: the
 * app's own server setting points at it, and absolute addresses reach it through the JVM's proxy.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected static final String HOST = "http://127.0.0.1";
    protected HttpServer server;

    @Before
    public void pointAppAtStandInServer() throws Exception {
        server = StubServer.start(0);
        int port = server.getAddress().getPort();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", Context.MODE_PRIVATE).edit()
                .putString(AppPreference.KEY_SERVER_HOST, HOST).putInt(AppPreference.KEY_SERVER_PORT, port).commit();
        RequestManager.setServer(HOST, port);
        AppPreference.getAppPreference().setServerAddress(HOST, port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @After
    public void stopServer() {
        RequestManager.getRequestQueue().cancelAll(request -> true);
        server.stop(0);
    }

    /** The page a WebView screen shows: its last address, fetched with the cookies the app gave the WebView. */
    protected static String webPage(Activity a) throws IOException {
        String url = shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.webView)).getView()).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection(Proxy.NO_PROXY);
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until done holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity that activity started, waiting for it. */
    protected static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A screen whose title bar, as on a phone, is made before its first answer arrives. */
    protected static <T extends Activity> T startMenuFirst(Class<T> cls, Intent intent) {
        RequestQueue network = RequestManager.getRequestQueue();
        network.stop();
        T a = start(cls, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        network.start();
        return a;
    }

    /** Taps v, picks two of the phone's pictures in the gallery it opens, saves them and hands them back to a. */
    protected static void twoPhotos(Activity a, View v) {
        v.performClick();
        Intent toGallery = nextStarted(a);
        GalleryActivity g = start(GalleryActivity.class, toGallery);
        RecyclerView grid = g.findViewById(R.id.grid);
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_pics).performClick();
        Intent selector = nextStarted(g);
        ArrayList<Photo> photos = new ArrayList<>();
        for (int color : new int[]{0xff3366cc, 0xffcc6633}) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "site" + photos.size() + ".jpg");
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            b.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Photo photo = new Photo();
            photo.setOriginalPath(f.getPath());
            photos.add(photo);
        }
        int before = grid.getAdapter().getItemCount();
        shadowOf(g).receiveResult(selector, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        waitFor(() -> grid.getAdapter().getItemCount() == before + 2);
        shadowOf(g).getOptionsMenu().performIdentifierAction(R.id.menu_save, 0);
        waitFor(g::isFinishing);
        shadowOf(a).receiveResult(toGallery, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
    }

    /** Taps the item of that name in the main screen's groups and gives the intent it starts. */
    protected static Intent tapItem(com.valtefen.zztx.ui.app.MainActivity main, String name) {
        android.widget.ExpandableListView list = main.findViewById(R.id.list_view);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        android.widget.ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                if (name.equals(((com.valtefen.zztx.entity.MainFeatures.GroupItem) a.getChild(g, c)).getName())) {
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return nextStarted(main);
                }
        throw new AssertionError("no item " + name);
    }

    /** Logs in, taps the main screen's item of that name and gives the intent it starts. */
    protected static Intent mainItem(String user, String name) {
        return tapItem(start(com.valtefen.zztx.ui.app.MainActivity.class, login(user, "123456")), name);
    }

    /** From the launcher: SplashActivity, then LoginActivity filled in and sent. */
    protected static LoginActivity typeLogin(String org, String user, String password) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = start(LoginActivity.class, nextStarted(splash));
        ((EditText) login.findViewById(R.id.et_org_code)).setText(org);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in from the start and returns the intent of the main screen it opens. */
    protected static Intent login(String user, String password) {
        return nextStarted(typeLogin("zztx", user, password));
    }
}
