package com.valtefen.zztx.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.video.MainCustomerListActivity;
import com.valtefen.zztx.ui.workers.ApplyWorkerActivity;
import com.valtefen.zztx.ui.workers.ApplyWorkerTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApplyWorkerTest extends Jobs {

    static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i && rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i);
    }

    static String state(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void applyForAWorkTypeFromTheCustomerList() {
        MainCustomerListActivity customers = start(MainCustomerListActivity.class, mainItem("申请工种"));
        ListView list = customers.findViewById(R.id.list);
        clickRow(list, "赵先生");
        assertEquals("已派工种/申请工种(0/0)", state(list));
        Intent typesIntent = nextStarted(customers);
        ApplyWorkerTypeActivity types = start(ApplyWorkerTypeActivity.class, typesIntent);
        RecyclerView rv = types.findViewById(R.id.recycler_view);
        row(rv, 0).itemView.performClick();
        Intent applyIntent = nextStarted(types);
        ApplyWorkerActivity apply = start(ApplyWorkerActivity.class, applyIntent);
        ((EditText) apply.findViewById(R.id.et_datetime)).setText("5");
        ((EditText) apply.findViewById(R.id.et_remark)).setText("尽快进场");
        shadowOf(apply).clickMenuItem(R.id.menu_submit);
        waitFor(apply::isFinishing);
        assertEquals("申请工种成功", ShadowToast.getTextOfLatestToast());
        shadowOf(types).receiveResult(applyIntent, Activity.RESULT_OK, null);
        waitFor(() -> row(rv, 0).itemView.findViewById(R.id.tv_work_day) != null);
        assertTrue(((TextView) row(rv, 0).itemView.findViewById(R.id.tv_work_day)).getText().toString().endsWith("5.0天"));
        // the customer list, told by the result, counts the applied type
        shadowOf(customers).receiveResult(typesIntent, shadowOf(types).getResultCode(), null);
        waitFor(() -> state(list).equals("已派工种/申请工种(0/1)"));
    }
}
