/*
 * Shows, for the customer passed in the Intent, the dispatched workers grouped in an
 * ExpandableListView, with the customer's name and address above the list. initData checks the
 * customer and starts a DistributeInfoPresenter request. The success callback feeds setAdapter,
 * which creates the adapter once and afterwards refills it. Tapping a worker who has a phone
 * number opens a dialog whose call button requests the CALL_PHONE permission, and
 * onPermissionSuccess then places the call to the number of the remembered worker. expandGroup
 * expands a group through a Handler message rather than directly.
 */
package com.valtefen.zztx.ui.workers;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.DistributeInfoAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.DistributeWorker;
import com.valtefen.zztx.entity.DistributeWorkerInfo;
import com.valtefen.zztx.entity.Worker;
import com.valtefen.zztx.presenter.i.IDistributeInfoPresenter;
import com.valtefen.zztx.presenter.impl.DistributeInfoPresenter;
import com.valtefen.zztx.ui.view.IDistributeInfoView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;

/**
 * 派工情况
 */
public class DistributeInfoActivity extends AppBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        IDistributeInfoView {

    /**
     * Used both by newIntent to store the customer and by initData to read it back, so the two
     * must match.
     */
    private static final String KEY_CUSTOMER = "customer";
    private ExpandableListView list;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvResponseView;
    private TextView tvCustomerAddr;
    private TextView tvCustomerName;

    private IDistributeInfoPresenter mPresenter;
    private DistributeInfoAdapter mAdapter;
    private Customer mCustomer;
    /**
     * The last tapped worker, kept because the call is placed later, in onPermissionSuccess, after
     * the permission request completes.
     */
    private Worker mWorker;

    // Expands the group whose index is carried in the message
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj holds the boxed Integer that expandGroup put there.
            list.expandGroup((int) msg.obj);
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * The customer is stored as a Parcelable extra; initData finishes the activity when the extra
     * is missing.
     */
    public static Intent newIntent(Context context, Customer customer) {
        Intent intent = new Intent(context, DistributeInfoActivity.class);
        intent.putExtra(KEY_CUSTOMER, customer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_info);
        setDisplayHomeAsUpEnabled(true);
        setTitle("派工情况");
        initView();
        initData();
    }

    private void initView() {
        tvCustomerAddr = findViewById(R.id.tv_customer_address);
        tvCustomerName = findViewById(R.id.tv_customer_name);
        refreshLayout = findViewById(R.id.refresh_layout);
        list = findViewById(R.id.list);
        mProgressBar = findViewById(R.id.progress_view);
        tvResponseView = findViewById(R.id.tv_response_message);

        refreshLayout.setOnRefreshListener(this);

        list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                mWorker = mAdapter.getChild(groupPosition, childPosition);
                // A worker with a null or empty phone number gets no dialog, but the click is
                // still consumed by the return true below.
                if (!TextUtils.isEmpty(mWorker.getTelePhone())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DistributeInfoActivity.this);
                    // 设置参数
                    builder.setMessage(mWorker.getTelePhone());
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the permission is requested here; the call itself is placed in
                            // onPermissionSuccess.
                            requestPermissions(Manifest.permission.CALL_PHONE);
                        }
                    });
                    builder.create().show();
                }
                return true;
            }
        });
    }

    @Override
    public void onPermissionSuccess() {
        super.onPermissionSuccess();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL dials straight away with a tel URI built from the stored number, which is
        // why CALL_PHONE is requested first.
        intent.setData(Uri.parse("tel:" + mWorker.getTelePhone()));
        startActivity(intent);
    }

    private void initData() {
        // When the extra is missing the activity finishes before any presenter is created;
        // onDestroy checks for that.
        mCustomer = getIntent().getParcelableExtra(KEY_CUSTOMER);
        if (mCustomer == null) {
            finish();
            return;
        } else {
            mPresenter = new DistributeInfoPresenter(this);
            mPresenter.getDistributeInfo(mCustomer.getIntentCustomerId());
        }

        tvCustomerName.setText(mCustomer.getCustomerName());
        tvCustomerAddr.setText(mCustomer.getDecorationFullAddress());
    }

    private void setAdapter(ArrayList<DistributeWorker> data) {
        // The first result creates the adapter with the list, and later results clear and refill
        // the same adapter, so the ExpandableListView keeps one adapter.
        if (mAdapter == null) {
            mAdapter = new DistributeInfoAdapter(data, this);
            list.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            if (data != null) {
                mAdapter.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Null and empty both show the empty-data message, whichever branch ran above.
        if (data == null || data.isEmpty()) {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDistributeInfoSuccess(DistributeWorkerInfo workerDistributeInfo) {
        if (isFinishing()) {
            return;
        }
        // A missing response or missing data leaves the list untouched, without the empty-data
        // message.
        if (workerDistributeInfo != null && workerDistributeInfo.getData() != null) {
            setAdapter(workerDistributeInfo.getData());
        }
    }

    @Override
    public void getDistributeInfoFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        // Failures appear only as a toast; the list keeps its last contents.
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showProgress(boolean showProgress) {
        if (showProgress) {
            refreshLayout.setRefreshing(true);
        } else {
            // Both indicators are cleared on completion.
            refreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // mCustomer is null only if initData finished the activity, and then no presenter exists
        // either.
        if (mCustomer != null) {
            mPresenter.getDistributeInfo(mCustomer.getIntentCustomerId());
        }
    }

    public void expandGroup(int index) {
        // What is 0 and the index is boxed into obj; the Handler casts it back before expanding,
        // for example index 1 expands the second group.
        mHandler.obtainMessage(0, index).sendToTarget();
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
