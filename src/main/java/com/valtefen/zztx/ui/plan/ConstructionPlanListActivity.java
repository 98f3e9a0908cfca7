/*
 * Lists construction plans for the customer stored in AppPreference, loading them page by page
 * through IConstructionPlanPresenter. onCreate closes the screen with a toast when no customer is
 * set; otherwise it requests plans by the customer's intent id. A tap opens plan details and a
 * long press opens picture upload, both for a result, and an OK result makes the presenter reload.
 * The submit button depends on two independent callbacks, getPlanExecuteOpration setting
 * isCanOperate and setAdapter filling the list, and each recomputes the button's visibility, so
 * the order in which they arrive does not matter.
 */
package com.valtefen.zztx.ui.plan;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.ConstructionPlanAdapter;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResultHoliday;
import com.valtefen.zztx.entity.PlanExecuteOpration;
import com.valtefen.zztx.presenter.i.IConstructionPlanPresenter;
import com.valtefen.zztx.presenter.impl.ConstructionPlanPresenter;
import com.valtefen.zztx.ui.view.IConstructionPlanView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.PageListView;

import java.util.ArrayList;

/**
 * 施工进度：当前客户的施工计划列表，点击查看计划详情，长按上传计划图片，可提交施工计划
 */
public class ConstructionPlanListActivity extends AppBaseActivity implements IConstructionPlanView,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        SwipeRefreshLayout.OnRefreshListener, PageListView.OnLoadingMoreListener, View.OnClickListener {

    /**
     * onActivityResult does not compare request codes, so an OK result from either screen reloads
     * the list.
     */
    private static final int REQUEST_PLAN_DETAIL = 1;
    private static final int REQUEST_UPLOAD_PICTURE = 2;

    private PageListView mListView;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvResponseView;
    private TextView tvHoliday;
    private Button btnSubmit;
    private ProgressDialog mProgressDialog;

    private ConstructionPlanAdapter mAdapter;
    private IConstructionPlanPresenter mPresenter;
    private Customer mCustomer;
    /**
     * Stays false until getPlanExecuteOpration reports a successful, positive answer.
     */
    private boolean isCanOperate;

    /**
     * 节假日设置的显示文字，holiday为跳过的节假日天数，0为不跳过
     */
    public static String getHolidayStatus(int holiday) {
        // Example: holiday 3 gives "跳过节假日3天"; 0 or a negative value gives "不跳过节假日".
        return holiday > 0 ? String.format("跳过节假日%d天", holiday) : "不跳过节假日";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("施工进度");
        setContentView(R.layout.activity_construction_plan_list);
        mListView = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refresh_layout);
        mProgressBar = findViewById(R.id.progress_view);
        tvResponseView = findViewById(R.id.tv_response_message);
        tvHoliday = findViewById(R.id.tv_holiday);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setOnLoadingListener(this);
        refreshLayout.setOnRefreshListener(this);

        mCustomer = AppPreference.getAppPreference().getCustomer();
        // With no customer there is no id to query, so the screen finishes and returns before the
        // presenter is created; onDestroy and onActivityResult both allow for a null presenter.
        if (mCustomer == null) {
            showShortToast("请选择客户");
            finish();
            return;
        }
        setSubTitle(mCustomer.getCustomerName());
        mPresenter = new ConstructionPlanPresenter(this);
        mPresenter.getConstructionPlan(mCustomer.getIntentCustomerId());
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    @Override
    public void onLoadingMore() {
        mPresenter.getNextData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlanDetailActivity.startActivityForResult(this, mAdapter.getItem(position), mCustomer, REQUEST_PLAN_DETAIL);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        startActivityForResult(UploadPlanPictureActivity.newIntent(this, mAdapter.getItem(position)), REQUEST_UPLOAD_PICTURE);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Submitting needs at least one row, because the construction id is taken from the first
        // plan; the final local lets the dialog listener use that id.
        if (mAdapter == null || mAdapter.isEmpty()) return;
        final long constructionId = mAdapter.getItem(0).getConstructionId();
        new AlertDialog.Builder(this)
                .setMessage("确定提交施工计划？")
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.submit(constructionId);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && mPresenter != null) {
            mPresenter.reload();
        }
    }

    @Override
    public void setAdapter(PageResultHoliday<ConstructionPlanDetail> constructionDetails) {
        // The adapter is created on the first result and reused afterwards through clear and
        // addAll; null data or null rows leave an empty list.
        if (isFinishing()) return;
        mListView.setLoadingEnabled(true);
        ArrayList<ConstructionPlanDetail> rows = constructionDetails == null ? null : constructionDetails.getRows();
        if (mAdapter == null) {
            mAdapter = new ConstructionPlanAdapter(this, rows);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            if (rows != null) {
                mAdapter.addAll(rows);
            }
            mAdapter.notifyDataSetChanged();
        }
        if (constructionDetails != null) {
            // The holiday count is read only when skipping is on; otherwise 0 is passed. For
            // example, isSkipHoliday false with holiday 2 still shows "不跳过节假日".
            tvHoliday.setText(getHolidayStatus(constructionDetails.isSkipHoliday() ? constructionDetails.getHoliday() : 0));
        }
        // The button needs both the operate permission and a non-empty list.
        btnSubmit.setVisibility(isCanOperate && !mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        if (mAdapter.isEmpty()) {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNextData(PageResultHoliday<ConstructionPlanDetail> constructionDetails) {
        // A page that arrives before the first setAdapter is dropped, because no adapter exists
        // yet.
        if (mAdapter != null && constructionDetails != null && constructionDetails.getRows() != null) {
            mAdapter.addAll(constructionDetails.getRows());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNoMoreData() {
        // Load-more stays off until setAdapter re-enables it on the next full load.
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
    }

    @Override
    public void setError(String message) {
        if (isFinishing()) return;
        tvResponseView.setText(message);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadNextError(String message) {
        if (isFinishing()) return;
        showShortToast(message);
    }

    @Override
    public void getPlanExecuteOpration(boolean isOK, PlanExecuteOpration planExecuteOpration) {
        if (isFinishing()) return;
        // True only when the call succeeded and the returned object allows operating; a failure or
        // a null result gives false.
        isCanOperate = isOK && planExecuteOpration != null && planExecuteOpration.isCanOperate();
        btnSubmit.setVisibility(isCanOperate && mAdapter != null && !mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handlerSubmitResponse(boolean isOk, String response) {
        if (isFinishing()) return;
        showLongToast(response);
        // The response text is shown in either case, and only a successful submit reloads the list
        // from the server.
        if (isOk) {
            mPresenter.reload();
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            // The dialog is created on the first submit and shown again on later ones.
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, "正在提交...");
            } else {
                mProgressDialog.show();
            }
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;
        if (isShow) {
            // During pull-to-refresh, the centre progress bar is not shown on top of the refresh
            // spinner.
            if (!refreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvResponseView.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open submit dialog, then tears down the presenter and clears the
        // reference.
        showProgressDialog(false);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
