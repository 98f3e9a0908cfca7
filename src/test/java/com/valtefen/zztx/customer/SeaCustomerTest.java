/*
 * Tests for the public customer pool. open goes from the main function through the pool's class
 * list to the customers of the first class and waits for at least two rows; tick checks one
 * customer by name. Each test then presses claim, distribute or set status, sometimes follows a
 * picker screen and hands its result back with back. It then checks the toast or list the screen
 * shows and the draft record read from the server in admin's session.
 */
package com.valtefen.zztx.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.SalemanPinYinList;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomer;
import com.valtefen.zztx.ui.common.SingleChioceListLocalDataActivity;
import com.valtefen.zztx.ui.customer.ChoiceSalemanActivity;
import com.valtefen.zztx.ui.sea.SeaCustomerActivity;
import com.valtefen.zztx.ui.sea.SeaCustomerClassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The public customer pool by class; claiming, distributing and setting the status of its customers. */
public class SeaCustomerTest extends CustomerTestBase {

    SeaCustomerActivity open() {
        SeaCustomerClassActivity classes = start(SeaCustomerClassActivity.class, openFunction("admin", "公海客户"));
        tapRow(classes.findViewById(R.id.lv_sea_class), 0);
        SeaCustomerActivity sea = follow(classes, SeaCustomerActivity.class);
        // The tests rely on the first pool class holding at least two customers.
        rows(sea.findViewById(R.id.pager_listview), 2);
        return sea;
    }

    /** Ticks the pool customer with this name. */
    static void tick(SeaCustomerActivity sea, String name) {
        ListView l = sea.findViewById(R.id.pager_listview);
        // Walks the rows until the name matches, waiting for each row to load, so a name that is
        // never listed leaves rows waiting for a row that never comes.
        int pos = 0;
        while (!((SeaCustomer) rows(l, pos + 1).getItem(pos)).getCustomerName().equals(name)) pos++;
        // A tap toggles the row's tick; the status test ticks one customer twice to untick it
        // again.
        tapRow(l, pos);
    }

    @Test
    public void claimingTakesTheCustomerOutOfThePoolForMe() throws Exception {
        SeaCustomerActivity sea = open();
        ListView l = sea.findViewById(R.id.pager_listview);
        assertTrue(texts(l).contains("吴先生"));
        // Claiming with nothing ticked only shows a prompt toast.
        sea.findViewById(R.id.btn_receive).performClick();
        assertEquals("请选择要领取的公海池客户", ShadowToast.getTextOfLatestToast());
        tick(sea, "吴先生");
        sea.findViewById(R.id.btn_receive).performClick();
        // After a successful claim the list reloads with one of its two rows left.
        waitFor(() -> unwrap(l).getCount() == 1);
        assertFalse(texts(l).contains("吴先生"));
        // Draft 5 is the claimed customer: it is out of the pool and now has salesman id 1.
        JsonObject c = draft(5);
        assertFalse(c.get("IsSeaCustomer").getAsBoolean());
        assertEquals(1, c.get("SalesmanId").getAsInt());
    }

    @Test
    public void aCustomerSomeoneElseClaimedFirstCannotBeClaimed() throws Exception {
        SeaCustomerActivity sea = open();
        // Claims customer 5 on the server first, in admin's own session, while the screen still
        // lists it, so the app's claim then meets a customer already taken.
        onServer("/api/SeaCustomer/GetSeaCustomer", "[5]");
        tick(sea, "吴先生");
        sea.findViewById(R.id.btn_receive).performClick();
        waitFor(() -> "领取失败,客户已不在公海中".equals(ShadowToast.getTextOfLatestToast()));
        // The owner stays salesman 1, the one set by the server-side claim.
        assertEquals(1, draft(5).get("SalesmanId").getAsInt());
    }

    @Test
    public void distributingGivesTheCustomerToThePickedSalesman() throws Exception {
        SeaCustomerActivity sea = open();
        tick(sea, "郑女士");
        sea.findViewById(R.id.btn_distribution).performClick();
        ChoiceSalemanActivity people = follow(sea, ChoiceSalemanActivity.class);
        ExpandableListView l = people.findViewById(R.id.list);
        // Salesmen are grouped by pinyin initial; group 2 must exist before it is read, and here
        // it is the W group.
        waitFor(() -> l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() > 2);
        assertEquals("W", ((SalemanPinYinList) l.getExpandableListAdapter().getGroup(2)).getPY());
        // Picks the first salesman under W; the picker then finishes, and back hands its choice to
        // the pool screen.
        pickChild(l, 2, 0);
        back(people);
        ListView list = sea.findViewById(R.id.pager_listview);
        waitFor(() -> !texts(list).contains("郑女士"));
        JsonObject c = draft(6);
        assertFalse(c.get("IsSeaCustomer").getAsBoolean());
        assertEquals("王五", c.get("Salesman").getAsString());
    }

    @Test
    public void theThirdStatusOfThePoolIsStoredAsTheFifth() throws Exception {
        SeaCustomerActivity sea = open();
        sea.findViewById(R.id.btn_set_status).performClick();
        assertEquals("请选择要设置状态的公海池客户", ShadowToast.getTextOfLatestToast());
        tick(sea, "吴先生");
        tick(sea, "郑女士");
        sea.findViewById(R.id.btn_set_status).performClick();
        // With two customers ticked, setting a status is refused; the next tap unticks one, which
        // leaves a single customer ticked.
        assertEquals("当前勾选了2个客户，一次只能选择一个客户哦！", ShadowToast.getTextOfLatestToast());
        tick(sea, "郑女士");
        sea.findViewById(R.id.btn_set_status).performClick();
        SingleChioceListLocalDataActivity pick = follow(sea, SingleChioceListLocalDataActivity.class);
        ListView statuses = pick.findViewById(R.id.list_view);
        assertEquals(3, rows(statuses, 3).getCount());
        // The picker offers three statuses, and the third one sits at index 2.
        assertEquals("已流失", rows(statuses, 3).getItem(2));
        tapRow(statuses, 2);
        back(pick);
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing index 2 stores status 4 on the server, the fifth value when counting from 0.
        assertEquals(4, draft(5).get("DraftCustomerStatus").getAsInt());
    }

    @Test
    public void upOnTheStatusListGoesBackWithoutSettingAStatus() throws Exception {
        SeaCustomerActivity sea = open();
        int before = draft(6).get("DraftCustomerStatus").getAsInt();
        tick(sea, "郑女士");
        sea.findViewById(R.id.btn_set_status).performClick();
        SingleChioceListLocalDataActivity pick = follow(sea, SingleChioceListLocalDataActivity.class);
        rows(pick.findViewById(R.id.list_view), 3);
        // The action bar's up item leaves the picker with RESULT_CANCELED, and back delivers that
        // result; the status read before must stay the same.
        shadowOf(pick).clickMenuItem(android.R.id.home);
        back(pick);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
        assertEquals(before, draft(6).get("DraftCustomerStatus").getAsInt());
    }
}
