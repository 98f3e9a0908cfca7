/*
 * Drives a customer's material order screens under Robolectric and checks both what they show and
 * what the server stores, read back with get. Most tests start at orders(), which goes in through
 * the 到场确认 main item and the customer 赵先生 and waits for the bill list to load. detail() then opens
 * the first bill's lines, and line() reaches a row of that list. A screen opened with nextStarted
 * is started by hand, and its result is handed back with receiveResult, so a parent refreshes only
 * after that step. Screens started through ARouter are read from the application with routed()
 * instead.
 */
package com.valtefen.zztx.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialOrderMaster;
import com.valtefen.zztx.ui.material.MaterailPictureListActivity;
import com.valtefen.zztx.ui.material.MaterialCommunicateLogActivity;
import com.valtefen.zztx.ui.material.MaterialCommunicateReplyActivity;
import com.valtefen.zztx.ui.material.MaterialConfirmActivity;
import com.valtefen.zztx.ui.material.MaterialOrderDetailListActivity;
import com.valtefen.zztx.ui.material.MaterialOrderListActivity;
import com.valtefen.zztx.ui.material.NotifyDeliverActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Arrival confirmation of a customer's material orders, supplier delivery and the supplier chat. */
public class MaterialConfirmTest extends MaterialFlows {

    /**
     * Waits until the row text "DH2024/001(材料 * 2)" is shown, so callers can click rows without
     * racing the first load.
     */
    static MaterialOrderListActivity orders() {
        MaterialOrderListActivity o = forCustomer("到场确认", "赵先生", MaterialOrderListActivity.class);
        waitFor(() -> texts(o.findViewById(R.id.list)).contains("DH2024/001(材料 * 2)"));
        return o;
    }

    /**
     * Set by detail() to the intent the order list fired for the tapped bill. Tests hand it back
     * to receiveResult on the list so the list sees a result for the request it made. It is
     * static, so it keeps the value from the latest detail() call.
     */
    static Intent opened;

    /**
     * Taps position 0 of the order list with no header offset added, starts the detail screen from
     * the intent that tap fired, and waits until the line 地砖 is listed.
     */
    static MaterialOrderDetailListActivity detail(MaterialOrderListActivity o) {
        ((ListView) o.findViewById(R.id.list)).performItemClick(null, 0, 0);
        // The assignment inside the argument records the intent in opened before the screen
        // starts; the first test needs it later to tell the list that the detail closed.
        MaterialOrderDetailListActivity d = start(MaterialOrderDetailListActivity.class, opened = nextStarted(o));
        waitFor(() -> texts(d.findViewById(R.id.list)).contains("地砖"));
        return d;
    }

