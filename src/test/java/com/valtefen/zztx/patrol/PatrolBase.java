/*
 * Shared navigation and checking helpers for the patrol tests. customer() logs in, finds a
 * main-screen child item by name across all groups, and taps it. It then picks the customer in
 * CustomerListActivity and returns the intent of the function screen. records() builds on
 * customer() to reach the 水电验收 record list. get() reads server data over a plain HttpURLConnection
 * with a login of its own, so assertions see what was stored rather than what the app shows.
 * texts, click, confirm and row work directly on views.
 */
package com.valtefen.zztx.patrol;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.customer.CustomerListActivity;

import java.util.ArrayList;
import java.util.List;

/** Logs in as admin, taps a customer-first main item and picks a customer, as the user does. */
abstract class PatrolBase extends AppTest {

    /** Main screen item (group row) tapped, then the customer picked in its list: the function screen's intent. */
    Intent customer(String itemName, String customerName) {
        MainActivity main = start(MainActivity.class, login("admin", "123456"));
        ExpandableListView list = main.findViewById(R.id.list_view);
        // Groups appear only after the main features have loaded. Scanning earlier would find no
        // item.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        Intent cli = null;
        // Both loops also test cli == null, so the search stops at the first child whose name
        // matches.
        for (int g = 0; g < groups.getGroupCount() && cli == null; g++)
            for (int c = 0; c < groups.getChildrenCount(g) && cli == null; c++)
                if (((MainFeatures.GroupItem) groups.getChild(g, c)).getName().equals(itemName)) {
                    list.expandGroup(g);
                    // performItemClick on an ExpandableListView takes a flat position, which
                    // counts group rows and the rows of expanded children. The group is expanded
                    // first so that the child has such a position. For example, with group 0
                    // collapsed and group 1 expanded, child 0 of group 1 is at flat position 2.
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    cli = nextStarted(main);
                }
        // The item name is the failure message, so a renamed main item shows up clearly.
        assertNotNull(itemName, cli);
        CustomerListActivity cl = start(CustomerListActivity.class, cli);
        ListView rows = cl.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            if (rows.getAdapter().getItem(i) instanceof Customer && customerName.equals(((Customer) rows.getAdapter().getItem(i)).getCustomerName())) {
                rows.performItemClick(null, i, 0);
                return nextStarted(cl);
            }
        // Reached only when no row of the list matches customerName.
        throw new AssertionError("no customer " + customerName);
    }

    /** 施工巡检 for 赵先生, the 水电验收 type tapped: its record list. */
    com.valtefen.zztx.ui.patrol.PatrolRecordListActivity records() {
        com.valtefen.zztx.ui.patrol.PatrolTypeActivity types = start(com.valtefen.zztx.ui.patrol.PatrolTypeActivity.class, customer("施工巡检", "赵先生"));
        ListView list = types.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // Row 1 of the type list is 水电验收.
        list.performItemClick(null, 1, 0);
        com.valtefen.zztx.ui.patrol.PatrolRecordListActivity records = start(com.valtefen.zztx.ui.patrol.PatrolRecordListActivity.class, nextStarted(types));
        ListView rows = records.findViewById(R.id.list);
        // The record list must hold at least one row, the submitted record that FineTest and
        // PatrolModifyTest open.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return records;
    }

    /** The stand-in server's JSON answer to a GET, with a session of the user's own. */
    com.google.gson.JsonElement get(String pathAndQuery) throws Exception {
        return get("admin", pathAndQuery);
    }

    com.google.gson.JsonElement get(String user, String pathAndQuery) throws Exception {
        String base = HOST + ":" + server.getAddress().getPort();
        // NO_PROXY keeps any system proxy setting from rerouting the request to the local server.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + "/AuthenticationService/JSON/Login").openConnection(java.net.Proxy.NO_PROXY);
        c.setDoOutput(true);
        // The password is the same for every user, and only the user code changes between calls.
        c.getOutputStream().write(("{\"orgCode\":\"zztx\",\"userCode\":\"" + user + "\",\"pwd\":\"123456\"}").getBytes());
        // Reading a header sends the login request. Only the name=value part of Set-Cookie is kept
        // for the Cookie header below.
        String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        c = (java.net.HttpURLConnection) new java.net.URL(base + pathAndQuery).openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestProperty("Cookie", cookie);
        // The response body is decoded as UTF-8 because the compared values contain Chinese text.
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Texts of all TextViews under v, in order. */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        // Buttons and EditTexts are TextViews too, so their texts are included, in depth-first
        // order with a parent before its children.
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** Clicks the first view under v showing this text; false when there is none. */
    static boolean click(View v, String text) {
        // performClick returns true only when the view has a click listener. A matching view
        // without one therefore counts as not clicked, and the search goes on.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Presses the positive button of the dialog shown last. */
    static void confirm() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Dialogs can come from the AppCompat AlertDialog or from the framework one. Both are
        // handled so tests need not know which a screen uses.
        if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Row i of a list adapter, laid out. */
    static View row(ListView list, int i) {
        // Passing null as the convertView makes the adapter build a fresh row from its current
        // data, even for rows that are not on screen.
        return list.getAdapter().getView(i, null, list);
    }
}
