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

    /** The main screen's grid (a header of its list), once loaded. */
    protected static androidx.recyclerview.widget.RecyclerView grid(MainActivity main) {
        android.widget.ListView list = main.findViewById(R.id.list_view);
        java.util.function.Supplier<androidx.recyclerview.widget.RecyclerView> find = () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (list.getChildAt(i) instanceof androidx.recyclerview.widget.RecyclerView rv && rv.getAdapter() != null
                        && rv.getAdapter().getItemCount() > 0) return rv;
            return null;
        };
        waitFor(() -> find.get() != null);
        return find.get();
    }

    /** Taps the grid cell of that name as the grid's touch listener reports it. */
    protected static void tapGrid(MainActivity main, String name) {
        androidx.recyclerview.widget.RecyclerView rv = grid(main);
        com.valtefen.zztx.adapter.MainAdapter a = (com.valtefen.zztx.adapter.MainAdapter) rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++)
            if (name.equals(a.getItem(i).getName())) {
                main.onItemClick(rv, rv.getChildAt(i), i);
                return;
            }
        throw new AssertionError("no cell " + name);
    }

    /** Texts of the view id in each row of a list. */
    protected static java.util.List<String> rows(androidx.recyclerview.widget.RecyclerView list, int id) {
        java.util.List<String> l = new java.util.ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) l.add(((android.widget.TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return l;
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

    /** The shown dialog (androidx or platform) whose message is the given text. */
    protected static android.app.Dialog dialog(String message) {
        java.util.function.Supplier<android.app.Dialog> find = () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.widget.TextView m = d.findViewById(android.R.id.message);
                if (d.isShowing() && m != null && message.contentEquals(m.getText())) return d;
            }
            return null;
        };
        waitFor(() -> find.get() != null);
        return find.get();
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
