/*
 * Tests entering customers through CustomerInputActivity, reached from the draft list of the
 * my-customers function and from the public-pool screen. Helpers open that list as admin, fill
 * text fields by id, walk a picker activity and back, and read a saved draft back from the test
 * server by name. The tests cover a page load that recovers after one network failure, field
 * checks and picked values reaching the server, refusal of a phone or address already in use,
 * editing an existing draft, and a pool customer that needs a pool class and lands in the pool
 * rather than among the drafts.
 */
package com.valtefen.zztx.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.http.RequestManager;
import com.android.volley.RequestQueue;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomer;
import com.valtefen.zztx.ui.customer.ChoiceStoryActivity;
import com.valtefen.zztx.ui.customer.CustomerInputActivity;
import com.valtefen.zztx.ui.customer.MyCustomerListActivity;
import com.valtefen.zztx.ui.customer.SelectCustomerInputInitDataActivity;
import com.valtefen.zztx.ui.sea.SeaCustomerActivity;
import com.valtefen.zztx.ui.sea.SeaCustomerClassActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Entering a new (draft or pool) customer and editing a draft. */
public class CustomerInputTest extends CustomerTestBase {

    /**
     * Opens the list as admin and waits for at least one row, so callers start from a loaded first
     * page.
     */
    MyCustomerListActivity myCustomers() {
        MyCustomerListActivity list = start(MyCustomerListActivity.class, openFunction("admin", "我的客户"));
        rows(list.findViewById(R.id.list), 1);
        return list;
    }

    /**
     * The id must name an EditText on the input screen, or the cast fails.
     */
    static void type(CustomerInputActivity in, int id, String text) {
        ((EditText) in.findViewById(id)).setText(text);
    }

    /** Picks the row of the picker that the view opens. */
    void pick(CustomerInputActivity in, int id, int row) {
        // The click starts the picker; the started picker is followed, a row tapped, and the
        // picker closed so its choice returns to the input screen.
        in.findViewById(id).performClick();
        SelectCustomerInputInitDataActivity p = follow(in, SelectCustomerInputInitDataActivity.class);
        tapRow(p.findViewById(R.id.list), row);
        back(p);
    }

