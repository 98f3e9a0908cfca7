/*
 * Shows the worker types of the customer saved in app preferences as a ListView for dispatching
 * work. initData asks the CustomerDistributesInfoPresenter for the data, and the success callback
 * unwraps it into the list of worker types passed to setAdapter. Tapping a row opens
 * WorkerTypeDistributeDetailActivity for a result. An OK result reloads the list and sets OK as
 * this activity's own result. Unlike the apply screen, the adapter is rebuilt only for a non-empty
 * list, so an empty reload leaves earlier rows under the empty-data message.
 */
package com.valtefen.zztx.ui.workers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.WorkerDistributesInfo;
import com.valtefen.zztx.entity.WorkerType;
import com.valtefen.zztx.presenter.i.ICustomerDistributesInfoPresenter;
import com.valtefen.zztx.presenter.impl.CustomerDistributesInfoPresenter;
import com.valtefen.zztx.ui.view.ICustomerDistributesInfoView;
import com.valtefen.zztx.ui.workers.adapter.CustomerDistributesInfoAdapter;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

public class CustomerDistributesInfoActivity extends AppBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, ICustomerDistributesInfoView {

    private static final String KEY_CUSTOMER = "key_customer";
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvResponseView;
    private ListView mListView;

    private Customer mCustomer;
    private ICustomerDistributesInfoPresenter mPresenter;
    private CustomerDistributesInfoAdapter mAdapter;
    /**
     * Compared in onActivityResult to recognise the return from the worker type detail screen.
     */
    public static final int REQUEST_SEND_WORK_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("工种派工");
        setContentView(R.layout.activity_customer_distributes_info);
        initView();
        initData();
    }

    private void initView() {
        mListView = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refresh_layout);
        mProgressBar = findViewById(R.id.progress_view);
        tvResponseView = findViewById(R.id.tv_response_message);

        refreshLayout.setOnRefreshListener(this);
        // Rows are only tappable once setAdapter has attached an adapter, which is what lets
        // onItemClick read mAdapter.
        mListView.setOnItemClickListener(this);
    }

    private void initData() {
        // Every later request and click uses this customer, and the activity is finished at once
        // when none is saved.
        mCustomer = AppPreference.getAppPreference().getCustomer();
        if (mCustomer == null) {
            showShortToast("请选择客户");
            finish();
            return;
        }
        mPresenter = new CustomerDistributesInfoPresenter(this);
        mPresenter.getCustomerDistributesInfo(mCustomer.getIntentCustomerId());
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty list only shows the empty-data message and keeps any adapter already
     * attached, while a non-empty list gets a fresh adapter.
     */
    public void setAdapter(ArrayList<WorkerType> data) {
        if (isFinishing()) {
            return;
        }
        if (data == null || data.isEmpty()) {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
            mAdapter = new CustomerDistributesInfoAdapter(this, data);
            mListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped worker type and the customer go to the detail screen, whose OK result is
        // handled in onActivityResult.
        startActivityForResult(WorkerTypeDistributeDetailActivity.newIntent(this, mCustomer, mAdapter.getItem(position)),
                REQUEST_SEND_WORK_CODE);
    }

    @Override
    public void onRefresh() {
        mPresenter.getCustomerDistributesInfo(mCustomer.getIntentCustomerId());
    }

    @Override
    public void getCustomerDistributesInfoSuccess(WorkerDistributesInfo workerDistributesInfo) {
        if (isFinishing()) {
            return;
        }
        // A missing response or missing data is treated like an empty list, so the empty-data
        // message appears.
        if (workerDistributesInfo == null || workerDistributesInfo.getData() == null) {
            setAdapter(null);
        } else {
            if (workerDistributesInfo.getData() != null) {
                // The worker types list may itself be null or empty; setAdapter handles both.
                setAdapter(workerDistributesInfo.getData().getWorkerTypes());
            }
        }
    }

    @Override
    public void getCustomerDistributesInfoFailed(String message) {
        if (isFinishing()) {
            return;
        }
        // A failure message replaces the list message and leaves any attached rows in place.
        tvResponseView.setText(message);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    /**
     * During pull-to-refresh the swipe indicator is already spinning, so the centre progress bar
     * is shown only for other loads; any old message is hidden while loading.
     */
    @Override
    public void showProgress(boolean showProgress) {
        if (showProgress) {
            if (!refreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvResponseView.setVisibility(View.GONE);
        } else {
            // Both indicators are cleared, whichever of them started the load.
            refreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_SEND_WORK_CODE && resultCode == Activity.RESULT_OK) {
            // Reloads after a successful dispatch and passes OK on to this activity's caller.
            onRefresh();
            setResult(Activity.RESULT_OK);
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
}
