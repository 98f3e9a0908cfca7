/*
 * Shows the workflow definitions for the penalty-bill type and returns the one the user taps.
 * onCreate sets up the list and starts a GET with typeCode "FI_PenaltyBill". When the response has
 * data, the adapter is created and attached. Its click listener puts the tapped FineFlow in the
 * result under "fineFlow" and finishes with RESULT_OK.
 */
package com.valtefen.zztx.ui.penalty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.FineFlow;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.penalty.adapter.FineFlowAdapter;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.http.ResponseError;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FineFlowActivity extends AppBaseActivity {

    private FineFlowAdapter mAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine_flow);
        setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1.0F, Color.parseColor("#e0e0e0")));
        getFineFlowFromServer();
    }

    private void getFineFlowFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("typeCode", "FI_PenaltyBill");
        VolleyRequest<NormalResult<List<FineFlow>>> process = new VolleyRequest<NormalResult<List<FineFlow>>>("/api/WorkFlow/GetWorkFlowDefinitionByTypeCode") {
            @Override
            public void onResponse(NormalResult<List<FineFlow>> data) {
                // A null body or null data leaves the list without an adapter and shows nothing.
                // The error path, by contrast, shows a toast.
                if (data != null && data.getData() != null) {
                    // mAdapter is assigned only here, so it stays null until a response with data
                    // arrives. The click listener reads it only when a shown row is tapped.
                    mAdapter = new FineFlowAdapter(FineFlowActivity.this, data.getData());
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position, int viewType) {
                            FineFlow fineFlow = mAdapter.getItem(position);
                            Intent intent = new Intent();
                            intent.putExtra("fineFlow", fineFlow);
                            FineFlowActivity.this.setResult(RESULT_OK, intent);
                            FineFlowActivity.this.finish();
                        }
                    });
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                // Any transport error shows one fixed error toast and leaves the list empty.
                ToastUtil.showToast(FineFlowActivity.this.getApplicationContext(), "出错");
            }
        };
        process.executeGet(params);
    }
}
