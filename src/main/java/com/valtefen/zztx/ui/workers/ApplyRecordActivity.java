/*
 * Shows one customer's work-type application. The screen reads a Customer and a WorkerType from
 * the launching Intent, asks ApplyRecordPresenter for the record, and fills the detail fields when
 * getApplyRecordSuccess calls back; swipe-to-refresh sends the same request again. When the record
 * has assigned workers, they are listed, and tapping one can dial that worker once CALL_PHONE is
 * granted. When the record has no workers, the recall menu item is shown, and confirming a recall
 * withdraws the application; on success the screen returns RESULT_OK and closes. The presenter is
 * released in onDestroy.
 */
package com.valtefen.zztx.ui.workers;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.WorkersAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Worker;
import com.valtefen.zztx.entity.WorkerRecord;
import com.valtefen.zztx.entity.WorkerRecordDetail;
import com.valtefen.zztx.entity.WorkerType;
import com.valtefen.zztx.listener.RecyclerItemClickListener;
import com.valtefen.zztx.photo.DividerItemDecoration;
import com.valtefen.zztx.presenter.i.IApplyRecordPresenter;
import com.valtefen.zztx.presenter.impl.ApplyRecordPresenter;
import com.valtefen.zztx.ui.view.IApplyRecordView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;

/**
 * 申请工种记录
 */
