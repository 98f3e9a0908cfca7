/*
 * Lists the worker types for the customer saved in app preferences, so the user can apply for one
 * or view the application already made for it. initData reads that customer and asks the
 * WorkerTypesPresenter for the list. The presenter reports back through getWorkerTypesSuccess or
 * getWorkerTypesFailed and switches the loading indicators through showProgress. Each result is
 * built into a new adapter. A row tap opens either the application form or the application record
 * for a result, and an OK result from either screen triggers a reload. The options menu opens
 * DistributeInfoActivity for the same customer.
 */
package com.valtefen.zztx.ui.workers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.WorkerType;
import com.valtefen.zztx.entity.WorkerTypes;
import com.valtefen.zztx.presenter.i.IWorkerTypesPresenter;
import com.valtefen.zztx.presenter.impl.WorkerTypesPresenter;
import com.valtefen.zztx.ui.view.IApplyWorkerTypeView;
import com.valtefen.zztx.ui.workers.adapter.ApplyWorkersAdapter;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 申请工种类型
 */
public class ApplyWorkerTypeActivity extends AppBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerViewAdapter.OnItemClickListener, IApplyWorkerTypeView {

    private static final String KEY_CUSTOMER = "key_customer";

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvResponseView;

    /**
     * Replaced with a new adapter on every successful load; onItemClick reads its rows, which can
     * only be tapped once setAdapter has attached it.
     */
    private ApplyWorkersAdapter mAdapter;
    /**
     * Read once in initData; onRefresh, the menu and row clicks all pass it on, relying on
     * initData having finished the activity when it was null.
     */
    private Customer mCustomer;
    private IWorkerTypesPresenter mPresenter;

    /**
     * Tells onActivityResult which child screen returned: the application form (1) or the
     * application record (2).
     */
    private static final int REQUEST_APPLY_CODE = 1;
    private static final int REQUEST_APPLY_RECALL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById looks views up in it.
        setContentView(R.layout.activity_apply_worker_type);
        setTitle("工人申请");
        setDisplayHomeAsUpEnabled(true);
        initView();
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        mProgressBar = findViewById(R.id.progress_view);
        tvResponseView = findViewById(R.id.tv_response_message);

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1f, Color.parseColor("#e0e0e0")));
    }

    private void initData() {
        mCustomer = AppPreference.getAppPreference().getCustomer();
        if (mCustomer == null) {
            showShortToast("请选择客户");
            finish();
            return;
        }
        mPresenter = new WorkerTypesPresenter(this);
        // The centre progress bar is shown only here; showProgress(true) drives just the swipe
        // indicator, and showProgress(false) hides this bar again.
        mPresenter.getWorkerTypes(mCustomer.getIntentCustomerId());
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_distribute_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item except home opens the dispatch overview for the current customer.
        if (item.getItemId() != android.R.id.home) {
            startActivity(DistributeInfoActivity.newIntent(this, mCustomer));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getWorkerTypesSuccess(WorkerTypes workerTypes) {
        // The presenter may answer after finish() has been called, so views are left alone then.
        if (isFinishing()) {
            return;
        }
        // A response with null data leaves the current list and message as they are, while an
        // empty list reaches setAdapter and shows the empty-data message.
        if (workerTypes.getData() != null) {
            setAdapter(workerTypes.getData());
        }
    }

    @Override
    public void getWorkerTypesFailed(String message) {
        if (isFinishing()) {
            return;
        }
        tvResponseView.setText(message);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress(boolean showProgress) {
        if (showProgress) {
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Sends the same request as initData; the result comes back through the same callbacks and
        // rebuilds the adapter.
        mPresenter.getWorkerTypes(mCustomer.getIntentCustomerId());
    }

    public void setAdapter(ArrayList<WorkerType> data) {
        if (isFinishing()) {
            return;
        }
        // A null or empty list only swaps the message; the adapter below is still rebuilt with it,
        // so rows from an earlier load are cleared.
        if (data == null || data.isEmpty()) {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
        // A fresh adapter per load keeps positions in onItemClick matched to the latest list.
        mAdapter = new ApplyWorkersAdapter(this, data);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A submitted application reloads the list and also reports OK to this activity's caller,
        // while an OK from the record screen only reloads.
        if (requestCode == REQUEST_APPLY_CODE && resultCode == Activity.RESULT_OK) {
            onRefresh();
            setResult(Activity.RESULT_OK);
        } else if (requestCode == REQUEST_APPLY_RECALL && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null when initData finished the activity before creating it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // Status 0: not yet applied, open the application form; otherwise show the application record
        if (mAdapter.getItem(position).getStatus() == 0) {
            // For example, tapping row 2 with status 0 opens the form for that worker type, and
            // tapping a row with any other status opens its record.
            startActivityForResult(ApplyWorkerActivity.newIntent(this, mCustomer, mAdapter.getItem(position)), REQUEST_APPLY_CODE);
        } else {
            startActivityForResult(ApplyRecordActivity.newIntent(this, mCustomer, mAdapter.getItem(position)), REQUEST_APPLY_RECALL);
        }
    }
}