    JsonObject stored(String name) throws Exception {
        // Keywords are URL-encoded because the names are not ASCII; the loop returns its first
        // element, so only the first matching draft is seen and an empty rows array gives null.
        for (JsonElement e : onServer("/Api/CustomerInfoInput/GetDraftCustomerRecord?keyWords=" + java.net.URLEncoder.encode(name, "UTF-8"), null)
                .getAsJsonObject().getAsJsonArray("rows")) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void aNextPageThatFailedOnceComesOnTheNextTry() throws Exception {
        // Adds 25 customers, numbered 10 to 34, so the list spans more than one page; nine prefix
        // digits plus the two-digit counter give 11-digit phones.
        for (int i = 10; i < 35; i++)
            onServer("/Api/CustomerInfoInput/InsertInfoByPhone", "{\"CustomerName\":\"客户" + i + "\",\"MobileTelephone\":\"139000000" + i + "\"}");
        MyCustomerListActivity list = myCustomers();
        ListView rows = list.findViewById(R.id.list);
        // The first page holds 20 rows.
        rows(rows, 20);
        // the second page is asked for while the network is gone, then again
        int closed;
        // Binding port 0 takes a free port, and closing the socket at once leaves a port nothing
        // listens on, so the next request fails to connect.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        RequestManager.setServer(HOST, closed);
        ShadowToast.reset();
        list.onLoadingMore();
        // The failure shows a toast; waiting for it makes sure the failed attempt is over before
        // the real port is restored.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        RequestManager.setServer(HOST, server.getAddress().getPort());
        // The retry must load the same page again: 20 shown plus the remaining 6 gives 26, with no
        // row skipped or doubled by the failed attempt.
        list.onLoadingMore();
        rows(rows, 26);
        assertEquals(26, unwrap(rows).getCount());
    }

    @Test
    public void aNewDraftIsCheckedThenSavedWithWhatWasPicked() throws Exception {
        MyCustomerListActivity list = myCustomers();
        // A one-element array so the listener lambda can set it.
        boolean[] rules = {false}; // the check rules the screen asks the server for, answered
        // Flags when the required-field rules arrive; the test waits for them so the save checks
        // run with the rules loaded.
        RequestManager.getRequestQueue().addRequestEventListener((r, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && r.getUrl().contains("GetRequiredCategoryViewDto")) rules[0] = true;
        });
        // Menu item 1 opens a blank input screen.
        shadowOf(list).clickMenuItem(1);
        CustomerInputActivity in = follow(list, CustomerInputActivity.class);
        until(() -> rules[0]);
        // With every field empty, the name is the first one refused.
        shadowOf(in).clickMenuItem(R.id.menu_ok);
        assertEquals("客户姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(in, R.id.et_customer_name, "冯先生");
        // A 7-digit phone fails the 11-digit check.
        type(in, R.id.et_mobile_tel, "1390000");
        shadowOf(in).clickMenuItem(R.id.menu_ok);
        assertEquals("手机号码应为11位数字", ShadowToast.getTextOfLatestToast());
        type(in, R.id.et_mobile_tel, "13900000009");
        in.findViewById(R.id.tv_customer_source).performClick();
        SelectCustomerInputInitDataActivity source = follow(in, SelectCustomerInputInitDataActivity.class);
        ListView sources = source.findViewById(R.id.list);
        // The source picker lists four entries; the one in row 1 becomes the field's text.
        assertEquals(4, rows(sources, 4).getCount());
        tapRow(sources, 1);
        back(source);
        assertEquals("网络", ((TextView) in.findViewById(R.id.tv_customer_source)).getText().toString());
        pick(in, R.id.tv_market_type, 1);
        type(in, R.id.et_decoration_city, "北京市");
        type(in, R.id.et_decoration_area, "朝阳区");
        pick(in, R.id.btn_decoration_estate, 1);
        in.findViewById(R.id.tv_select_door).performClick();
        ChoiceStoryActivity store = follow(in, ChoiceStoryActivity.class);
        tapRow(store.findViewById(R.id.list), 0);
        back(store);
        type(in, R.id.et_decoration_address, "9号楼101");
        shadowOf(in).clickMenuItem(R.id.menu_ok);
        // After saving and closing the form, the new name must appear in the list before the
        // server record is read.
        back(in);
        until(() -> texts(list.findViewById(R.id.list)).contains("冯先生"));
        // The stored draft carries each picked value and salesman id 1.
        JsonObject c = stored("冯先生");
        assertEquals("13900000009", c.get("MobileTelephone").getAsString());
        assertEquals("网络", c.get("CustomerSource").getAsString());
        assertEquals("线上", c.get("MarketingType").getAsString());
        assertEquals("绿洲花园", c.get("Estate").getAsString());
        assertEquals("示例装饰一店", c.get("StoreOrgName").getAsString());
        assertEquals(1, c.get("SalesmanId").getAsInt());
    }

    @Test
    public void aPhoneOrAddressOfAnotherCustomerIsRefused() throws Exception {
        MyCustomerListActivity list = myCustomers();
        shadowOf(list).clickMenuItem(1);
        CustomerInputActivity in = follow(list, CustomerInputActivity.class);
        type(in, R.id.et_customer_name, "冯先生");
        // Both the phone and the address belong to existing customers.
        type(in, R.id.et_mobile_tel, "13900000001");
        type(in, R.id.et_decoration_address, "8号楼1201");
        until(() -> true);
        shadowOf(in).clickMenuItem(R.id.menu_ok);
        // The message lists both clashes on two lines, phone first.
        waitFor(() -> "电话与客户赵先生重复\n地址与客户钱女士重复".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and nothing is stored under the new name.
        assertFalse(in.isFinishing());
        assertEquals(null, stored("冯先生"));
    }

    @Test
    public void editingADraftChangesIt() throws Exception {
        MyCustomerListActivity list = myCustomers();
        // Looks up the first edit link in the list; it must be visible for a draft row.
        View edit = list.findViewById(R.id.list).findViewById(R.id.tv_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        CustomerInputActivity in = follow(list, CustomerInputActivity.class);
        EditText phone = in.findViewById(R.id.et_mobile_tel);
        // The form is filled from the server asynchronously; the phone appearing shows the load is
        // done before the name is read.
        waitFor(() -> "13900000004".equals(phone.getText().toString()));
        assertEquals("周女士", ((EditText) in.findViewById(R.id.et_customer_name)).getText().toString());
        type(in, R.id.et_customer_name, "周小姐");
        until(() -> true);
        shadowOf(in).clickMenuItem(R.id.menu_ok);
        back(in);
        until(() -> texts(list.findViewById(R.id.list)).contains("周小姐"));
        // Draft 4 has the new name and keeps its phone.
        assertEquals("周小姐", draft(4).get("CustomerName").getAsString());
        assertEquals("13900000004", draft(4).get("MobileTelephone").getAsString());
    }

    @Test
    public void aPoolCustomerNeedsItsClassAndGoesIntoThePool() throws Exception {
        // The pool is reached through class row 0 and holds two customers before the add.
        SeaCustomerClassActivity classes = start(SeaCustomerClassActivity.class, openFunction("admin", "公海客户"));
        tapRow(classes.findViewById(R.id.lv_sea_class), 0);
        SeaCustomerActivity sea = follow(classes, SeaCustomerActivity.class);
        ListView pool = sea.findViewById(R.id.pager_listview);
        rows(pool, 2);
        sea.findViewById(R.id.btn_add_sea_customer).performClick();
        CustomerInputActivity in = follow(sea, CustomerInputActivity.class);
        type(in, R.id.et_customer_name, "冯先生");
        type(in, R.id.et_mobile_tel, "13900000009");
        until(() -> true);
        shadowOf(in).clickMenuItem(R.id.menu_ok);
        // Without a pool class the save is refused.
        assertEquals("请选择公海分类", ShadowToast.getTextOfLatestToast());
        in.findViewById(R.id.et_sea_class_name).performClick();
        SeaCustomerClassActivity pick = follow(in, SeaCustomerClassActivity.class);
        tapRow(pick.findViewById(R.id.lv_sea_class), 0);
        back(pick);
        shadowOf(in).clickMenuItem(R.id.menu_ok);
        back(in);
        // The new customer becomes the third pool row, and no draft is stored under its name.
        until(() -> unwrap(pool).getCount() == 3);
        assertEquals("冯先生", ((SeaCustomer) unwrap(pool).getItem(2)).getCustomerName());
        assertTrue(stored("冯先生") == null);
    }
}
