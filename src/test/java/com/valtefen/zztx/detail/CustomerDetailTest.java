/*
 * Tests for the customer-tracking screen and the detail screen it opens, built on DetailBase's
 * helpers that switch tabs, open details and wait for shown texts. Each tracking tab lists the
 * customers of one state, and search finds a customer by name. The detail screen's four pages show
 * basic info, contracts, receipts and payments, or a permission message for a user without rights.
 * Two tests check that data still loads after the activity is recreated and after a refresh picks
 * up a change made on the server.
 */
package com.valtefen.zztx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerExtInfo;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.customer.CustomerBasicInfoFragment;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.ui.customer.CustomerTrackActivity;
import com.valtefen.zztx.ui.customer.SearchCustomerTrackActivity;
import com.valtefen.zztx.ui.customer.adapter.CustomerExtInfoAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A customer's details, and tracking customers by state and searching them. */
public class CustomerDetailTest extends DetailBase {

    @Test
    public void trackingListsCustomersByStateAndSearchFindsThem() {
        CustomerTrackActivity a = track();
        // Tabs 0, 2 and 3 each list the customers of one state; the expected strings also fix the
        // row order within a tab.
        assertEquals("[周女士]", names(tab(a, 0)).toString());
        assertEquals("[钱女士]", names(tab(a, 2)).toString());
        assertEquals("[赵先生, 孙先生]", names(tab(a, 3)).toString());
        a.findViewById(R.id.tv_search).performClick();
        // The search screen is started from the intent that the tracking screen started when
        // search was tapped.
        SearchCustomerTrackActivity s = start(SearchCustomerTrackActivity.class, nextStarted(a));
        ((EditText) s.findViewById(R.id.et_search)).setText("孙先生");
        s.findViewById(R.id.btn_search).performClick();
        ListView found = s.findViewById(R.id.list);
        // Waits for exactly one match, so a list that still shows earlier rows does not pass.
        waitFor(() -> found.getAdapter() != null && names(found).size() == 1);
        assertEquals("孙先生", names(found).get(0));
        // a tap keeps the customer for the functions; 客户跟踪 has none, so nothing opens
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertEquals(3, AppPreference.getAppPreference().getCustomer().getIntentCustomerId());
        assertNull(shadowOf(s).getNextStartedActivity());
        // The detail button also works from the search results, and the title there adds the
        // function's name in brackets.
        assertEquals("孙先生(客户跟踪)", text(detail(s, found, "孙先生"), R.id.tv_customer_name));
    }

    @Test
    public void detailShowsBasicInfoContractsReceiptsAndPayments() {
        CustomerTrackActivity a = track();
        CustomerDetailActivity d = detail(a, tab(a, 3), "赵先生");
        assertEquals("KH2024/001", text(d, R.id.tv_customer_number));
        assertEquals("施工状态", text(d, R.id.tv_customer_state));
        assertEquals("北京市朝阳区阳光花园", text(d, R.id.tv_customer_position));
        shows(page(d, 0), "张三(13800000002)");
        // the extension fields that have a name, with the customer's values
        RecyclerView ext = d.findViewById(R.id.recycler_view);
        waitFor(() -> ((CustomerExtInfoAdapter) ext.getAdapter()).getItemCount() == 2);
        CustomerExtInfo budget = ((CustomerExtInfoAdapter) ext.getAdapter()).getItem(0);
        assertEquals("装修预算 15万以内", budget.getTitle() + " " + budget.getValue());
        View contracts = page(d, 1);
        // shows matches against the visible texts joined with '|', so each expected string lists
        // neighbouring views in order, such as a contract's number, date and duration.
        shows(contracts, "SG2024/001|2024-03-08|90天|");
        shows(contracts, "123,456.5|");
        shows(contracts, "SJ2024/001|2024-02-25|¥ 8,000.00|含效果图|");
        ((ViewPager) contracts.findViewById(R.id.pager)).setCurrentItem(2);
        shows(contracts, "ZC2024/001|2024-03-09|¥ 2,000.00|¥ 48,000.00|¥ 50,000.00|满五万减两千|");
        // The third amount is the first minus the second: 123,456.50 − 60,000.00 = 63,456.50.
        shows(page(d, 2), "工程款|¥ 123,456.50|¥ 60,000.00|¥ 63,456.50|收款单明细||2024-03-10(已提交)|¥ 60,000.00|首期工程款|¥ 60,000.00|转账|");
        // The same rule holds here: 30,000.00 − 10,000.00 = 20,000.00.
        shows(page(d, 3), "材料款|¥ 30,000.00|¥ 10,000.00|¥ 20,000.00|");
    }

