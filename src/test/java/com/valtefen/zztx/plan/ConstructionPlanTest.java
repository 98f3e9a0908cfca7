/*
 * Checks a customer's construction progress list: the plan rows and holiday note, submitting the
 * plan twice, a reload that fails after a plan item's screen returns, and a long click that opens
 * the item's picture upload screen. Each test opens the list through openForCustomer and waits for
 * its adapter before touching any rows.
 */
package com.valtefen.zztx.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.ui.plan.ConstructionPlanListActivity;
import com.valtefen.zztx.ui.plan.UploadPlanPictureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConstructionPlanTest extends PlanTestBase {

    @Test
    public void progressListShowsThePlanItemsAndSubmitsThePlan() throws Exception {
        ConstructionPlanListActivity a = start(ConstructionPlanListActivity.class, openForCustomer("施工进度", "赵先生"));
        ListView list = a.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Two plan items once footer views are left out.
        assertEquals(2, ((ListView) list).getAdapter().getCount() - list.getFooterViewsCount());
        // Row 1 is the second plan item.
        assertEquals("水电施工", ((ConstructionPlanDetail) list.getAdapter().getItem(1)).getConstructionProjectName());
        assertEquals("跳过节假日1天", ((TextView) a.findViewById(R.id.tv_holiday)).getText().toString());
        // The submit button is shown only after the screen has loaded, so the click waits for it
        // to become visible.
        waitFor(() -> a.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The plan's State read back from the server must now be "11".
        assertEquals("11", get("/api/ConstructionPlan/GetPlanExecuteOpration?intentCustomerId=1").getAsJsonObject().get("State").getAsString());
        // a second submit is refused, and the server's answer is shown as it came
        a.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast from the first submit may still be the latest one, so the test waits
        // for the failure prefix before comparing the full text.
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("提交失败"));
        // The exact comparison also pins the quotation marks around the server's message.
        assertEquals("提交失败，\"计划已提交，不能重复提交\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedReloadAfterThePlanItemClosesTheWaitDialog() {
        ConstructionPlanListActivity a = start(ConstructionPlanListActivity.class, openForCustomer("施工进度", "赵先生"));
        ListView list = a.findViewById(R.id.list);
        // More than one row means the list has loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(null, 0, 0);
        android.content.Intent detail = nextStarted(a);
        // Stopping the server with no delay makes the reload that the returned result triggers
        // fail.
        server.stop(0);
        // RESULT_OK with no data is enough to make the list reload.
        shadowOf(a).receiveResult(detail, Activity.RESULT_OK, null);
        TextView message = a.findViewById(R.id.tv_response_message);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertTrue(message.getText().toString().startsWith("数据加载失败!"));
        // The wait dialog opened for the reload must be dismissed on the failure path as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void longClickOpensThePlanItemsPicturesSplitIntoUploadedAndNot() {
        ConstructionPlanListActivity a = start(ConstructionPlanListActivity.class, openForCustomer("施工进度", "赵先生"));
        ListView list = a.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // The long-click listener is invoked directly on row 0, with a null view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        UploadPlanPictureActivity u = start(UploadPlanPictureActivity.class, nextStarted(a));
        TextView notUploaded = u.findViewById(R.id.tab_not_upload), uploaded = u.findViewById(R.id.tab_uploaded);
        // Each tab label carries its picture count in parentheses, and the test waits until both
        // show one picture.
        waitFor(() -> "未上传(1)".equals(notUploaded.getText().toString()) && "已上传(1)".equals(uploaded.getText().toString()));
    }
}
