/*
 * Robolectric tests of distributing a worker to a customer's applied work type. detail walks from
 * the main screen's item through the customer list and the work-type list to the type's detail
 * screen. From there, the distribute button opens the worker picker, and its result is fed back
 * with receiveResult, first to the detail and then to the work-type list. The first test follows
 * the effect through the detail, the list's status text and the apply side's screens. The others
 * cover a refresh while the request is pending, and picking nothing or an already distributed
 * worker.
 */
package com.valtefen.zztx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.video.MainCustomerListActivity;
import com.valtefen.zztx.entity.Worker;
import com.valtefen.zztx.ui.workers.ApplyRecordActivity;
import com.valtefen.zztx.ui.workers.ApplyWorkerTypeActivity;
import com.valtefen.zztx.ui.workers.CustomerDistributesInfoActivity;
import com.valtefen.zztx.ui.workers.DistributeInfoActivity;
import com.valtefen.zztx.ui.workers.GetWorkersActivity;
import com.valtefen.zztx.ui.workers.WorkerTypeDistributeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DistributeWorkersTest extends Jobs {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** 派工 -> 赵先生 -> the applied 泥瓦工: its detail screen. */
    static WorkerTypeDistributeDetailActivity detail(CustomerDistributesInfoActivity[] types, Intent[] opened) {
        MainCustomerListActivity customers = start(MainCustomerListActivity.class, mainItem("派工"));
        clickRow(customers.findViewById(R.id.list), "赵先生");
        types[0] = start(CustomerDistributesInfoActivity.class, nextStarted(customers));
        ListView list = types[0].findViewById(R.id.list);
        int i = clickRow(list, "泥瓦工");
        // Before any distribution, the chosen work type's row shows the undistributed status.
        assertEquals("未派工", text(list.getAdapter().getView(i, null, list), R.id.tv_recode_status));
        opened[0] = nextStarted(types[0]);
        return start(WorkerTypeDistributeDetailActivity.class, opened[0]);
    }

    @Test
    public void distributeAWorkerToAnAppliedWorkType() {
        CustomerDistributesInfoActivity[] types = new CustomerDistributesInfoActivity[1];
        Intent[] opened = new Intent[1];
        WorkerTypeDistributeDetailActivity detail = detail(types, opened);
        // The detail loads asynchronously; the applicant field is used as the sign that loading is
        // done.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_apply_user).equals("管理员"));
        assertEquals("卫生间贴砖", text(detail.getWindow().getDecorView(), R.id.tv_remark));
        detail.findViewById(R.id.btn_distribute).performClick();
        Intent pick = nextStarted(detail);
        GetWorkersActivity workers = start(GetWorkersActivity.class, pick);
        clickRow(workers.findViewById(R.id.list), "陈师傅");
        workers.findViewById(R.id.btn_distribute).performClick();
        // The picker finishes only after the server accepts, so finishing stands for success.
        waitFor(workers::isFinishing);
        assertEquals("派工成功", ShadowToast.getTextOfLatestToast());
        // the detail reloads with the worker, the work type list counts him
        shadowOf(detail).receiveResult(pick, shadowOf(workers).getResultCode(), null);
        RecyclerView rv = detail.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition stays null until the RecyclerView has laid out the row,
        // so the wait covers both the count and the bound holder.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("13700000002", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_phone));
        // The detail's result code goes to the work-type list with the intent that opened the
        // detail, matching the original request.
        shadowOf(types[0]).receiveResult(opened[0], shadowOf(detail).getResultCode(), null);
        ListView list = types[0].findViewById(R.id.list);
        // Position 1 is hard-coded here, so the work type must sit at that row; its status now
        // shows distributed with a count of one.
        waitFor(() -> text(list.getAdapter().getView(1, null, list), R.id.tv_recode_status).equals("已派工  1人"));
        // the apply side (申请工种, same customer) sees him: its distribute info, and the apply record without recall
        ApplyWorkerTypeActivity apply = start(ApplyWorkerTypeActivity.class, new Intent(types[0], ApplyWorkerTypeActivity.class));
        shadowOf(apply).clickMenuItem(R.id.menu_distribute_info);
        ExpandableListView info = start(DistributeInfoActivity.class, nextStarted(apply)).findViewById(R.id.list);
        // One group with the distributed worker as its first child.
        waitFor(() -> info.getExpandableListAdapter() != null && info.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("陈师傅", ((Worker) info.getExpandableListAdapter().getChild(0, 0)).getWorkerName());
        ApplyWorkerTest.row(apply.findViewById(R.id.recycler_view), 1).itemView.performClick();
        ApplyRecordActivity record = startMenuFirst(ApplyRecordActivity.class, nextStarted(apply));
        RecyclerView workers2 = record.findViewById(R.id.list);
        waitFor(() -> workers2.getAdapter() != null && workers2.getAdapter().getItemCount() == 1);
        // The recall menu item is hidden once the application has a distributed worker.
        assertFalse(shadowOf(record).getOptionsMenu().findItem(R.id.menu_recall_apply).isVisible());
    }

    @Test
    public void aRefreshWhileTheDistributionIsOnItsWayKeepsItsAnswer() {
        CustomerDistributesInfoActivity[] types = new CustomerDistributesInfoActivity[1];
        Intent[] opened = new Intent[1];
        WorkerTypeDistributeDetailActivity detail = detail(types, opened);
        detail.findViewById(R.id.btn_distribute).performClick();
        GetWorkersActivity workers = start(GetWorkersActivity.class, nextStarted(detail));
        clickRow(workers.findViewById(R.id.list), "陈师傅");
        workers.findViewById(R.id.btn_distribute).performClick();
        // pulled down before the answer is in
        workers.onRefresh();
        waitFor(workers::isFinishing);
        assertEquals("派工成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(workers).getResultCode());
    }

    @Test
    public void distributingNeedsAPickedWorkerAndADistributedOneCannotBePickedAgain() {
        CustomerDistributesInfoActivity[] types = new CustomerDistributesInfoActivity[1];
        Intent[] opened = new Intent[1];
        WorkerTypeDistributeDetailActivity detail = detail(types, opened);
        detail.findViewById(R.id.btn_distribute).performClick();
        GetWorkersActivity workers = start(GetWorkersActivity.class, nextStarted(detail));
        ListView list = workers.findViewById(R.id.list);
        waitFor(() -> rows(list) == 1);
        // Clicking distribute with no worker picked gives a toast and neither sets RESULT_OK nor
        // finishes.
        workers.findViewById(R.id.btn_distribute).performClick();
        assertEquals("请选择工人", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(workers).getResultCode() != Activity.RESULT_OK && !workers.isFinishing());
        clickRow(list, "陈师傅");
        workers.findViewById(R.id.btn_distribute).performClick();
        waitFor(workers::isFinishing);
        // opened again, the distributed worker counts one site and stays unpicked
        GetWorkersActivity again = start(GetWorkersActivity.class, GetWorkersActivity.newIntent(detail,
                detail.getIntent().getParcelableExtra("key_customer"), detail.getIntent().getParcelableExtra("key_worker_type")));
        ListView list2 = again.findViewById(R.id.list);
        // An invisible radio button marks the worker as already distributed; the adapter rebuilds
        // rows, so the wait checks a fresh getView.
        waitFor(() -> rows(list2) == 1
                && list2.getAdapter().getView(0, null, list2).findViewById(R.id.rb_worker).getVisibility() == View.INVISIBLE);
        assertEquals("1个在建工地", text(list2.getAdapter().getView(0, null, list2), R.id.tv_constructing_count));
        clickRow(list2, "陈师傅");
        // Clicking a distributed worker adds nothing to checked, so he cannot be distributed
        // twice.
        assertTrue(again.checked.isEmpty());
    }
}
