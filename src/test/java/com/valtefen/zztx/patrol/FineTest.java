/*
 * Covers fines raised from the submitted 水电验收 patrol record. fine() opens FineActivity through its
 * static starter with the first record from records(). It then waits until the customer name is
 * filled in and the workflow row is visible. The main test picks a fine type in a
 * FineTypeListFragment hosted by FragmentViewActivity, picks a workflow in FineFlowActivity, fills
 * in the amount and reason, sends, and then finds the fine in FineHistoryActivity. The other two
 * tests check that a workflow is required and that the history still shows its rows after being
 * recreated.
 */
package com.valtefen.zztx.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.common.activity.FragmentViewActivity;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.ui.patrol.FineActivity;
import com.valtefen.zztx.ui.patrol.FineHistoryActivity;
import com.valtefen.zztx.ui.patrol.PatrolRecordListActivity;
import com.valtefen.zztx.ui.penalty.FineFlowActivity;
import com.valtefen.zztx.ui.penalty.FineTypeListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class FineTest extends PatrolBase {

    /** The fine screen for the submitted 水电验收 record, through FineActivity's own starter; its customer and its workflow setting loaded. */
    FineActivity fine() {
        PatrolRecordListActivity records = records();
        // The records adapter holds PatrolDetail objects, and item 0 is the submitted record with
        // the failed item.
        PatrolDetail record = (PatrolDetail) ((ListView) records.findViewById(R.id.list)).getAdapter().getItem(0);
        FineActivity.startActivity(records, record, 1);
        FineActivity fine = start(FineActivity.class, nextStarted(records));
        // Both conditions are needed: the customer name shows that the customer has loaded, and a
        // visible ll_fine_flow shows that the workflow setting has arrived.
        waitFor(() -> ((TextView) fine.findViewById(R.id.tv_customer_name)).length() > 0
                && fine.findViewById(R.id.ll_fine_flow).getVisibility() == View.VISIBLE);
        return fine;
    }

    @Test
    public void fineFromAPatrolRecordIsSentAndShowsInTheHistory() {
        FineActivity fine = fine();
        assertEquals("赵先生", ((TextView) fine.findViewById(R.id.tv_customer_name)).getText().toString());
        // The responsible person comes from the patrol record, not from anything typed here.
        assertEquals("张三", ((TextView) fine.findViewById(R.id.tv_responsible)).getText().toString());
        // fine type picked from the server's classes, then the workflow
        fine.findViewById(R.id.tv_type).performClick();
        Intent typePick = nextStarted(fine);
        // The picker is started from a copy, and typePick itself is kept to match the result back
        // to the request in receiveResult.
        FragmentViewActivity types = start(FragmentViewActivity.class, new Intent(typePick));
        FineTypeListFragment f = (FineTypeListFragment) types.getSupportFragmentManager().getFragments().get(0);
        RecyclerView typeRows = f.getView().findViewById(R.id.recycler_view);
        // The server has 2 fine classes. Item 1 is picked and later appears in the history as
        // 质量问题.
        waitFor(() -> typeRows.getAdapter() != null && typeRows.getAdapter().getItemCount() == 2);
        f.onItemClick(null, 1, 0);
        shadowOf(fine).receiveResult(typePick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        fine.findViewById(R.id.ll_fine_flow).performClick();
        Intent flowPick = nextStarted(fine);
        FineFlowActivity flows = start(FineFlowActivity.class, new Intent(flowPick));
        RecyclerView flowRows = flows.findViewById(R.id.recycler_view);
        waitFor(() -> flowRows.getAdapter() != null && flowRows.getAdapter().getItemCount() == 1);
        flowRows.measure(0, 0);
        // The flow list gets a layout pass so that row 0 has a view holder to click.
        flowRows.layout(0, 0, 1080, 2000);
        flowRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(fine).receiveResult(flowPick, Activity.RESULT_OK, shadowOf(flows).getResultIntent());
        ((EditText) fine.findViewById(R.id.et_penalty_amount)).setText("200");
        ((EditText) fine.findViewById(R.id.et_fine_reason)).setText("线管弯曲");
        fine.findViewById(R.id.btn_submit).performClick();
        waitFor(fine::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // the customer's fine history, from the screen's menu
        FineActivity again = fine();
        again.onOptionsItemSelected(shadowOf(again).getOptionsMenu().getItem(0));
        FineHistoryActivity history = start(FineHistoryActivity.class, nextStarted(again));
        ListView rows = history.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        boolean listed = false;
        // Every row is scanned, because the history can also hold fines that were on the server
        // before this one.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) listed |= texts(row(rows, i)).containsAll(List.of("200", "张三", "质量问题", "线管弯曲"));
        assertTrue(listed);
    }

    @Test
    public void workflowMustBePickedBeforeTheFineIsSent() {
        FineActivity fine = fine();
        ((EditText) fine.findViewById(R.id.et_penalty_amount)).setText("200");
        fine.findViewById(R.id.btn_submit).performClick();
        // The amount is filled in but no workflow is picked, so the send is refused with this
        // toast before anything is sent.
        assertEquals("请选择罚款流程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyRecreatedStillShowsThisCustomersFines() {
        FineActivity fine = fine();
        fine.onOptionsItemSelected(shadowOf(fine).getOptionsMenu().getItem(0));
        // The history is built through a controller rather than start() so that it can be
        // recreated.
        ActivityController<FineHistoryActivity> c = Robolectric.buildActivity(FineHistoryActivity.class, nextStarted(fine)).setup();
        // Recreation rebuilds the activity from its intent and saved state. The rows below must
        // still belong to this customer afterwards.
        c.recreate();
        ListView rows = c.get().findViewById(R.id.list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // This is a fine the server already holds for the customer.
        assertTrue(texts(row(rows, 0)).toString(), texts(row(rows, 0)).contains("现场未戴安全帽"));
    }
}