    @Test
    public void draftCustomerHasOnlyBasicInfoLoadedByItsDraftIdAndNoLocationToEdit() {
        CustomerTrackActivity a = track();
        CustomerDetailActivity d = detail(a, tab(a, 0), "周女士");
        assertEquals("资源客户", text(d, R.id.tv_customer_state));
        assertEquals("资源客户备注", text(d, R.id.tv_label_remark));
        // A draft customer gets a single page and no tab strip.
        assertEquals(1, ((ViewPager) d.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, d.findViewById(R.id.tabLayout).getVisibility());
        d.findViewById(R.id.tv_customer_position).performClick();
        // Tapping the position starts no screen for a draft customer.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void afterTheScreenIsTurnedATabStillLoadsItsCustomers() {
        ActivityController<CustomerTrackActivity> c = Robolectric.buildActivity(CustomerTrackActivity.class, mainItem("admin", "客户跟踪")).setup();
        // recreate destroys and rebuilds the activity the way a configuration change does; tab 3
        // must still load its customers afterwards.
        c.recreate();
        assertEquals("[赵先生, 孙先生]", names(tab(c.get(), 3)).toString());
    }

    @Test
    public void aRefreshShowsThePeopleNowOnTheCustomerOnce() throws Exception {
        CustomerTrackActivity a = track();
        CustomerDetailActivity d = detail(a, tab(a, 3), "赵先生");
        View basic = page(d, 0);
        shows(basic, "张三(13800000002)");
        // Submits, in the logged-in session, an entrust of customer 1 to user 4, which changes the
        // people on the customer while the detail screen stays open.
        http("/Api/WebIntentCustomer/SubmitEntrust?intentCustomerId=1&userId=4");
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof CustomerBasicInfoFragment) ((CustomerBasicInfoFragment) f).onRefresh();
        shows(basic, "委托|王五(13800000004)");
        // Exactly three rows after the refresh show that the list was replaced, not appended to.
        assertEquals(3, ((ViewGroup) basic.findViewById(R.id.lv_distuibute)).getChildCount());
    }

    @Test
    public void withoutPermissionsTheDetailPagesSayNoInsteadOfData() {
        // Logs in as a user without the needed rights and starts the detail screen directly with a
        // customer object built here.
        MainActivity main = start(MainActivity.class, login("zhangsan", "123456"));
        Customer c = new Customer();
        c.setIntentCustomerId(3);
        c.setDraftCustomerId(3);
        c.setCustomerState(2);
        CustomerDetailActivity.startActivity(main, c);
        CustomerDetailActivity d = loaded(start(CustomerDetailActivity.class, nextStarted(main)));
        assertEquals("您没有查看基础信息的权限！", text(d, R.id.tv_response_message));
        // The basic-info content is hidden, and only the message is shown.
        assertEquals(View.GONE, d.findViewById(R.id.gl_content).getVisibility());
        View contracts = page(d, 1);
        shows(contracts, "对不起，你没有查看该数据的权限");
        // The contracts page shows two different denial texts.
        shows(contracts, "您没有查看该数据的权限");
        shows(page(d, 2), "对不起，你没有查看该数据的权限");
        shows(page(d, 3), "对不起，你没有查看该数据的权限");
        // None of the payment page's data may appear.
        assertFalse(texts(page(d, 3)).contains("材料款"));
    }
}
