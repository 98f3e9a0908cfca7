/*
 * Robolectric tests for applying for a work type: picking a customer, choosing a type, filling in
 * the apply form, and viewing or withdrawing an earlier apply. Each screen is started from the
 * intent its predecessor fired. Results are relayed back by hand so the type list and then the
 * customer list refresh their applied counts. The helpers read rows straight from adapters and
 * view holders rather than through the screen's layout.
 */
package com.valtefen.zztx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.http.RequestManager;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.video.MainCustomerListActivity;
import com.valtefen.zztx.ui.workers.ApplyRecordActivity;
import com.valtefen.zztx.ui.workers.ApplyWorkerActivity;
import com.valtefen.zztx.ui.workers.ApplyWorkerTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ApplyWorkerTest extends Jobs {

    /**
     * Waits until position i is bound to a view holder, because findViewHolderForAdapterPosition
     * returns null for positions not yet laid out.
     */
    static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i && rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i);
    }

    static String state(ListView list) {
        // Builds the first row's view from the adapter, so only position 0 is ever read.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void applyForAWorkTypeFromTheCustomerList() {
        MainCustomerListActivity customers = start(MainCustomerListActivity.class, mainItem("申请工种"));
        ListView list = customers.findViewById(R.id.list);
        clickRow(list, "赵先生");
        // The state reads dispatched over applied types: one applied before this test, two after.
        assertEquals("已派工种/申请工种(0/1)", state(list));
        Intent typesIntent = nextStarted(customers);
        ApplyWorkerTypeActivity types = start(ApplyWorkerTypeActivity.class, typesIntent);
        RecyclerView rv = types.findViewById(R.id.recycler_view);
        row(rv, 0).itemView.performClick();
        Intent applyIntent = nextStarted(types);
        ApplyWorkerActivity apply = start(ApplyWorkerActivity.class, applyIntent);
        // Submitting with an empty period is refused with a toast, and the form stays open.
        shadowOf(apply).clickMenuItem(R.id.menu_submit);
        assertEquals("请输入工期", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        ((EditText) apply.findViewById(R.id.et_datetime)).setText("5");
        ((EditText) apply.findViewById(R.id.et_remark)).setText("尽快进场");
        shadowOf(apply).clickMenuItem(R.id.menu_submit);
        waitFor(apply::isFinishing);
        assertEquals("申请工种成功", ShadowToast.getTextOfLatestToast());
        // The type list gets the apply screen's own result code; row 0 then shows the five-day
        // period with one decimal place.
        shadowOf(types).receiveResult(applyIntent, shadowOf(apply).getResultCode(), null);
        waitFor(() -> row(rv, 0).itemView.findViewById(R.id.tv_work_day) != null);
        assertTrue(((TextView) row(rv, 0).itemView.findViewById(R.id.tv_work_day)).getText().toString().endsWith("5.0天"));
        // the customer list, told by the result, counts the applied type
        shadowOf(customers).receiveResult(typesIntent, shadowOf(types).getResultCode(), null);
        waitFor(() -> state(list).equals("已派工种/申请工种(0/2)"));
    }

    @Test
    public void theUpArrowLeavesTheApplyFormWithoutSendingIt() {
        ApplyWorkerTypeActivity types = types(new Intent[1]);
        row(types.findViewById(R.id.recycler_view), 0).itemView.performClick();
        ApplyWorkerActivity apply = start(ApplyWorkerActivity.class, nextStarted(types));
        ((EditText) apply.findViewById(R.id.et_datetime)).setText("5");
        shadowOf(apply).clickMenuItem(android.R.id.home);
        boolean[] sent = {false};
        // Volley's cancelAll runs the filter over each queued request and cancels those it returns
        // true for; here the filter mainly records whether any URL contains SaveApply.
        RequestManager.getRequestQueue().cancelAll(r -> sent[0] |= r.getUrl().contains("SaveApply"));
        assertFalse(sent[0]);
        assertTrue(apply.isFinishing());
    }

    /** 申请工种 -> 赵先生: the work types screen and the intent that opened it. */
    static ApplyWorkerTypeActivity types(Intent[] opened) {
        MainCustomerListActivity customers = start(MainCustomerListActivity.class, mainItem("申请工种"));
        clickRow(customers.findViewById(R.id.list), "赵先生");
        opened[0] = nextStarted(customers);
        return start(ApplyWorkerTypeActivity.class, opened[0]);
    }

    @Test
    public void theApplyRecordShowsTheApplyAndRecallWithdrawsIt() {
        ApplyWorkerTypeActivity types = types(new Intent[1]);
        RecyclerView rv = types.findViewById(R.id.recycler_view);
        // Row 1 is a type that already has an apply, so tapping it opens the record instead of the
        // form.
        row(rv, 1).itemView.performClick();
        Intent recordIntent = nextStarted(types);
        ApplyRecordActivity record = startMenuFirst(ApplyRecordActivity.class, recordIntent);
        View v = record.getWindow().getDecorView();
        // The remark is the last value to arrive, so once it matches, the other fields can be
        // checked directly.
        waitFor(() -> DistributeWorkersTest.text(v, R.id.tv_remark).equals("卫生间贴砖"));
        assertEquals("2024-03-08 / 2024-03-20 / 10.0天 / 管理员", DistributeWorkersTest.text(v, R.id.tv_date) + " / "
                + DistributeWorkersTest.text(v, R.id.tv_need_date) + " / " + DistributeWorkersTest.text(v, R.id.tv_work_day) + " / " + DistributeWorkersTest.text(v, R.id.tv_create_name));
        assertEquals(View.GONE, v.findViewById(R.id.tv_workers).getVisibility());
        shadowOf(record).clickMenuItem(R.id.menu_recall_apply);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(record::isFinishing);
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        shadowOf(types).receiveResult(recordIntent, shadowOf(record).getResultCode(), null);
        // Once the withdrawal result reaches the type list, row 1 no longer has a work-day view.
        waitFor(() -> row(rv, 1).itemView.findViewById(R.id.tv_work_day) == null);
    }
}
