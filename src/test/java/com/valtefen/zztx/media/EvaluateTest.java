/*
 * Runs the internal-evaluation flow against the server. It opens the not-yet-evaluated tab, picks
 * one customer and opens its evaluation screen. It sets every rating bar of that customer's staff
 * to 4 and submits. It then reads the stored scores over HTTP and checks that the customer moved
 * to the other tab. page and names read a tab's customer list, and server fetches raw JSON using
 * the app's session token.
 */
package com.valtefen.zztx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.ui.evaluate.EvaluateActivity;
import com.valtefen.zztx.ui.evaluate.EvaluateCustomerListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EvaluateTest extends MediaTest {

    /** The customer list of the tab (0 未评价, 1 已评价). */
    static ListView page(EvaluateCustomerListActivity a, int tab) {
        // The tab's fragment is chosen by its isAppraised argument, not by its index in the
        // fragment manager; get() throws if no fragment matches the requested tab.
        Fragment f = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getArguments().getBoolean("isAppraised") == (tab == 1)).findFirst().get();
        return f.getView().findViewById(R.id.page_listview);
    }

    static List<String> names(ListView l) {
        List<String> n = new ArrayList<>();
        // Items that are not Customer objects are skipped, so the returned list counts customers
        // only.
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            if (l.getAdapter().getItem(i) instanceof Customer) n.add(((Customer) l.getAdapter().getItem(i)).getCustomerName());
        return n;
    }

    static String server(String path) throws Exception {
        AppPreference p = AppPreference.getAppPreference();
        HttpURLConnection c = (HttpURLConnection) new URL(p.getServerAddress() + path).openConnection();
        // The stored token is sent as the whole Cookie header, so the request runs with the
        // logged-in user's session.
        c.setRequestProperty("Cookie", p.getToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void staffOfACustomerAreScoredAndTheCustomerMovesToEvaluated() throws Exception {
        main("admin");
        EvaluateCustomerListActivity a = start(EvaluateCustomerListActivity.class, item("内部评价"));
        waitFor(() -> names(page(a, 0)).size() == 3);
        ListView todo = page(a, 0);
        // Click positions include header rows, so the header count is added to the customer's
        // index; for example, a customer at index 2 with one header is clicked at position 3.
        todo.performItemClick(null, names(todo).indexOf("赵先生") + todo.getHeaderViewsCount(), 0);
        Intent open = nextStarted(a);
        EvaluateActivity e = start(EvaluateActivity.class, open);
        ExpandableListView list = e.findViewById(R.id.expandable_listview);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        ExpandableListAdapter ad = list.getExpandableListAdapter();
        assertEquals(2, ad.getChildrenCount(0));
        for (int c = 0; c < 2; c++) {
            // Each child row is built fresh (convertView null), with isLastChild true only for the
            // second. Its rating bars are then set directly, as a user's taps would set them.
            View row = ad.getChildView(0, c, c == 1, null, list);
            for (RatingBar bar : BudgetTest.all(row, RatingBar.class, new ArrayList<>())) bar.setRating(4);
        }
        // Submitting waits until the OK item exists in the toolbar menu and is visible.
        waitFor(() -> e.getToolbar().getMenu().findItem(R.id.menu_ok) != null && e.getToolbar().getMenu().findItem(R.id.menu_ok).isVisible());
        e.getToolbar().getMenu().performIdentifierAction(R.id.menu_ok, 0);
        waitFor(e::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String stored = server("/Api/Evaludate/GetEvaluteInsideMasters?customerId=1");
        // The body is the failure message, so a failed check prints the JSON. No "Score":0
        // anywhere means no rated staff member was stored unscored.
        assertTrue(stored, stored.contains("\"BeEvaluteUserName\":\"张三\"") && stored.contains("\"Score\":4") && !stored.contains("\"Score\":0"));
        // Delivering RESULT_OK for the intent the list started makes the list reload. The customer
        // then shows under tab 1, and tab 0 drops from three customers to two.
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> names(page(a, 1)).equals(List.of("赵先生")) && names(page(a, 0)).size() == 2);
    }
}
