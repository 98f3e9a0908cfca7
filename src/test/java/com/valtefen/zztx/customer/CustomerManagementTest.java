package com.valtefen.zztx.customer;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.customer.CustomerManagementActivity;

import org.junit.Test;

public class CustomerManagementTest extends CustomerTestBase {

    static String badge(CustomerManagementActivity a, int tab) {
        TabLayout tabs = a.findViewById(android.R.id.tabs);
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_badge)).getText().toString();
    }

    @Test
    public void stagesShowTheirCountsAndTheDraftList() {
        CustomerManagementActivity a = start(CustomerManagementActivity.class, openFunction("admin", "客户管理"));
        waitFor(() -> badge(a, 3).equals("2"));
        assertEquals("1", badge(a, 0));
        assertEquals("0", badge(a, 1));
        assertEquals("1", badge(a, 2));
        ListView list = a.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        System.out.println(texts(list));
    }
}
