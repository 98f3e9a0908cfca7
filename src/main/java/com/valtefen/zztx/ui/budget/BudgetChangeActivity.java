/*
 * Lists the customer's budget change records in an expandable list with every group expanded, and
 * opens a detail screen when a child row is tapped. onCreate reads the money permission, binds the
 * views and hooks up pull-to-refresh. It then builds a BudgetPresenter, which answers onRefresh
 * through the IBudgetChangeView callbacks. Results go through setAdapter, which fills the list,
 * expands the groups and shows a placeholder message only while the list is empty.
 */
package com.valtefen.zztx.ui.budget;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.BudgetChangeAdapter;
import com.valtefen.zztx.entity.BudgetChange;
import com.valtefen.zztx.entity.BudgetChangeResult;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.presenter.i.IBudgetPresenter;
import com.valtefen.zztx.presenter.impl.BudgetPresenter;
import com.valtefen.zztx.ui.view.IBudgetChangeView;
import com.android.common.activity.AppBaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BudgetChangeActivity extends AppBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        IBudgetChangeView, ExpandableListView.OnChildClickListener {
    private SwipeRefreshLayout mRefreshLayout;
    private ExpandableListView mListView;
    private BudgetChangeAdapter mAdapter;
    private ProgressBar mProgressBar;
    private TextView tvResMsg;

    private static final String EXTRA_CUSTOMER = "customer";
    private static final String EXTRA_DATA = "data";
    private Customer mCustomer;
    private BudgetChangeResult mBudgetChangeResult;
    private IBudgetPresenter mBudgetPresenter;

    private DecimalFormat moneyFormat = new DecimalFormat("¥ ,##0.00");

    private ArrayList<String> permissions;
    private boolean hasPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_budget_change);
        permissions = AppPreference.getAppPreference().getUserPermission();
        // Passed to BudgetChangeAdapter when it is created, and decides whether the adapter is
        // told to show amounts.
        hasPermission = permissions.contains("WeiXinApp_BudgetChangeView__IsShowMoney");
        initViews();
        initData();
    }

    /**
     * 挂接布局
     */
    private void initViews() {
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mListView = (ExpandableListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        // This activity handles both pull-to-refresh and child taps.
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnChildClickListener(this);
    }

    private void initData() {
        // The presenter and the customer must both be set before onRefresh, which reads both.
        mBudgetPresenter = new BudgetPresenter(this);
        mCustomer = AppPreference.getAppPreference().getCustomer();
        onRefresh();
    }

    /**
     * 显示内容或占位信息
     *
     * @param resMsg
     */
    private void showResMsg(String resMsg) {
        // The message appears only while there is nothing to list. A failed refresh over existing
        // data therefore leaves the list visible with no message.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(resMsg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    private void setAdapter(ArrayList<BudgetChange> data) {
        // The first result creates the adapter. Later results reuse it: its contents are swapped
        // in place and the list is then notified.
        if (mAdapter == null) {
            mAdapter = new BudgetChangeAdapter(this, data, hasPermission);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        // Expansion runs after every load, so each group of the current data ends up open.
        expandGroup();
        // The empty-data text is passed every time, but showResMsg displays it only when the new
        // data is empty.
        showResMsg(getString(R.string.toast_empty_data));
    }

    /**
     * 将全部节点展开
     */
    private void expandGroup() {
        if (mAdapter == null) {
            return;
        }
        int groupCount = mAdapter.getData().size();
        for (int i = 0; i < groupCount; i++) {
            // The animated overload is used on API 14 and up; older versions use the plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mListView.expandGroup(i, true);
            } else {
                mListView.expandGroup(i);
            }
        }

        //滚动至顶部
        mListView.smoothScrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        mBudgetPresenter.getBudgetChangeData(mCustomer.getIntentCustomerId());
    }

    @Override
    public void handlerLoadBudgetChangeData(BudgetChangeResult result) {
        if (isFinishing()) {
            return;
        }
        // A null result keeps the current list and message unchanged.
        if (result == null) {
            return;
        }
        mBudgetChangeResult = result;
        setAdapter(result.getData());
    }

    @Override
    public void handlerLoadBudgetChangeDataFailed(String resMsg) {
        if (isFinishing()) {
            return;
        }
        // The toast always appears, while the inline message appears only when the list is empty.
        showResMsg(resMsg);
        showShortToast(resMsg);
    }

    /**
     * 显示进度
     *
     * @param show
     */
    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) {
            return;
        }
        if (show) {
            // If the swipe spinner is already showing, the separate progress bar stays hidden, so
            // only one indicator is on screen.
            if (!mRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            // Stopping also ends the swipe spinner, so a pull refresh stops spinning once the load
            // finishes.
            mRefreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件，跳转至详情界面
     *
     * @param parent
     * @param v
     * @param groupPosition
     * @param childPosition
     * @param id
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Passes the tapped child to the detail screen. Returning false reports the click as not
        // handled.
        BudgetChangeDetailActivity.startActivity(this, mAdapter.getChild(groupPosition, childPosition));
        return false;
    }

    /**
     * 依赖Activity退出
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBudgetPresenter.onDestroy();
        mBudgetPresenter = null;
    }
}
