/*
 * Lists the operation records of one rectification detail passed in the intent under
 * "drectificationDetail", using OperateRecordAdapter. onCreate reads the extra first, then looks
 * up the views, then fills the list, because doAction needs both the detail and the views.
 */
package com.valtefen.zztx.ui.rectification.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.rectification.adapter.OperateRecordAdapter;
import com.valtefen.zztx.ui.rectification.bean.RectificationDetail;
import com.android.common.activity.AppBaseActivity;

/**
 * 整改记录列表页面
 */

public class OperationRecordListActivity extends AppBaseActivity {
    private RectificationDetail mRectificationDetail;
    private ListView listView;
    private TextView tvMsg;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_operation_record_list);
        initData();
        initView();
        doAction();
    }

    private void initData() {
        mRectificationDetail = getIntent().getParcelableExtra("drectificationDetail");
    }

    private void initView() {
        listView = findViewById(R.id.lv_operation_record);
        tvMsg = findViewById(R.id.tv_response_message);
        progressBar = findViewById(R.id.progress_view);

        // A zero divider height removes the separator lines between record rows.
        listView.setDividerHeight(0);
    }

    private void doAction() {
        // A missing extra or a null log list hides the list and shows the empty message; a
        // non-null but empty log list still gets an adapter and no message.
        if (mRectificationDetail == null || mRectificationDetail.getLogDROList() == null) {
            listView.setVisibility(View.GONE);
            tvMsg.setText("空空如也!");
            tvMsg.setVisibility(View.VISIBLE);
        } else {
            OperateRecordAdapter adapter = new OperateRecordAdapter(mRectificationDetail.getLogDROList(), this);
            listView.setAdapter(adapter);
        }
    }
}
