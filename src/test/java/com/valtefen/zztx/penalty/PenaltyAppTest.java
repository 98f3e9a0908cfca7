package com.valtefen.zztx.penalty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Consumer;

/** Helpers for the penalty, rectification and complaint jobs: the main-screen item, pager pages, list rows. */
abstract class PenaltyAppTest extends AppTest {

    /** Logs in and clicks the main screen's item of that name; returns the intent it starts. */
    static Intent openItem(String user, String name) {
        MainActivity main = start(MainActivity.class, login(user, "123456"));
        ExpandableListView list = main.findViewById(R.id.list_view);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                if (name.equals(((MainFeatures.GroupItem) a.getChild(g, c)).getName())) {
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return nextStarted(main);
                }
        throw new AssertionError(name + " not offered");
    }

    /** The view of a FragmentPagerAdapter page. */
    static View page(FragmentActivity a, int pager, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position).getView();
    }

    static int rows(ListView l) {
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getFooterViewsCount() - l.getHeaderViewsCount();
    }

    /** Text of a view in a list row. */
    static String cell(ListView l, int row, int id) {
        View v = l.getAdapter().getView(row, null, l);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The row whose view id shows that text, or -1. */
    static int find(ListView l, int id, String text) {
        for (int i = 0; i < rows(l); i++) if (text.equals(cell(l, i, id))) return i;
        return -1;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(ListView l, int row) {
        l.performItemClick(null, row, 0);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = nextStarted(from);
        if (i.getComponent() != null && !cls.getName().equals(i.getComponent().getClassName())) throw new AssertionError(i.getComponent().getClassName());
        return start(cls, i);
    }

    /** Lays a RecyclerView out and clicks the row holding a TextView with that text. */
    static void clickRow(RecyclerView rv, String text) {
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                ArrayList<View> found = new ArrayList<>();
                rv.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    rv.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /** Clicks v on a, runs the screen it starts for a result through act, and hands the result back to a. */
    static <T extends Activity> void pick(Activity a, View v, Class<T> cls, Consumer<T> act) {
        v.performClick();
        int asked = asked(a);
        T t = next(a, cls);
        act.accept(t);
        waitFor(t::isFinishing);
        back(a, asked, t);
    }

    /** The request code of the screen a has just started for a result. */
    static int asked(Activity a) {
        return shadowOf(a).getNextStartedActivityForResult().requestCode;
    }

    /** Hands the result that finished screen t set back to a, under the request code a asked with. */
    static void back(Activity a, int requestCode, Activity t) {
        shadowOf(a).callOnActivityResult(requestCode, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
    }

    /** Picks the row with that text from a picker screen whose list is R.id.list (or R.id.recycler_view). */
    static <T extends Activity> void pickRow(Activity a, View v, Class<T> cls, String text) {
        pick(a, v, cls, t -> {
            View l = t.findViewById(R.id.list);
            clickRow(l instanceof RecyclerView ? (RecyclerView) l : t.findViewById(R.id.recycler_view), text);
        });
    }

    /** The body of a GET to the stand-in server as that user (logged in over HTTP). */
    String http(String user, String pathAndQuery) throws Exception {
        String base = HOST + ":" + server.getAddress().getPort();
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/AuthenticationService/JSON/Login?orgCode=zztx&userCode=" + user + "&pwd=123456").openConnection(Proxy.NO_PROXY);
        String cookie = c.getHeaderField("Set-Cookie");
        c = (HttpURLConnection) new URL(base + pathAndQuery).openConnection(Proxy.NO_PROXY);
        c.setRequestProperty("Cookie", cookie);
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
