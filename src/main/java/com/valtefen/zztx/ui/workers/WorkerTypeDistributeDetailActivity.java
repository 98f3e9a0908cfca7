/*
 * Shows the dispatch detail of one worker type for one customer: the customer's name and address,
 * the application info and the workers already dispatched. Customer and worker type come as
 * extras. The presenter loads the detail by customer id, worker type and plan id, and reports
 * success or failure through the view callbacks. The dispatch button opens GetWorkersActivity for
 * a result. When that returns RESULT_OK, the detail is reloaded and RESULT_OK is set for this
 * screen's own caller.
 */
package com.valtefen.zztx.ui.workers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.WorkerTypeDistributeDetailWorkersAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.WorkerApplyInfo;
import com.valtefen.zztx.entity.WorkerType;
import com.valtefen.zztx.entity.WorkerTypeDistributeDetail;
import com.valtefen.zztx.presenter.i.IWorkerTypeDistributeDetailPresenter;
import com.valtefen.zztx.presenter.impl.WorkerTypeDistributeDetailPresenter;
import com.valtefen.zztx.ui.view.IWorkerTypeDistributeDetailView;
import com.android.common.activity.AppBaseActivity;

/**
 * 工种派工详情：申请信息和已派工人，可进入选择工人派工
 */
public class WorkerTypeDistributeDetailActivity extends AppBaseActivity implements
        IWorkerTypeDistributeDetailView, View.OnClickListener {

    private static final String KEY_CUSTOMER = "key_customer";
    private static final String KEY_WORKER_TYPE = "key_worker_type";
    /**
     * Matches the GetWorkersActivity result in onActivityResult.
     */
    private static final int REQUEST_GET_WORKERS_CODE = 1;

    private TextView tvCustomerName, tvCustomerAddress, tvWorkerType, tvApplyUser, tvApplyDate,
            tvWorkDay, tvRemark, tvResponseView;
    private ProgressBar mProgressBar;
    private RecyclerView mRecyclerView;

    private Customer mCustomer;
    private WorkerType mWorkerType;
    private IWorkerTypeDistributeDetailPresenter mPresenter;

    /**
     * Builds the launch intent with both objects as parcelable extras under the keys above.
     */
    public static Intent newIntent(CustomerDistributesInfoActivity context, Customer customer, WorkerType workerType) {
        Intent intent = new Intent(context, WorkerTypeDistributeDetailActivity.class);
        intent.putExtra(KEY_CUSTOMER, customer);
        intent.putExtra(KEY_WORKER_TYPE, workerType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("派工详情");
        setContentView(R.layout.activity_worker_type_distribute_detail);
        initView();
        initData();
    }

    private void initView() {
        tvCustomerName = findViewById(R.id.tv_customer_name);
        tvCustomerAddress = findViewById(R.id.tv_customer_address);
        tvWorkerType = findViewById(R.id.tv_worker_type);
        tvApplyUser = findViewById(R.id.tv_apply_user);
        tvApplyDate = findViewById(R.id.tv_apply_date);
        tvWorkDay = findViewById(R.id.tv_work_day);
        tvRemark = findViewById(R.id.tv_remark);
        tvResponseView = findViewById(R.id.tv_response_message);
        mProgressBar = findViewById(R.id.progress_view);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_distribute).setOnClickListener(this);
    }

    private void initData() {
        mCustomer = getIntent().getParcelableExtra(KEY_CUSTOMER);
        mWorkerType = getIntent().getParcelableExtra(KEY_WORKER_TYPE);
        // Without both extras no detail can be requested, so the screen closes.
        if (mCustomer == null || mWorkerType == null) {
            finish();
            return;
        }
        // The header fields come straight from the extras; the rest waits for the detail reply.
        tvCustomerName.setText(mCustomer.getCustomerName());
        tvCustomerAddress.setText(mCustomer.getDecorationFullAddress());
        tvWorkerType.setText(mWorkerType.getWorkerType());
        mPresenter = new WorkerTypeDistributeDetailPresenter(this);
        load();
    }

    /**
     * Called once at start and again after a successful dispatch.
     */
    private void load() {
        mPresenter.getWorkerTypeDistributeDetail(mCustomer.getIntentCustomerId(), mWorkerType.getWorkerType(), mWorkerType.getPlanId());
    }

    @Override
    public void getWorkerTypeDistributeDetailSuccess(WorkerTypeDistributeDetail detail) {
        // Replies that come while finishing, and null details, are ignored.
        if (isFinishing() || detail == null) {
            return;
        }
        WorkerApplyInfo applyInfo = detail.getApplyInfo();
        // When the detail has no apply info, the apply fields keep their current text.
        if (applyInfo != null) {
            tvApplyUser.setText(applyInfo.getApplyUser());
            tvApplyDate.setText(applyInfo.getApplyDate());
            tvWorkDay.setText(applyInfo.getWorkDay());
            tvRemark.setText(applyInfo.getRemark());
        }
        // A new adapter is set on each load and replaces the old list, so a reload after dispatch
        // shows the new workers.
        mRecyclerView.setAdapter(new WorkerTypeDistributeDetailWorkersAdapter(this, detail.getDistributeInfos()));
        // A null or empty worker list shows the not-yet-dispatched text instead of the list.
        if (detail.getDistributeInfos() == null || detail.getDistributeInfos().isEmpty()) {
            tvResponseView.setText("暂未派工");
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWorkerTypeDistributeDetailFailed(String error) {
        if (isFinishing()) {
            return;
        }
        tvResponseView.setText(error);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress(boolean isShow) {
        // Only the centre progress bar is toggled, for both the first load and reloads.
        mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the dispatch button registers this listener, so every click opens worker selection.
        startActivityForResult(GetWorkersActivity.newIntent(this, mCustomer, mWorkerType), REQUEST_GET_WORKERS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 派工成功后刷新详情，并通知上一页刷新
        if (requestCode == REQUEST_GET_WORKERS_CODE && resultCode == Activity.RESULT_OK) {
            load();
            // The result is set without finishing, so the caller gets RESULT_OK once the user
            // leaves this screen.
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after the base teardown; it is null when initData finished
        // early.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