public class ApplyRecordActivity extends AppBaseActivity implements IApplyRecordView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra keys shared by newIntent and initData. initData dereferences both extras, so callers
     * must supply both.
     */
    private static String KEY_CUSTOMER = "customer";
    private static String KEY_TYPE = "type";
    private TextView tvCreateName;
    private TextView tvAddress;
    private TextView tvCustomerName;
    private TextView tvNeedDate;
    private TextView tvWorkDay;
    private TextView tvRemark;
    private TextView tvDate;
    private TextView tvWorkersCount;
    private TextView tvState;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private RecyclerView list;
    private NestedScrollView nsv;
    private TextView tvResponseView;
    private WorkersAdapter mAdapter;
    private LinearLayout llContent;
    private IApplyRecordPresenter mPresenter;
    /**
     * Worker tapped most recently in the list. onPermissionSuccess dials this worker's number, so
     * it has to be set before the call permission is requested.
     */
    private Worker mWorker;
    private TextView tvWorkers;
    private TextView tvWorkerType;
    private View viewUnderWorkers;
    /**
     * Recall item captured in onCreateOptionsMenu. getApplyRecordSuccess shows it only when the
     * record has no assigned workers.
     */
    private MenuItem menuRecall;
    private Customer mCustomer;
    private WorkerType workerType;

    /**
     * Builds the launch Intent, carrying the Customer and the WorkerType as Parcelable extras
     * under the keys that initData reads back.
     */
    public static Intent newIntent(Context context, Customer customer, WorkerType workerType) {
        Intent intent = new Intent(context, ApplyRecordActivity.class);
        intent.putExtra(KEY_CUSTOMER, customer);
        intent.putExtra(KEY_TYPE, workerType);
        return intent;
    }

    /**
     * Keeps a reference to the recall item so its visibility can follow the record once it loads.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recall_apply, menu);
        menuRecall = menu.findItem(R.id.menu_recall_apply);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home item goes back; every other item selected here opens the recall confirmation and
     * is consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        confirm();
        return true;

    }

    /**
     * Asks for confirmation before recalling. Only the positive button sends recallApplyRecord,
     * using the same customer id and work type that loaded the record. The result comes back in
     * handlerRecallSuccess or handlerRecallFailed.
     */
    private void confirm() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("是否确认撤回申请？");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.recallApplyRecord(mCustomer.getIntentCustomerId(), workerType.getWorkerType());
            }
        });
        dialog.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_record);
        setTitle("申请详情");
        setDisplayHomeAsUpEnabled(true);
        initView();
        initData();
    }

    private void initView() {
        viewUnderWorkers = findViewById(R.id.view_under_wokers);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvWorkersCount = (TextView) findViewById(R.id.tv_workers_count);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        tvCreateName = (TextView) findViewById(R.id.tv_create_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvWorkerType = (TextView) findViewById(R.id.tv_worker_type);
        tvNeedDate = (TextView) findViewById(R.id.tv_need_date);
        tvWorkDay = (TextView) findViewById(R.id.tv_work_day);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvWorkers = (TextView) findViewById(R.id.tv_workers);
        tvResponseView = (TextView) findViewById(R.id.tv_response_message);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        list = (RecyclerView) findViewById(R.id.list);
        nsv = (NestedScrollView) findViewById(R.id.nsv);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view scrolls the whole page.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        list.addItemDecoration(new DividerItemDecoration(1));

        // A tap stores the worker. A dial dialog appears only when that worker has a phone number,
        // and the call itself waits until the permission result reaches onPermissionSuccess.
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView view, View childView, int position) {
                mWorker = mAdapter.getItem(position);
                if (!TextUtils.isEmpty(mWorker.getTelePhone())) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ApplyRecordActivity.this);
                    dialog.setMessage(mWorker.getTelePhone());
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(Manifest.permission.CALL_PHONE);
                        }
                    });
                    dialog.create().show();
                }
            }
        }));

        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Runs after the permission requested from the worker dialog is granted and starts ACTION_CALL
     * for the stored worker. For example, the phone value 12345 becomes the URI tel:12345.
     */
    @Override
    public void onPermissionSuccess() {
        super.onPermissionSuccess();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mWorker.getTelePhone()));
        startActivity(intent);
    }

    /**
     * Reads the extras, creates the presenter bound to this view and starts the first load.
     * onRefresh later sends the identical request.
     */
    private void initData() {
        mCustomer = getIntent().getParcelableExtra(KEY_CUSTOMER);
        workerType = getIntent().getParcelableExtra(KEY_TYPE);
        mPresenter = new ApplyRecordPresenter(this);
        mPresenter.getApplyRecord(mCustomer.getIntentCustomerId(), workerType.getWorkerType());
    }


    /**
     * 加载工人列表
     */
    private void setAdapter(ArrayList<Worker> list) {
        // The adapter is created on the first load and reused afterwards, so a refresh replaces
        // its data rather than the adapter.
        if (mAdapter == null) {
            mAdapter = new WorkersAdapter(this, list);
            this.list.setAdapter(mAdapter);
        } else {
            mAdapter.setData(list);
        }
        // 滑动至顶部
        nsv.smoothScrollTo(0, 0);
    }


    /**
     * The message is shown inline in tvResponseView and stays visible.
     */
    private void showResponseMessage(String msg) {
        tvResponseView.setText(msg);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    /**
     * Passing true starts the swipe spinner. Passing false stops the spinner and also hides the
     * separate progress bar, which this class never makes visible.
     */
    @Override
    public void showProgress(boolean pullToRefresh) {
        if (pullToRefresh) {
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getApplyRecord(mCustomer.getIntentCustomerId(), workerType.getWorkerType());
    }

    /**
     * Does nothing once the activity is finishing. If the record or its data is null, the content
     * is hidden and the empty-data message is shown instead.
     */
    @Override
    public void getApplyRecordSuccess(WorkerRecord record) {
        if (isFinishing()) {
            return;
        }
        if (record != null && record.getData() != null) {
            WorkerRecordDetail workerRecord = record.getData();
            llContent.setVisibility(View.VISIBLE);
            tvResponseView.setVisibility(View.GONE);
            // Work days are shown with the 天 suffix. A null remark becomes an empty string, and
            // any other remark is trimmed.
            String day = workerRecord.getWorkDay()+"天";
            String remark = workerRecord.getRemark() == null ? "" : workerRecord.getRemark().trim();
            // Only the text before the first space is shown, so a date followed by a space and a
            // time displays as the date alone; the need date below is cut the same way.
            tvDate.setText(workerRecord.getCreateDate().split(" ")[0]);
            // The address comes from the Customer passed in, not from the record, and falls back
            // to 暂无地址 when it is empty.
            tvAddress.setText(TextUtils.isEmpty(mCustomer.getDecorationFullAddress()) ? "暂无地址" : mCustomer.getDecorationFullAddress());
            tvCreateName.setText(workerRecord.getCreateUserName());
            tvCustomerName.setText(workerRecord.getCustomerName());
            tvNeedDate.setText(workerRecord.getNeedDate().split(" ")[0]);
            tvRemark.setText(remark);
            tvWorkDay.setText(day);
            tvWorkerType.setText(workerType.getWorkerType());
            // If workers are assigned, the application can no longer be recalled: the menu item is
            // hidden, and the list, its header, the divider and the state label are shown. If none
            // are assigned, the recall item is offered and those views are hidden.
            if (workerRecord.getWorkers() != null && workerRecord.getWorkers().size() > 0) {
                menuRecall.setVisible(false);
                setAdapter(workerRecord.getWorkers());
                viewUnderWorkers.setVisibility(View.VISIBLE);
                tvWorkers.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.VISIBLE);
            } else {
                menuRecall.setVisible(true);
                viewUnderWorkers.setVisibility(View.GONE);
                tvWorkers.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
            }
        } else {
            llContent.setVisibility(View.GONE);
            showResponseMessage(getString(R.string.toast_empty_data));
        }
    }

    /**
     * Replaces the content with the failure message. A later successful refresh makes the content
     * visible again and hides the message.
     */
    @Override
    public void getApplyRecordFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        llContent.setVisibility(View.GONE);
        showResponseMessage(msg);
    }

    /**
     * Returns RESULT_OK so the caller learns the application was withdrawn, then closes this
     * screen.
     */
    @Override
    public void handlerRecallSuccess() {
        ToastUtil.showLongToast(getApplicationContext(), "撤回成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only toasts the failure message; the screen and its record stay as they are.
     */
    @Override
    public void handlerRecallFailed(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), msg);
    }

    /**
     * Calls the presenter's onDestroy after the superclass teardown and clears the field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
