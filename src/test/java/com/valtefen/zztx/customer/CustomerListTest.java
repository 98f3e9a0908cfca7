/*
 * Checks customer lists that several functions show before their own screen: the budget list with
 * its search, the inspection list seen by a non-admin user, and the worker-application list. In
 * each, tapping a row starts the function's activity and leaves the tapped customer in
 * AppPreference as the current customer. pick returns the started intent so its target class can
 * be compared.
 */
package com.valtefen.zztx.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.ui.budget.BudgetActivity;
import com.valtefen.zztx.ui.customer.CustomerListActivity;
import com.valtefen.zztx.ui.patrol.PatrolTypeActivity;
import com.valtefen.zztx.ui.video.MainCustomerListActivity;
import com.valtefen.zztx.ui.workers.ApplyWorkerTypeActivity;

import org.junit.Test;

/** A function's own customer list, then the function for the picked customer. */
public class CustomerListTest extends CustomerTestBase {

    /**
     * Waits for at least pos + 1 rows before reading the Customer at pos, so pos is zero-based:
     * name(l, 0) needs one row.
     */
    static String name(ListView l, int pos) {
        return ((Customer) rows(l, pos + 1).getItem(pos)).getCustomerName();
    }

    /** Taps a row and returns the screen it opened, with the customer the app keeps for it. */
    static Intent pick(Activity a, int pos) {
        // The tap must start an activity; its intent is taken as the next started one.
        tapRow(a.findViewById(R.id.list), pos);
        return nextStarted(a);
    }

    @Test
    public void aCustomerFoundInTheBudgetListOpensTheBudget() {
        CustomerListActivity a = start(CustomerListActivity.class, openFunction("admin", "预算查看"));
        ListView l = a.findViewById(R.id.list);
        // The budget list loads three customers.
        assertEquals(3, rows(l, 3).getCount());
        assertEquals("钱女士", name(l, 0));
        ((EditText) a.findViewById(R.id.et_search)).setText("无此人");
        a.findViewById(R.id.btn_search).performClick();
        TextView message = a.findViewById(R.id.tv_response_message);
        // A search with no match shows the message view instead of rows.
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", message.getText().toString());
        ((EditText) a.findViewById(R.id.et_search)).setText("孙");
        a.findViewById(R.id.btn_search).performClick();
        // A one-character keyword narrows the list to a single customer.
        waitFor(() -> unwrap(l).getCount() == 1);
        assertEquals("孙先生", name(l, 0));
        assertEquals(BudgetActivity.class.getName(), pick(a, 0).getComponent().getClassName());
        // The tapped customer is stored as the current customer.
        assertEquals("孙先生", AppPreference.getAppPreference().getCustomer().getCustomerName());
    }

    @Test
    public void theInspectorSeesOnlyHisSitesInTheirOwnRowsAndOpensTheInspectionTypes() {
        CustomerListActivity a = start(CustomerListActivity.class, openFunction("zhangsan", "施工巡检"));
        ListView l = a.findViewById(R.id.list);
        // Waits for a known name, since the rows arrive asynchronously, then checks there are
        // exactly two.
        waitFor(() -> texts(l).contains("孙先生"));
        assertEquals(2, unwrap(l).getCount());
        assertEquals("赵先生", name(l, 0));
        assertEquals(PatrolTypeActivity.class.getName(), pick(a, 0).getComponent().getClassName());
        assertEquals("赵先生", AppPreference.getAppPreference().getCustomer().getCustomerName());
    }

    @Test
    public void theWorkerListShowsSitesUnderConstructionAndOpensTheApplication() {
        MainCustomerListActivity a = start(MainCustomerListActivity.class, openFunction("admin", "申请工种"));
        ListView l = a.findViewById(R.id.list);
        // The worker list holds the two customers under construction, in this order.
        assertEquals(2, rows(l, 2).getCount());
        assertEquals("赵先生", name(l, 0));
        assertEquals("孙先生", name(l, 1));
        assertEquals(ApplyWorkerTypeActivity.class.getName(), pick(a, 1).getComponent().getClassName());
        assertEquals("孙先生", AppPreference.getAppPreference().getCustomer().getCustomerName());
    }
}
