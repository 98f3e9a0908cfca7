/*
 * Shared helpers on top of AppTest for the plan and log tests: navigating from login to a
 * customer-specific screen, and reading server data over HTTP. openForCustomer returns the intent
 * rather than an activity, so each test starts the exact screen class it expects. get() logs in
 * afresh on every call, so server checks do not depend on the app's session.
 */
package com.valtefen.zztx.plan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.customer.CustomerListActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The plan and log screens as the program opens them: main screen item, customer list, the picked customer. */
abstract class PlanTestBase extends AppTest {

    /** Logs in as admin, clicks the main screen's item with this name, picks the customer in the list; the screen it opens. */
    protected Intent openForCustomer(String item, String customer) {
        MainActivity main = start(MainActivity.class, login("admin", "123456"));
        ExpandableListView list = main.findViewById(R.id.list_view);
        // The main screen's feature list fills asynchronously, so groups are read only once at
        // least one exists.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        // Every group and child is searched by name. A group is expanded before its child is
        // clicked because flat list positions count only visible children. If several children
        // share the name, each one is clicked.
        for (int g = 0; g < groups.getGroupCount(); g++)
            for (int c = 0; c < groups.getChildrenCount(g); c++)
                if (item.equals(((MainFeatures.GroupItem) groups.getChild(g, c)).getName())) {
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                }
        // The click on the feature opens the customer list.
        CustomerListActivity customers = start(CustomerListActivity.class, nextStarted(main));
        ListView rows = customers.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // Rows that are not Customer objects are skipped, and the click uses the row's adapter
        // position.
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            if (rows.getAdapter().getItem(i) instanceof Customer && customer.equals(((Customer) rows.getAdapter().getItem(i)).getCustomerName()))
                rows.performItemClick(null, i, 0);
        // The intent the customer list started for the picked customer.
        return nextStarted(customers);
    }

    /** A GET to the stand-in server as admin (a fresh session). */
    protected JsonElement get(String path) throws Exception {
        int port = server.getAddress().getPort();
        HttpURLConnection c = (HttpURLConnection) new URL(HOST + ":" + port + "/AuthenticationService/JSON/Login?orgCode=zztx&userCode=admin&pwd=123456").openConnection();
        // Reading the header sends the login request, and its Set-Cookie value becomes the session
        // for the next request.
        String cookie = c.getHeaderField("Set-Cookie");
        // Closing the body finishes the login exchange.
        c.getInputStream().close();
        c = (HttpURLConnection) new URL(HOST + ":" + port + path).openConnection();
        // The login cookie goes with the real request.
        c.setRequestProperty("Cookie", cookie);
        try (InputStream in = c.getInputStream()) {
            // The body is decoded as UTF-8 and parsed as JSON.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    protected static void assertStarted(Class<? extends Activity> cls, Intent intent) {
        // Compares only the target class name of the intent, not its extras.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }
}
