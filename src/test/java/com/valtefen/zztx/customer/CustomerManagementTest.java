/*
 * Exercises the customer management screen: a tab per stage with a count badge, a search screen,
 * and bottom-bar actions on a ticked customer. Each action opens a form activity: status report,
 * turn to intention, transfer, entrust, change salesman or return to the public pool. Tests drive
 * the real activities against the test server, walking each picker and back, then read the changed
 * record from the server. Several tests follow the Volley queue through request-event listeners to
 * know when a request was queued or finished. Two tests stop the queue so a screen is destroyed
 * before its answer arrives.
 */
package com.valtefen.zztx.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.common.http.RequestManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.ui.common.SingleChioceListLocalDataActivity;
import com.valtefen.zztx.ui.customer.ChoiceSalemanActivity;
import com.valtefen.zztx.ui.customer.ChoiceStoryActivity;
import com.valtefen.zztx.ui.customer.CustomerBackToSeaActivity;
import com.valtefen.zztx.ui.customer.CustomerManagementActivity;
import com.valtefen.zztx.ui.customer.CustomerTurnBillActivity;
import com.valtefen.zztx.ui.customer.CustomerTurnIntentionActivity;
import com.valtefen.zztx.ui.customer.CustomerTurnSalemanActivity;
import com.valtefen.zztx.ui.customer.EntrustActivity;
import com.valtefen.zztx.ui.customer.GetWorkflowPostActivity;
import com.valtefen.zztx.ui.customer.SalesManagerActivity;
import com.valtefen.zztx.ui.customer.SearchCustomerActivity;
import com.valtefen.zztx.ui.sea.SeaCustomerClassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The customer management screen, its search and the actions on a picked customer. */
public class CustomerManagementTest extends CustomerTestBase {
    /**
     * ViewPager tab indexes; each page's fragment stores its stage in the customerState argument
     * as index minus one, so DRAFT is -1 and CONSTRUCTION is 2.
     */
    static final int DRAFT = 0, INTENTION = 1, DESIGN = 2, CONSTRUCTION = 3;

    CustomerManagementActivity open() {
        return start(CustomerManagementActivity.class, openFunction("admin", "客户管理"));
    }

