/*
 * Logs in and opens features of the main screen for the media tests. main logs a user in with the
 * shared password, waits for the feature menu and keeps the activity in the main field. item finds
 * a feature by name, first among the expandable list's children and then among the grid cells. It
 * clicks the feature and returns the intent that click started. customer chains item with a pick
 * in the customer list. item and customer read the main field, so main(String) has to be called
 * first.
 */
package com.valtefen.zztx.media;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MainAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.customer.CustomerListActivity;

/** Logs in and opens main-screen items as the user taps them. */
abstract class MediaTest extends AppTest {
    /**
     * Set by main(String) and read by item and customer; it is null until a user has logged in.
     */
    MainActivity main;

    MainActivity main(String user) {
        main = start(MainActivity.class, login(user, "123456"));
        ExpandableListView list = main.findViewById(R.id.list_view);
        // The feature menu loads asynchronously; at least one group means it has arrived.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        return main;
    }

    /** Taps the main-screen item with this name (grid cell or group row); the intent it starts. */
    Intent item(String name) {
        ExpandableListView list = main.findViewById(R.id.list_view);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++)
            for (int c = 0; c < groups.getChildrenCount(g); c++)
                if (((MainFeatures.GroupItem) groups.getChild(g, c)).getName().equals(name)) {
                    // The group is expanded first, because a collapsed group's children have no
                    // place in the flat list that performItemClick uses.
                    list.expandGroup(g);
                    int pos = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(null, pos, 0);
                    return nextStarted(main);
                }
        // Names not found among the list's children are searched in the first RecyclerView below
        // the list, the grid of cells.
        RecyclerView grid = find(list, RecyclerView.class);
        MainAdapter cells = (MainAdapter) grid.getAdapter();
        for (int i = 0; i < cells.getItemCount(); i++)
            if (cells.getItem(i).getName().equals(name)) {
                // The activity's click handler is called directly with the cell index instead of
                // clicking a view.
                main.onItemClick(grid, null, i);
                return nextStarted(main);
            }
        throw new AssertionError("no item " + name);
    }

    /**
     * Searches depth-first and returns the first view that is an instance of cls, v itself
     * included, or null when none is.
     */
    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        return null;
    }

    /** From a customer-first item: picks the customer in its list; the function screen's intent. */
    Intent customer(String itemName, String customerName) {
        CustomerListActivity cl = start(CustomerListActivity.class, item(itemName));
        ListView rows = cl.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++)
            if (rows.getAdapter().getItem(i) instanceof Customer && customerName.equals(((Customer) rows.getAdapter().getItem(i)).getCustomerName())) {
                rows.performItemClick(null, i, 0);
                Intent next = nextStarted(cl);
                // A null here means the row click started no screen.
                assertNotNull(next);
                return next;
            }
        throw new AssertionError("no customer " + customerName);
    }
}
