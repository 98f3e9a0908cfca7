/*
 * Fetches the apply-order types from the server and lists them; tapping one returns it to the
 * caller in the "result" extra with RESULT_OK and finishes the screen. The list is requested once
 * in onCreate. An error shows its message in a toast, and both an error and a null response leave
 * the list without an adapter. The item click listener is attached only together with the adapter,
 * so no click can reach onItemClick before mAdapter is set.
 */
package com.valtefen.zztx.ui.material;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ApplyOrderBean;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.material.adapter.ChoiceApplyOrderAdapter;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.http.ResponseError;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceApplyOrderActivity extends AppBaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    private ChoiceApplyOrderAdapter mAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_choice_apply_order_type);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1.0f, Color.parseColor("#e0e0e0")));
        getDataFromServer();
    }

    private void getDataFromServer() {
        Map<String, Object> params = new HashMap();
        // The server returns the dictionary entries filed under the class name sent here.
        params.put("className", "材料申请单类型");
        new VolleyRequest<List<ApplyOrderBean>>("/api/CustomerInfoInput/GetDicByClassName") {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(ChoiceApplyOrderActivity.this.getApplicationContext(), error.getMessage());
            }

            @Override
            public void onResponse(List<ApplyOrderBean> list) {
                if (list != null) {
                    mAdapter = new ChoiceApplyOrderAdapter(ChoiceApplyOrderActivity.this, list);
                    // The adapter is installed in a later message on the looper of the thread
                    // running onResponse, rather than inside the callback itself.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(ChoiceApplyOrderActivity.this);
                            recyclerView.setClickable(true);
                        }
                    });
                }
            }
        }.executeGet(params);
    }

    @Override
    public void onItemClick(View view, int position, int departId) {
        Intent intent = new Intent();
        intent.putExtra("result", mAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
