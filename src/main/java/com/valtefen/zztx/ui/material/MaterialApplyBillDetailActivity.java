/*
 * Shows the materials and quantities of one material apply bill. Callers build the launch intent
 * with newIntent; onCreate finds the views, reads the extras, then requests the bill details once
 * by bill id. A progress bar shows while the request runs. A successful response becomes a list of
 * two-line rows, and an error or an empty result shows a message in place of the list.
 */
package com.valtefen.zztx.ui.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterielApplyBillDetail;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.http.ResponseError;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialApplyBillDetailActivity extends AppBaseActivity {
    private RecyclerView recyclerView;
    /**
     * Read from the bill_id extra, and 0 when it is missing; this is the id sent to the server.
     */
    private int billId;
    private ProgressBar progressView;
    private String RemindUserIds;
    private String RemindUserNames;
    private String BillType;
    private TextView tvResponseMessage;

    private static final String KEY_BILL_ID = "bill_id";
    /**
     * These keys link newIntent and initData; changing one side alone makes the extra read back as
     * null or 0.
     */
    private static final String KEY_REMIND_IDS = "remind_suer_ids";
    private static final String KEY_REMIND_NAMES = "remind_user_names";
    private static final String KEY_BILL_TYPE = "bill_type";

    /**
     * Puts the bill id and the remind ids and names under the keys that initData reads back.
     */
    public static Intent newIntent(Context context, int billId, String remindUserIds,String remindUserNames,String billType) {
        Intent intent = new Intent(context, MaterialApplyBillDetailActivity.class);
        intent.putExtra(KEY_BILL_ID, billId);
        intent.putExtra(KEY_REMIND_IDS, remindUserIds);
        intent.putExtra(KEY_REMIND_NAMES, remindUserNames);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_bill_detail);
        setDisplayHomeAsUpEnabled(true);
        // initView must run first because initData starts the request, and its callbacks use the
        // views found there.
        initView();
        initData();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        progressView = (ProgressBar) findViewById(R.id.progress_view);
        tvResponseMessage = (TextView) findViewById(R.id.tv_response_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void initData() {
        billId = getIntent().getIntExtra(KEY_BILL_ID, 0);
        RemindUserIds = getIntent().getStringExtra(KEY_REMIND_IDS);
        RemindUserNames = getIntent().getStringExtra(KEY_REMIND_NAMES);
        BillType = getIntent().getStringExtra(KEY_BILL_TYPE);
        getBillDetail();

    }

    private void getBillDetail() {
        // Both callbacks hide the bar again, so it does not stay visible after either outcome.
        progressView.setVisibility(View.VISIBLE);
        VolleyRequest<NormalResult<List<MaterielApplyBillDetail>>> request = new VolleyRequest<NormalResult<List<MaterielApplyBillDetail>>>("/api/MaterialApply/GetMaterialApplyBillDetailsById") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // The server's error text shows in the same view used for the empty message.
                progressView.setVisibility(View.GONE);
                tvResponseMessage.setVisibility(View.VISIBLE);
                tvResponseMessage.setText(error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<List<MaterielApplyBillDetail>> response) {
                progressView.setVisibility(View.GONE);
                // A null response, null data and an empty list all get the same empty message.
                if (response == null || response.getData() == null || response.getData().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    tvResponseMessage.setVisibility(View.VISIBLE);
                    tvResponseMessage.setText("空空如也！");
                } else {
                    // Each branch sets both views explicitly, so what shows does not depend on the
                    // layout's default visibility.
                    recyclerView.setVisibility(View.VISIBLE);
                    tvResponseMessage.setVisibility(View.GONE);
                    // One two-line row a material: its name, then the quantity applied for.
                    recyclerView.setAdapter(new BaseRecyclerViewAdapter<MaterielApplyBillDetail, RecyclerView.ViewHolder>(MaterialApplyBillDetailActivity.this, response.getData()) {
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            // RecyclerView.ViewHolder is abstract, hence the empty anonymous
                            // subclass; the platform two-line layout supplies the text1 and text2
                            // views.
                            return new RecyclerView.ViewHolder(inflate(android.R.layout.simple_list_item_2, parent, false)) {
                            };
                        }

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                            // The quantity is formatted with "0.####": at least one integer digit
                            // and up to four decimals, without trailing zeros. So 12.5 prints
                            // "12.5", 3.0 prints "3", and 0.123456 rounds to "0.1235".
                            MaterielApplyBillDetail detail = getItem(position);
                            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(detail.getMaterialName());
                            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText("申请量 " + new DecimalFormat("0.####").format(detail.getApplyQuantity()));
                        }
                    });
                }
            }
        };
        // The server takes the id under applyBillId, which differs from the intent key bill_id;
        // the value is the one read in initData.
        Map<String, Object> params = new HashMap<>();
        params.put("applyBillId", billId);
        request.executeGet(params);
    }
}