    /** What ARouter started (from the application, after its interceptors ran on their own thread). */
    static Intent routed() {
        // Peeking does not remove the intent, so the wait leaves it queued; the get on the next
        // line removes it, so a later routed() call sees the next start.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The delivery check lines of bill 1 as the server keeps them. */
    JsonArray lines() {
        // Tests read element i of this array as the line shown in row i of the detail list.
        return get("/Api/CheckBill/GetBillDetailByMasterId?masterId=1").getAsJsonArray();
    }

    /**
     * getChildAt counts child views on screen, not adapter positions, so i matches a line only
     * while the list is shown from its top.
     */
    static View line(MaterialOrderDetailListActivity d, int i) {
        return ((ListView) d.findViewById(R.id.list)).getChildAt(i);
    }

    /** Found by bill number (spinner 单号); after the lines are confirmed the list refreshes that page with the same search. */
    @Test
    public void orderFoundByBillNoIsConfirmedPartlyThenWholly() {
        // Position 1 of the spinner is the 单号 search kind named in the doc comment above.
        MaterialOrderListActivity o = orders();
        ((Spinner) o.findViewById(R.id.spn_material)).setSelection(1);
        ((EditText) o.findViewById(R.id.et_search)).setText("DH2024/001");
        // The search uses the spinner kind and the typed number; the wait below passes once the
        // refreshed list holds that number again.
        o.findViewById(R.id.btn_search).performClick();
        waitFor(() -> texts(o.findViewById(R.id.list)).contains("DH2024/001"));
        MaterialOrderDetailListActivity d = detail(o);
        line(d, 0).findViewById(R.id.btn_part_confirm).performClick();
        Intent part = nextStarted(d);
        MaterialConfirmActivity c = start(MaterialConfirmActivity.class, part);
        ((EditText) c.findViewById(R.id.et_confirm_number)).setText("20");
        menu(c, R.id.menu_ok);
        // Robolectric does not pass a result back on its own, so the confirm screen's result goes
        // to the detail screen with the same intent it started; only then does the detail send the
        // number.
        shadowOf(d).receiveResult(part, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        // Both the row label and the server status are awaited, so neither assertion races the
        // save.
        waitFor(() -> ((android.widget.TextView) line(d, 0).findViewById(R.id.tv_confirm_state)).getText().toString().equals("部分确认")
                && lines().get(0).getAsJsonObject().get("WorkCheckedStatus").getAsInt() == 1);
        // The server keeps exactly the typed 20 as WorkerCheckedNum.
        assertEquals(20, lines().get(0).getAsJsonObject().get("WorkerCheckedNum").getAsDouble(), 0);

        d.findViewById(R.id.btn_one_key_confirm).performClick();
        waitFor(() -> line(d, 0).findViewById(R.id.btn_part_confirm).getVisibility() == View.GONE);
        for (int i = 0; i < 2; i++) assertEquals(2, lines().get(i).getAsJsonObject().get("WorkCheckedStatus").getAsInt());
        // The detail screen has already set RESULT_OK for the list that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        // Handing that result back with opened makes the list reload the bill. With both lines
        // confirmed, the confirmed count becomes 2 and the unconfirmed count 0.
        shadowOf(o).receiveResult(opened, Activity.RESULT_OK, null);
        waitFor(() -> ((MaterialOrderMaster) ((ListView) o.findViewById(R.id.list)).getAdapter().getItem(0)).getConfirmNum() == 2);
        assertEquals(0, ((MaterialOrderMaster) ((ListView) o.findViewById(R.id.list)).getAdapter().getItem(0)).getUnFirmNum());
    }

    /** A phone set to a comma-decimal language: a number above what is left (60 less 20.5) is cut to it and confirmed. */
    @Test
    public void commaLanguageCutsToAFractionalRest() {
        // The first partial confirm of 20.5 runs in the default locale, so 60 − 20.5 = 39.5 is
        // left on the line.
        MaterialOrderDetailListActivity d = detail(orders());
        line(d, 0).findViewById(R.id.btn_part_confirm).performClick();
        Intent part = nextStarted(d);
        MaterialConfirmActivity c = start(MaterialConfirmActivity.class, part);
        ((EditText) c.findViewById(R.id.et_confirm_number)).setText("20.5");
        menu(c, R.id.menu_ok);
        shadowOf(d).receiveResult(part, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        waitFor(() -> ((android.widget.TextView) line(d, 0).findViewById(R.id.tv_confirm_state)).getText().toString().equals("部分确认"));
        // The default locale is saved here and restored in finally, so later tests in the same JVM
        // keep theirs.
        Locale phone = Locale.getDefault();
        // The German format writes a comma for the decimal point; the checks below expect the
        // screen still to show and return 39.5 with a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            line(d, 0).findViewById(R.id.btn_part_confirm).performClick();
            MaterialConfirmActivity rest = start(MaterialConfirmActivity.class, nextStarted(d));
            EditText n = rest.findViewById(R.id.et_confirm_number);
            // Typing 50, more than the 39.5 left, is replaced in the field by the remainder at
            // once, before any confirm.
            n.setText("50");
            assertEquals("39.5", n.getText().toString());
            menu(rest, R.id.menu_ok);
            // The extra confirmNumber carries the capped 39.5 as a double.
            assertEquals(39.5, shadowOf(rest).getResultIntent().getDoubleExtra("confirmNumber", 0), 0);
        } finally {
            Locale.setDefault(phone);
        }
    }

    /**
     * An empty number and "." are both refused with the same toast and leave no result, and Up
     * leaves without one. Whole-line confirm needs no typed number and saves the full 60 with
     * status 2. Reset, after its dialog is confirmed, sets status and number back to 0.
     */
    @Test
    public void confirmNeedsANumberAndResetUndoesOneLine() {
        MaterialOrderDetailListActivity d = detail(orders());
        line(d, 0).findViewById(R.id.btn_part_confirm).performClick();
        MaterialConfirmActivity c = start(MaterialConfirmActivity.class, nextStarted(d));
        menu(c, R.id.menu_ok);
        // toast() clears the toasts it reads, so the next check sees a new toast and not this one.
        assertEquals("请输入确认数量", toast());
        ((EditText) c.findViewById(R.id.et_confirm_number)).setText(".");
        menu(c, R.id.menu_ok);
        assertEquals("请输入确认数量", toast());
        // No result intent means setResult was never called, so the detail screen gets nothing to
        // send.
        assertNull(shadowOf(c).getResultIntent());
        // Up leaves the whole-line confirmation without confirming
        line(d, 0).findViewById(R.id.btn_all_confirm).performClick();
        MaterialConfirmActivity up = start(MaterialConfirmActivity.class, nextStarted(d));
        // android.R.id.home is the Up item of the action bar.
        menu(up, android.R.id.home);
        assertTrue(up.isFinishing());
        assertNull(shadowOf(up).getResultIntent());
        line(d, 0).findViewById(R.id.btn_all_confirm).performClick();
        Intent all = nextStarted(d);
        MaterialConfirmActivity c2 = start(MaterialConfirmActivity.class, all);
        // Unlike the partial screen, menu_ok is accepted here with the field left empty.
        menu(c2, R.id.menu_ok);
        shadowOf(d).receiveResult(all, Activity.RESULT_OK, shadowOf(c2).getResultIntent());
        // The reset button shows only after the saved whole confirm has come back to the row.
        waitFor(() -> line(d, 0).findViewById(R.id.btn_reset_all).getVisibility() == View.VISIBLE);
        JsonObject floor = lines().get(0).getAsJsonObject();
        assertEquals(2, floor.get("WorkCheckedStatus").getAsInt());
        assertEquals(60, floor.get("WorkerCheckedNum").getAsDouble(), 0);
        line(d, 0).findViewById(R.id.btn_reset_all).performClick();
        // Reset asks first; confirm() presses the positive button of the latest dialog.
        confirm();
        waitFor(() -> lines().get(0).getAsJsonObject().get("WorkCheckedStatus").getAsInt() == 0);
        assertEquals(0, lines().get(0).getAsJsonObject().get("WorkerCheckedNum").getAsDouble(), 0);
        // Once undone, the row offers whole-line confirm again.
        waitFor(() -> line(d, 0).findViewById(R.id.btn_all_confirm).getVisibility() == View.VISIBLE);
    }

    /**
     * The notify-delivery button and the pictures label of row 0 both go through ARouter, so their
     * intents come from routed(). The submitted remark is stored on the bill in the server's
     * NotifyDeliverRemark field. The pictures label shows the file count and opens
     * MaterailPictureListActivity for bill 1.
     */
    @Test
    public void supplierIsToldToDeliverAndItsFilesAreShown() {
        MaterialOrderListActivity o = orders();
        View row = ((ListView) o.findViewById(R.id.list)).getChildAt(0);
        row.findViewById(R.id.btn_deliver_notify).performClick();
        Intent notify = routed();
        assertEquals(NotifyDeliverActivity.class.getName(), notify.getComponent().getClassName());
        NotifyDeliverActivity n = start(NotifyDeliverActivity.class, notify);
        ((EditText) n.findViewById(R.id.et_remark)).setText("周三上午送");
        n.findViewById(R.id.btn_submit).performClick();
        assertEquals("已通知送货", toast());
        // Reads the customer's bill list from the server and takes the first entry in BillData.
        JsonObject bill = get("/api/CheckBill/QueryCheckBillMaster?intentCustomerId=1").getAsJsonObject().getAsJsonArray("BillData").get(0).getAsJsonObject();
        assertEquals("周三上午送", bill.get("NotifyDeliverRemark").getAsString());

        android.widget.TextView pictures = row.findViewById(R.id.tv_pic_cout);
        assertEquals("图片(1)", pictures.getText().toString());
        pictures.performClick();
        Intent files = routed();
        MaterailPictureListActivity p = start(MaterailPictureListActivity.class, files);
        // billMasterId is read straight from the screen's field; it must be the tapped bill's id,
        // 1.
        assertEquals(1, p.billMasterId);
        waitFor(() -> texts(p.findViewById(R.id.list)).contains("供应商上传"));
    }

    @Test
    public void supplierChatIsReadAndANewTopicSent() {
        MaterialOrderDetailListActivity d = detail(orders());
        // menu_add on the detail screen opens the supplier chat log.
        menu(d, R.id.menu_add);
        MaterialCommunicateLogActivity log = start(MaterialCommunicateLogActivity.class, nextStarted(d));
        waitFor(() -> texts(log.findViewById(R.id.recycler_view)).contains("地砖周三送到"));
        assertTrue(texts(log.findViewById(R.id.recycler_view)).contains("收到"));
        menu(log, R.id.menu_add);
        Intent newTopic = nextStarted(log);
        MaterialCommunicateReplyActivity reply = start(MaterialCommunicateReplyActivity.class, newTopic);
        // Sending with an empty text is refused with a toast.
        menu(reply, R.id.menu_send);
        assertEquals("请输入发送内容", toast());
        ((EditText) reply.findViewById(R.id.et_descritpion_content)).setText("墙砖能否提前");
        menu(reply, R.id.menu_send);
        // Polls the latest toast because the send completes later than the tap.
        waitFor(() -> "发送成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The log screen reloads only after it is handed the reply screen's result.
        shadowOf(log).receiveResult(newTopic, Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        waitFor(() -> texts(log.findViewById(R.id.recycler_view)).contains("墙砖能否提前"));
        // After the send, the server holds two chat entries for businessId 1 and businessType 1.
        assertEquals(2, get("/api/SupplyChatLog/GetSupplyChatLogs?businessId=1&businessType=1").getAsJsonObject().getAsJsonArray("Data").size());
    }

    /** The supplier's install step: 1 is a partial install, 2 a full one. */
    @Test
    public void installStepShowsPartialAndFullInstalls() {
        // Changes the bill object in the adapter directly, with no server call, to show each
        // install state in turn.
        MaterialOrderListActivity o = orders();
        ListView list = o.findViewById(R.id.list);
        MaterialOrderMaster bill = (MaterialOrderMaster) list.getAdapter().getItem(0);
        // HeaderViewListAdapter has no notifyDataSetChanged, so the list's wrapped adapter is
        // taken out to redraw the rows.
        android.widget.BaseAdapter rows = (android.widget.BaseAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        bill.setMBPInstallStatus(1);
        rows.notifyDataSetChanged();
        waitFor(() -> texts(list).contains("部分安装"));
        bill.setMBPInstallStatus(2);
        rows.notifyDataSetChanged();
        // Waiting until 部分安装 is gone proves the row was redrawn for status 2 before its label and
        // colour are read.
        waitFor(() -> !texts(list).contains("部分安装"));
        android.widget.TextView state = list.getChildAt(0).findViewById(R.id.tv_mbp_install_state);
        assertEquals("安装", state.getText().toString());
        assertEquals(0xff24b37e, state.getCurrentTextColor());
    }
}
