/*
 * Helpers for customer-screen tests that drive the app as a user would. openFunction logs in
 * through MainActivity, finds the named function among the expandable list's children, taps it and
 * returns the intent that tap starts. follow starts that next screen and records in openedBy which
 * activity and intent opened it, so that back can later hand the child's result to its opener. The
 * list helpers wait for adapters to fill before they read or tap rows. onServer logs in as admin
 * over plain HTTP for a session cookie, sends one request with that cookie and parses the JSON
 * reply; draft reads a draft customer with it.
 */
package com.valtefen.zztx.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.MainActivity;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.time.Duration;

/** Logs in, opens main-screen functions as the user taps them, follows screens and their results. */
abstract class CustomerTestBase extends AppTest {
    /**
     * Maps each screen started by follow to a two-element array holding the activity that opened
     * it and the intent it was started with; back reads both, so it needs a child that came
     * through follow.
     */
    private final Map<Activity, Object[]> openedBy = new HashMap<>();

    /** The intent MainActivity starts for the function with this name. */
    Intent openFunction(String user, String name) {
        MainActivity main = start(MainActivity.class, login(user, "123456"));
        ExpandableListView list = main.findViewById(R.id.list_view);
        // The function groups load after the main screen starts, so the search first waits for at
        // least one group; without the wait the loops could find nothing and the method would
        // throw.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // Scans groups, then children, in order and taps the first child whose name matches; a
        // later child with the same name is never reached.
        for (int g = 0; g < groups.getGroupCount(); g++)
            for (int c = 0; c < groups.getChildrenCount(g); c++)
                if (name.equals(((MainFeatures.GroupItem) groups.getChild(g, c)).getName())) {
                    pickChild(list, g, c);
                    // Returns the tapped function's intent without starting its screen, so the
                    // caller chooses the class to start.
                    return nextStarted(main);
                }
        throw new AssertionError(name + " not offered");
    }

    /** Starts the screen that from has just opened, which must be of class cls. */
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent i = nextStarted(from);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        T t = start(cls, i);
        openedBy.put(t, new Object[]{from, i});
        return t;
    }

    /** Hands the finished screen's result to the screen that opened it. */
    void back(Activity child) {
        // The child's result is read only once it is finishing, that is, after it has called
        // finish.
        waitFor(child::isFinishing);
        Object[] o = openedBy.get(child);
        // Delivers to the opener the intent it sent, together with the child's result code and
        // result data, as the system would after the child closes.
        shadowOf((Activity) o[0]).receiveResult((Intent) o[1], shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        waitFor(() -> true);
    }

    /** Waits as the phone's clock runs, so that frames (layouts) and delayed posts happen too. */
    static void until(BooleanSupplier done) {
        waitFor(() -> {
            // Each check first moves the main looper's clock 50 ms forward, so delayed posts come
            // due while the condition is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** The list's own adapter once it has at least n rows. */
    static ListAdapter rows(ListView l, int n) {
        // Counts rows in the inner adapter, so header and footer views never count toward n.
        waitFor(() -> l.getAdapter() != null && unwrap(l).getCount() >= n);
        return unwrap(l);
    }

    static ListAdapter unwrap(ListView l) {
        ListAdapter a = l.getAdapter();
        // A list with headers or footers wraps its adapter in a HeaderViewListAdapter; this
        // returns the inner adapter, or the adapter itself when it is not wrapped.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static void tapRow(ListView l, int pos) {
        // Waits until row pos exists (pos 2 needs 3 rows); the clicked view is the list's pos-th
        // child view, which is that row only while the list shows from its first row.
        rows(l, pos + 1);
        l.performItemClick(l.getChildAt(pos), pos, l.getItemIdAtPosition(pos));
    }

    static void pickChild(ExpandableListView l, int g, int c) {
        // Waits until more than g groups exist, then expands group g, because a collapsed group's
        // children have no flat position to click.
        waitFor(() -> l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() > g);
        l.expandGroup(g);
        // Packs the group and child index, converts the result to the flat position that
        // performItemClick expects, and clicks with no view and id 0.
        l.performItemClick(null, l.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
    }

    /** Texts of the TextViews under a view, in layout order. */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        // Depth-first, with a view before its children, so the texts come in layout order; empty
        // texts are added too.
        if (v instanceof TextView && ((TextView) v).getText() != null) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** What the stand-in server answers a request of admin's, made as another client would. */
    JsonElement onServer(String pathAndQuery, String postBody) throws Exception {
        String base = HOST + ":" + server.getAddress().getPort();
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/AuthenticationService/JSON/Login").openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.getOutputStream().write("{\"orgCode\":\"zztx\",\"userCode\":\"admin\",\"pwd\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        // Keeps only the name=value part of the login reply's Set-Cookie header, dropping the
        // attributes after the first semicolon.
        String token = c.getHeaderField("Set-Cookie").split(";")[0];
        // A second connection carries that cookie, so the request runs in admin's session, not the
        // app user's.
        c = (HttpURLConnection) new URL(base + pathAndQuery).openConnection(Proxy.NO_PROXY);
        c.setRequestProperty("Cookie", token);
        // With a body the request is sent as a POST; with a null body it stays a GET.
        if (postBody != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(postBody.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
    }

    JsonObject draft(int id) throws Exception {
        return onServer("/Api/CustomerInfoInput/GetDraftCustomrtById?id=" + id, null).getAsJsonObject();
    }
}
