/*
 * Drives the complaint screens end to end. Each test logs in through the main screen's complaint
 * item, goes from the hub into the list, info, detail and process screens, and checks what the
 * server data shows at each step. Screens started for a result are linked by hand: asked reads the
 * request code before next starts the child, and back later passes the child's result code and
 * intent to the parent under that code. Checks on loaded content sit inside waitFor conditions
 * rather than being asserted as soon as a screen starts.
 */
package com.valtefen.zztx.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.complain.ComplainAndRepairActivity;
import com.valtefen.zztx.ui.complain.ComplainDealProcessActivity;
import com.valtefen.zztx.ui.complain.ComplainDetailActivity;
import com.valtefen.zztx.ui.complain.ComplainWaitDealInfoActivity;
import com.valtefen.zztx.ui.complain.MyComplainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ComplainTest extends PenaltyAppTest {

    /**
     * Opens the hub from the main-screen item, taps the my-complaints entry and starts the list
     * screen from the intent that tap produced. next throws an AssertionError if that intent names
     * another activity class.
     */
    private static MyComplainActivity myComplaints() {
        ComplainAndRepairActivity hub = start(ComplainAndRepairActivity.class, openItem("admin", "我的投诉"));
        hub.findViewById(R.id.ll_my_complain).performClick();
        return next(hub, MyComplainActivity.class);
    }

    /**
     * Page 0 holds the waiting complaints and page 1 the answered ones, as the tests use them. The
     * page is found by the tag FragmentPagerAdapter gives it, so a page whose fragment was never
     * created ends in a NullPointerException.
     */
    private static ListView tab(MyComplainActivity a, int i) {
        return page(a, R.id.pager, i).findViewById(R.id.list);
    }

    @Test
    public void handleAWaitingComplaintAndItMovesToAnswered() {
        MyComplainActivity a = myComplaints();
        ListView waiting = tab(a, 0);
        // The server data is expected to give exactly one waiting complaint.
        waitFor(() -> rows(waiting) == 1);
        assertEquals("客厅墙面开裂", cell(waiting, 0, R.id.tv_reason));
        click(waiting, 0);
        // The request code is read now so that back can later return the info screen's result to
        // the list under the code the list used.
        int infoAsked = asked(a);
        ComplainWaitDealInfoActivity info = next(a, ComplainWaitDealInfoActivity.class);
        waitFor(() -> "赵先生".equals(text(info, R.id.tv_name)));
        // The picture counter reads "*1" for one attached picture.
        assertEquals("*1", text(info, R.id.tv_complain_pic));
        assertEquals("已受理，安排处理", text(info, R.id.tv_accept_opinon));
        info.findViewById(R.id.btn_complain_deal).performClick();
        int dealAsked = asked(info);
        ComplainDetailActivity deal = next(info, ComplainDetailActivity.class);
        waitFor(() -> "客厅墙面开裂".equals(text(deal, R.id.tv_complain_content)));
        // This first press checks validation: with the handling note still empty, the only result
        // is the fill-in toast.
        shadowOf(deal).clickMenuItem(R.id.menu_ok);
        assertEquals("请填写处理情况", toast());
        ((EditText) deal.findViewById(R.id.et_content)).setText("已修补墙面裂缝");
        shadowOf(deal).clickMenuItem(R.id.menu_ok);
        // Only after the detail screen has finished are its result code and intent final, so back
        // is called after this wait.
        waitFor(deal::isFinishing);
        assertEquals("提交成功", toast());
        // Results are returned innermost first. The detail's result makes the info screen finish
        // itself, which is asserted before the info screen's result reaches the list.
        back(info, dealAsked, deal);
        assertTrue(info.isFinishing());
        back(a, infoAsked, info);
        ListView answered = tab(a, 1);
        // Both conditions are polled together: the waiting list must empty and the answered list
        // must gain the same customer's row.
        waitFor(() -> rows(waiting) == 0 && find(answered, R.id.tv_name, "赵先生") >= 0);
    }

    @Test
    public void aComplaintHandledAfterTheListsWereRecreatedLeavesTheWaitingList() {
        ComplainAndRepairActivity hub = start(ComplainAndRepairActivity.class, openItem("admin", "我的投诉"));
        hub.findViewById(R.id.ll_my_complain).performClick();
        // The controller is kept so the activity can be recreated later. setup takes it through
        // create, start and resume.
        ActivityController<MyComplainActivity> c = Robolectric.buildActivity(MyComplainActivity.class, nextStarted(hub)).setup();
        waitFor(() -> rows(tab(c.get(), 0)) == 1);
        // the phone is turned: the screen and its lists are made again
        MyComplainActivity a = c.recreate().get();
        ListView waiting = tab(a, 0);
        waitFor(() -> rows(waiting) == 1);
        click(waiting, 0);
        int infoAsked = asked(a);
        ComplainWaitDealInfoActivity info = next(a, ComplainWaitDealInfoActivity.class);
        waitFor(() -> "赵先生".equals(text(info, R.id.tv_name)));
        info.findViewById(R.id.btn_complain_deal).performClick();
        int dealAsked = asked(info);
        ComplainDetailActivity deal = next(info, ComplainDetailActivity.class);
        waitFor(() -> "客厅墙面开裂".equals(text(deal, R.id.tv_complain_content)));
        ((EditText) deal.findViewById(R.id.et_content)).setText("已修补墙面裂缝");
        shadowOf(deal).clickMenuItem(R.id.menu_ok);
        waitFor(deal::isFinishing);
        back(info, dealAsked, deal);
        back(a, infoAsked, info);
        // The check uses the list of the recreated screen, so it passes only if the rebuilt list
        // is the one that refreshes when the result comes back.
        waitFor(() -> rows(waiting) == 0);
    }

    @Test
    public void answeredComplaintOpensReadOnlyWithItsProcess() {
        MyComplainActivity a = myComplaints();
        ListView answered = tab(a, 1);
        waitFor(() -> rows(answered) == 1);
        click(answered, 0);
        // No request code is read here because this test never returns a result to the list.
        ComplainDetailActivity deal = next(a, ComplainDetailActivity.class);
        waitFor(() -> "已与工长沟通，调整排班".equals(text(deal, R.id.et_content)));
        // The stored handling text is shown, but the field is disabled and the title switches to
        // the view-handling caption, which marks the read-only mode.
        assertFalse(deal.findViewById(R.id.et_content).isEnabled());
        assertEquals("查看处理", deal.getTitle().toString());
        deal.findViewById(R.id.tv_deal_process).performClick();
        ComplainDealProcessActivity process = next(deal, ComplainDealProcessActivity.class);
        // Each poll, clickRow lays the RecyclerView out at 1080 by 4000 so its rows exist as
        // children. It then clicks the first row that contains the text and keeps polling until
        // such a row appears.
        clickRow(process.findViewById(R.id.recycler_view), "已联系客户致歉");
    }

    @Test
    public void repairListOpensAsTheServersPageOfMyRepairs() throws Exception {
        ComplainAndRepairActivity hub = start(ComplainAndRepairActivity.class, openItem("admin", "我的投诉"));
        hub.findViewById(R.id.ll_my_repair).performClick();
        WebViewActivity web = next(hub, WebViewActivity.class);
        String url = loadedUrl(web);
        // The URL doubles as the assertion message, so a failure shows what was loaded. It must
        // point at the test server's port and carry type=2.
        assertTrue(url, url.startsWith(HOST + ":" + server.getAddress().getPort() + "/msm/repair_list.html?") && url.contains("type=2"));
        // The path from /msm/ on is fetched again as the same user, so the check covers the page's
        // contents and not just its address.
        String page = http("admin", url.substring(url.indexOf("/msm/")));
        assertTrue(page, page.contains("赵先生 厨房水管漏水 处理中") && !page.contains("卧室门锁损坏"));
    }

    private static String loadedUrl(Activity web) {
        // getView returns the platform WebView inside the app's web view. Casting it lets the
        // Robolectric shadow report the last URL it was asked to load.
        android.view.View v = ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webView)).getView();
        return shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
    }
}
