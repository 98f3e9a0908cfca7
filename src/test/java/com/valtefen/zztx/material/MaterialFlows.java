package com.valtefen.zztx.material;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.customer.CustomerListActivity;

/** The way in to the material jobs: the main screen's item, then (for customer-first items) a customer. */
abstract class MaterialFlows extends AppTest {

    /** Logs in as admin and taps the main screen item of that name; the intent it starts. */
    static Intent mainItem(String name) {
        MainActivity main = start(MainActivity.class, login("admin", "123456"));
        ExpandableListView list = main.findViewById(R.id.list_view);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++)
            for (int c = 0; c < groups.getChildrenCount(g); c++)
                if (name.equals(((MainFeatures.GroupItem) groups.getChild(g, c)).getName())) {
                    list.expandGroup(g);
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(null, flat, 0);
                    return nextStarted(main);
                }
        throw new AssertionError("no item " + name);
    }

    /** The main screen item, then the customer in row `row` of its customer list; the intent of the job's screen. */
    static Intent forCustomer(String item, int row) {
        CustomerListActivity customers = start(CustomerListActivity.class, mainItem(item));
        ListView list = customers.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > row + list.getHeaderViewsCount());
        list.performItemClick(null, row + list.getHeaderViewsCount(), 0);
        Intent i = nextStarted(customers);
        assertNotNull(i);
        return i;
    }

    /** The texts of the shown TextViews under v, in order, one per line. */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
