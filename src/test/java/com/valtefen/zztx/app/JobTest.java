package com.valtefen.zztx.app;

import android.app.Activity;
import android.content.Intent;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.app.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers shared by this package's job tests. */
abstract class JobTest extends AppTest {

    /** Logs in from the start and opens the main screen. */
    protected MainActivity main(String user) {
        return start(MainActivity.class, login(user, "123456"));
    }

    /** Waits for a toast and gives its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** GET on the stand-in server with the app's session: status code and body. */
    protected String http(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HOST + ":" + server.getAddress().getPort() + pathAndQuery).openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestProperty("Cookie", AppPreference.getAppPreference().getToken());
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return code + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