    static String badge(CustomerManagementActivity a, int tab) {
        TabLayout tabs = a.findViewById(android.R.id.tabs);
        // The badge lives in the tab's custom view; counts come from the server, so callers wait
        // on it.
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_badge)).getText().toString();
    }

    /** The page of a tab, shown. */
    static View tab(CustomerManagementActivity a, int tab) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(tab);
        // The page is found by the fragment's stage argument; an AssertionError means no fragment
        // with that stage exists.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("customerState") == tab - 1) return f.getView();
        throw new AssertionError();
    }

    static String name(ListView l, int pos) {
        return ((Customer) rows(l, pos + 1).getItem(pos)).getCustomerName();
    }

    /** Ticks a customer's row, then presses an action of the bottom bar. */
    static void act(View page, String customer, int button) {
        ListView l = page.findViewById(R.id.list);
        // Waits until the adapter is set and the customer's text is shown, so the scan below finds
        // the name.
        waitFor(() -> l.getAdapter() != null && texts(l).contains(customer));
        // The scan walks adapter positions from 0 to the first customer with that name.
        int pos = 0;
        while (!name(l, pos).equals(customer)) pos++;
        // The child at that position is ticked, which holds only while child index equals adapter
        // position, meaning the list is scrolled to the top.
        l.getChildAt(pos).findViewById(R.id.layout_customer_item).performClick();
        page.findViewById(button).performClick();
    }

    @Test
    public void stagesShowTheirCountsAndCustomers() {
        CustomerManagementActivity a = open();
        // The construction badge reaching 2 is taken as the counts having arrived; the other
        // badges are read at once.
        waitFor(() -> badge(a, CONSTRUCTION).equals("2"));
        assertEquals("1", badge(a, DRAFT));
        assertEquals("0", badge(a, INTENTION));
        assertEquals("1", badge(a, DESIGN));
        ListView drafts = tab(a, DRAFT).findViewById(R.id.list);
        assertEquals("周女士", name(drafts, 0));
        // A draft row shows its current status text.
        assertTrue(texts(drafts).contains("当前状态:有效客户"));
        ListView building = tab(a, CONSTRUCTION).findViewById(R.id.list);
        assertEquals(2, rows(building, 2).getCount());
        assertEquals("赵先生", name(building, 0));
        assertEquals("孙先生", name(building, 1));
    }

    @Test
    public void searchFindsCustomersOfEveryStageAndAsksForAKeyword() {
        CustomerManagementActivity a = open();
        // Holds only status-list requests that were queued and not yet finished; removing on every
        // finish leaves other requests untouched.
        Set<Request<?>> statuses = new HashSet<>(); // status lists asked for and not yet answered
        RequestManager.getRequestQueue().addRequestEventListener((r, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && r.getUrl().contains("GetCustomerSatusSettings")) statuses.add(r);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) statuses.remove(r);
        });
        a.findViewById(R.id.tv_search).performClick();
        SearchCustomerActivity s = follow(a, SearchCustomerActivity.class);
        // Search rows need the status list, so the test searches only when none is outstanding.
        waitFor(statuses::isEmpty); // the status list the rows need
        s.findViewById(R.id.btn_search).performClick();
        // An empty keyword is refused with a toast.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) s.findViewById(R.id.et_search)).setText("女士");
        s.findViewById(R.id.btn_search).performClick();
        ListView l = s.findViewById(R.id.list);
        // The keyword matches two customers from different stages.
        assertEquals(2, rows(l, 2).getCount());
        assertTrue(texts(l).contains("钱女士"));
        assertTrue(texts(l).contains("周女士"));
    }

    @Test
    public void reportingADraftStoresTheChosenStatus() throws Exception {
        CustomerManagementActivity a = open();
        View page = tab(a, DRAFT);
        act(page, "周女士", R.id.btn_set_status);
        SingleChioceListLocalDataActivity pick = follow(a, SingleChioceListLocalDataActivity.class);
        ListView statuses = pick.findViewById(R.id.list_view);
        // Five statuses; choosing row 2 is stored as status 2 on draft 4.
        assertEquals(5, rows(statuses, 5).getCount());
        tapRow(statuses, 2);
        // Registered after the tap, so earlier count loads are not counted.
        int[] refreshes = {0};
        RequestManager.getRequestQueue().addRequestEventListener((r, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && r.getUrl().contains("GetCustomerStateCount")) refreshes[0]++;
        });
        back(pick);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        until(() -> texts(page.findViewById(R.id.list)).contains("当前状态:已签单"));
        // One more second on the main looper lets any delayed extra reload be queued before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, refreshes[0]); // the list is reloaded once
        assertEquals(2, draft(4).get("DraftCustomerStatus").getAsInt());
    }

    @Test
    public void aReportCarriesItsDateAndReason() throws Exception {
        CustomerManagementActivity a = open();
        View page = tab(a, DRAFT);
        act(page, "周女士", R.id.btn_set_status);
        SingleChioceListLocalDataActivity pick = follow(a, SingleChioceListLocalDataActivity.class);
        rows(pick.findViewById(R.id.list_view), 5);
        // The report option leads to date and reason fields.
        pick.findViewById(R.id.tv_report).performClick();
        ((EditText) pick.findViewById(R.id.et_reason)).setText(" 客户已交定金 ");
        // The date shown by default is read so the stored date can be compared with it.
        String day = ((TextView) pick.findViewById(R.id.tv_date)).getText().toString();
        shadowOf(pick).clickMenuItem(R.id.menu_save);
        back(pick);
        until(() -> texts(page.findViewById(R.id.list)).contains("当前状态:已报备"));
        JsonObject c = draft(4);
        assertEquals(5, c.get("DraftCustomerStatus").getAsInt());
        // Surrounding spaces are trimmed before storing, and the status becomes 5.
        assertEquals("客户已交定金", c.get("ReportReason").getAsString());
        assertEquals(day, c.get("ReportDate").getAsString());
    }

    @Test
    public void aDraftTurnsIntoAnIntentionCustomer() {
        CustomerManagementActivity a = open();
        act(tab(a, DRAFT), "周女士", R.id.btn_trun_intent);
        CustomerTurnIntentionActivity turn = follow(a, CustomerTurnIntentionActivity.class);
        TextView person = turn.findViewById(R.id.tv_target_person);
        // The hint shows the form has loaded before the first save.
        waitFor(() -> "选择市场经理".equals(String.valueOf(person.getHint())));
        shadowOf(turn).clickMenuItem(R.id.menu_ok);
        // Saving without a manager is refused.
        waitFor(() -> "请选择市场经理".equals(ShadowToast.getTextOfLatestToast()));
        turn.findViewById(R.id.tv_story).performClick();
        ChoiceStoryActivity store = follow(turn, ChoiceStoryActivity.class);
        tapRow(store.findViewById(R.id.list), 0);
        back(store);
        assertEquals("示例装饰一店", ((TextView) turn.findViewById(R.id.tv_story)).getText().toString());
        turn.findViewById(R.id.tv_target_person).performClick();
        SalesManagerActivity manager = follow(turn, SalesManagerActivity.class);
        ExpandableListView managers = manager.findViewById(R.id.list);
        // Child 0 of group 1 is the manager whose name the field then shows.
        pickChild(managers, 1, 0);
        back(manager);
        assertEquals("王五", ((TextView) turn.findViewById(R.id.tv_target_person)).getText().toString());
        shadowOf(turn).clickMenuItem(R.id.menu_ok);
        back(turn);
        // After the turn the customer moves stages: intention badge 1, draft badge 0.
        waitFor(() -> badge(a, INTENTION).equals("1") && badge(a, DRAFT).equals("0"));
        assertEquals("周女士", name(tab(a, INTENTION).findViewById(R.id.list), 0));
    }

    @Test
    public void turningACustomerSomeoneElseConvertedShowsTheServersError() throws Exception {
        CustomerManagementActivity a = open();
        View page = tab(a, DRAFT);
        waitFor(() -> texts(page.findViewById(R.id.list)).contains("周女士"));
        // Converts draft 4 on the server first, so the app's own request meets a customer already
        // turned.
        onServer("/Api/Form/ToIntentCustomer?draftCustomerId=4&userId=4&marketingManagerPostId=0", null);
        act(page, "周女士", R.id.btn_trun_intent);
        CustomerTurnIntentionActivity turn = follow(a, CustomerTurnIntentionActivity.class);
        turn.findViewById(R.id.tv_story).performClick();
        ChoiceStoryActivity store = follow(turn, ChoiceStoryActivity.class);
        tapRow(store.findViewById(R.id.list), 0);
        back(store);
        turn.findViewById(R.id.tv_target_person).performClick();
        SalesManagerActivity manager = follow(turn, SalesManagerActivity.class);
        pickChild(manager.findViewById(R.id.list), 0, 0);
        back(manager);
        shadowOf(turn).clickMenuItem(R.id.menu_ok);
        waitFor(() -> "该客户已转为意向客户".equals(ShadowToast.getTextOfLatestToast()));
        // The form stays open after the server refuses.
        assertFalse(turn.isFinishing());
    }

    @Test
    public void aCustomerIsTransferredToAnotherPersonOfAPost() throws Exception {
        CustomerManagementActivity a = open();
        act(tab(a, DESIGN), "钱女士", R.id.btn_trun_bill);
        CustomerTurnBillActivity bill = follow(a, CustomerTurnBillActivity.class);
        bill.findViewById(R.id.tv_work_post).performClick();
        GetWorkflowPostActivity posts = follow(bill, GetWorkflowPostActivity.class);
        ListView pl = posts.findViewById(R.id.list);
        waitFor(() -> texts(pl).contains("设计师"));
        // Finds the designer post by scanning child views for its text; the earlier wait makes
        // sure such a row is shown.
        int designer = 0;
        while (!texts(pl.getChildAt(designer)).contains("设计师")) designer++;
        tapRow(pl, designer);
        back(posts);
        bill.findViewById(R.id.tv_target_person).performClick();
        // The same picker class, opened from the person field, lists people of the chosen post.
        GetWorkflowPostActivity people = follow(bill, GetWorkflowPostActivity.class);
        tapRow(people.findViewById(R.id.list), 0);
        back(people);
        assertEquals("李四", ((TextView) bill.findViewById(R.id.tv_target_person)).getText().toString());
        shadowOf(bill).clickMenuItem(R.id.menu_ok);
        waitFor(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()));
        back(bill);
        JsonObject c = onServer("/Api/WebIntentCustomer/GetIntentCustomerBasicInfo?intentCustomerId=2", null).getAsJsonObject();
        // The distribution list stored for intent customer 2 must now include user 3.
        assertTrue(c.get("Distributes").toString(), c.get("Distributes").toString().contains("\"UserId\":3"));
    }

    @Test
    public void leavingThePeoplePickerBeforeItsListArrivesKeepsTheAppRunning() throws Exception {
        CustomerManagementActivity a = open();
        act(tab(a, DESIGN), "钱女士", R.id.btn_turn_entrust);
        EntrustActivity entrust = follow(a, EntrustActivity.class);
        RequestQueue network = RequestManager.getRequestQueue();
        java.util.concurrent.atomic.AtomicBoolean people = new java.util.concurrent.atomic.AtomicBoolean();
        network.addRequestEventListener((r, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && r.getUrl().contains("GetUsersByKeyWords")) people.set(true);
        });
        // With the queue stopped, the people request stays unsent while the picker is built from
        // the started intent and run through to destroy.
        network.stop();
        entrust.findViewById(R.id.tv_target_person).performClick();
        org.robolectric.Robolectric.buildActivity(ChoiceSalemanActivity.class, nextStarted(entrust)).setup().pause().stop().destroy();
        // Restarting lets that request finish only after the picker is gone.
        network.start();
        // the people list (searched by key words) is done with after the picker is gone
        waitFor(people::get);
    }

    @Test
    public void aCustomerIsEntrustedToAColleague() throws Exception {
        CustomerManagementActivity a = open();
        act(tab(a, DESIGN), "钱女士", R.id.btn_turn_entrust);
        EntrustActivity entrust = follow(a, EntrustActivity.class);
        // Saving without a person is refused.
        shadowOf(entrust).clickMenuItem(R.id.menu_ok);
        assertEquals("请选择被委托人", ShadowToast.getTextOfLatestToast());
        entrust.findViewById(R.id.tv_target_person).performClick();
        ChoiceSalemanActivity people = follow(entrust, ChoiceSalemanActivity.class);
        ExpandableListView l = people.findViewById(R.id.list);
        int z = 0;
        waitFor(() -> l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() > 0);
        while (!"Z".equals(((com.valtefen.zztx.entity.SalemanPinYinList) l.getExpandableListAdapter().getGroup(z)).getPY())) z++;
        pickChild(l, z, 0);
        back(people);
        assertEquals("张三", ((TextView) entrust.findViewById(R.id.tv_target_person)).getText().toString());
        shadowOf(entrust).clickMenuItem(R.id.menu_ok);
        back(entrust);
        JsonObject c = onServer("/Api/WebIntentCustomer/GetIntentCustomerBasicInfo?intentCustomerId=2", null).getAsJsonObject();
        // The entrusted colleague is user 2 in the distribution list.
        assertTrue(c.get("Distributes").toString(), c.get("Distributes").toString().contains("\"UserId\":2"));
    }

    @Test
    public void aDraftGetsAnotherSalesman() throws Exception {
        CustomerManagementActivity a = open();
        act(tab(a, DRAFT), "周女士", R.id.btn_turn_saleman);
        CustomerTurnSalemanActivity turn = follow(a, CustomerTurnSalemanActivity.class);
        turn.findViewById(R.id.tv_target_person).performClick();
        ChoiceSalemanActivity people = follow(turn, ChoiceSalemanActivity.class);
        pickChild(people.findViewById(R.id.list), 1, 0);
        back(people);
        assertEquals("李四", ((TextView) turn.findViewById(R.id.tv_target_person)).getText().toString());
        shadowOf(turn).clickMenuItem(R.id.menu_ok);
        back(turn);
        JsonObject c = draft(4);
        // Child 0 of group 1 is user 3, stored on the draft with the name shown.
        assertEquals(3, c.get("SalesmanId").getAsInt());
        assertEquals("李四", c.get("Salesman").getAsString());
    }

    @Test
    public void aDraftGoesBackToThePublicPoolOfTheChosenClass() throws Exception {
        CustomerManagementActivity a = open();
        View page = tab(a, DRAFT);
        act(page, "周女士", R.id.btn_public_sea);
        CustomerBackToSeaActivity sea = follow(a, CustomerBackToSeaActivity.class);
        assertEquals("周女士", ((TextView) sea.findViewById(R.id.tv_name)).getText().toString());
        shadowOf(sea).clickMenuItem(R.id.menu_ok);
        // Saving without a pool class is refused.
        assertEquals("请选择公海分类", ShadowToast.getTextOfLatestToast());
        sea.findViewById(R.id.tv_sea_class).performClick();
        SeaCustomerClassActivity classes = follow(sea, SeaCustomerClassActivity.class);
        tapRow(classes.findViewById(R.id.lv_sea_class), 0);
        back(classes);
        assertEquals("普通公海", ((TextView) sea.findViewById(R.id.tv_sea_class)).getText().toString());
        shadowOf(sea).clickMenuItem(R.id.menu_ok);
        back(sea);
        waitFor(() -> "退回公海池成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(page.findViewById(R.id.list)).contains("周女士"));
        JsonObject c = draft(4);
        // The draft is flagged as a pool customer with class 1.
        assertTrue(c.get("IsSeaCustomer").getAsBoolean());
        assertEquals(1, c.get("SeaClassId").getAsInt());
    }

    @Test
    public void aDraftClaimedFromThePoolGoesStraightBackToItsClass() throws Exception {
        // Posts draft 5 to the pool endpoint first, marking it as taken from the pool.
        onServer("/api/SeaCustomer/GetSeaCustomer", "[5]");
        CustomerManagementActivity a = open();
        View page = tab(a, DRAFT);
        act(page, "吴先生", R.id.btn_public_sea);
        waitFor(() -> "退回公海池成功！".equals(ShadowToast.getTextOfLatestToast()));
        // No class picker is started: the return happens at once, shown only by the toast.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertTrue(draft(5).get("IsSeaCustomer").getAsBoolean());
        // The returned customer leaves the draft list.
        until(() -> !texts(page.findViewById(R.id.list)).contains("吴先生"));
    }
}
