package com.valtefen.zztx.customer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.MainActivity;

import java.util.ArrayList;
import java.util.List;

/** Logs in and opens a main-screen function as the user taps it. */
abstract class CustomerTestBase extends AppTest {

    /** The intent MainActivity starts for the function with this name. */
    Intent openFunction(String user, String name) {
        MainActivity main = start(MainActivity.class, login(user, "123456"));
        ExpandableListView list = main.findViewById(R.id.list_view);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++)
            for (int c = 0; c < groups.getChildrenCount(g); c++)
                if (name.equals(((MainFeatures.GroupItem) groups.getChild(g, c)).getName())) {
                    list.expandGroup(g);
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    return nextStarted(main);
                }
        throw new AssertionError(name + " not offered");
    }

    /** Texts of the TextViews under a view, in layout order. */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText() != null) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }
}
