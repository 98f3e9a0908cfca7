package com.valtefen.zztx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.android.common.http.RequestManager;
import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.sdk.CookieManager;
import com.valtefen.zztx.ui.app.LoginActivity;
import com.valtefen.zztx.ui.app.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
