/*
 * Shows the daily patrol records of the customer stored in the app preferences and lets the user
 * add a patrol or open one. Two presenters share the screen: one loads the whole list, the other
 * reloads a single patrol after its detail screen returns OK, and both report through the handler
 * methods. The overridden finish puts the patrol type, with its record count set to the list size,
 * into the result, so leaving through finish reports the count.
 */
package com.valtefen.zztx.ui.patrol;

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
import com.valtefen.zztx.entity.DailyPatrol;
import com.valtefen.zztx.entity.PatrolType;
import com.valtefen.zztx.presenter.i.IDailyPatrolDetailPresenter;
import com.valtefen.zztx.presenter.i.IDailyPatrolPresenter;
import com.valtefen.zztx.presenter.impl.DailyPatrolDetailPresenter;
import com.valtefen.zztx.presenter.impl.DailyPatrolPresenter;
import com.valtefen.zztx.ui.patrol.adapter.DailyPatrolAdapter;
import com.valtefen.zztx.ui.view.IDailyPatrolDetailView;
import com.valtefen.zztx.ui.view.IDailyPatrolView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常巡检记录：当前客户的巡检列表，可新增巡检或查看一条巡检并补充图片。
 * 退出时把巡检类型和记录数放在"result"中返回
 */
public class DailyPatrolActivity extends AppBaseActivity implements IDailyPatrolView, IDailyPatrolDetailView,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String EXTRA_PATROL_TYPE = "patrol_type";
    /**
     * Request codes that tell the add and detail results apart in onActivityResult.
     */
    private static final int REQUEST_ADD_CODE = 1;
    private static final int REQUEST_DETAIL_CODE = 2;

    private ListView mListView;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvResponseView;

    private DailyPatrolAdapter mAdapter;
    private IDailyPatrolPresenter mPresenter;
    private IDailyPatrolDetailPresenter mDetailPresenter;
    private Customer mCustomer;
    private PatrolType mPatrolType;
    /**
     * The patrol opened last, kept so that its detail result reloads only that record.
     */
    private DailyPatrol mSelectedItem;

    /**
     * Only a PatrolTypeActivity can start this screen, and it gets the updated type back in the
     * result.
     */
    public static void startActivity(PatrolTypeActivity activity, PatrolType patrolType, int requestCode) {
        Intent intent = new Intent(activity, DailyPatrolActivity.class);
        intent.putExtra(EXTRA_PATROL_TYPE, patrolType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("日常巡检");
        setContentView(R.layout.activity_daily_patrol);
        mListView = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refresh_layout);
        mProgressBar = findViewById(R.id.progress_view);
        tvResponseView = findViewById(R.id.tv_response_message);
        findViewById(R.id.btn_add).setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        mPatrolType = getIntent().getParcelableExtra(EXTRA_PATROL_TYPE);
        mCustomer = AppPreference.getAppPreference().getCustomer();
        // Without a selected customer the screen closes at once; finish then sets no result
        // because no adapter exists yet.
        if (mCustomer == null) {
            showShortToast("请选择客户");
            finish();
            return;
        }
        setSubTitle(mCustomer.getCustomerName());
        mPresenter = new DailyPatrolPresenter(this);
        mDetailPresenter = new DailyPatrolDetailPresenter(this);
        // The first load goes through the same path as a swipe refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.getPatrolRecord(mCustomer.getIntentCustomerId());
    }

    @Override
    public void onClick(View v) {
        // The add screen gets id 0 and the current record count as size; before the first load
        // that count is 0.
        Intent intent = InputDailyPatrolActivity.newDetailIntent(this, 0, true);
        intent.putExtra("size", mAdapter == null ? 0 : mAdapter.getCount());
        startActivityForResult(intent, REQUEST_ADD_CODE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Remembered so the detail result knows which record to reload.
        mSelectedItem = mAdapter.getItem(position);
        startActivityForResult(InputDailyPatrolActivity.newDetailIntent(this, mSelectedItem.getId(), true), REQUEST_DETAIL_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result triggers a reload, and an added patrol reloads the whole list.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_ADD_CODE) {
            onRefresh();
        } else if (requestCode == REQUEST_DETAIL_CODE && mSelectedItem != null) {
            // 查看时只补充了图片，只重新加载这一条
            mDetailPresenter.getPatrolDetail(mSelectedItem.getId());
        }
    }

    @Override
    public void handlerLoadData(List<DailyPatrol> dailyPatrols) {
        if (isFinishing()) return;
        // A null list is shown as empty rather than failing.
        if (dailyPatrols == null) {
            dailyPatrols = new ArrayList<>();
        }
        // The adapter is created once; later loads clear it before adding so records are not
        // duplicated.
        if (mAdapter == null) {
            mAdapter = new DailyPatrolAdapter(this, dailyPatrols);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(dailyPatrols);
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter.isEmpty()) {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerLoadData(DailyPatrol dailyPatrol) {
        // With no patrol or no list there is nothing to update.
        if (isFinishing() || dailyPatrol == null || mAdapter == null) return;
        ArrayList<DailyPatrol> list = new ArrayList<>(mAdapter.getCount());
        for (int i = 0; i < mAdapter.getCount(); i++) {
            DailyPatrol item = mAdapter.getItem(i);
            // The reloaded patrol replaces the item with the same id at its position; order and
            // other items stay, so reloading one record in a list of five swaps only that entry.
            list.add(item.getId() == dailyPatrol.getId() ? dailyPatrol : item);
        }
        mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handlerLoadFailed(String error) {
        if (isFinishing()) return;
        // A failure with nothing listed fills the message area; with records already shown a toast
        // keeps them visible.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResponseView.setText(error);
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            showShortToast(error);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;
        if (isShow) {
            // During a swipe refresh the layout shows its own spinner, so the progress bar is not
            // shown as well.
            if (!refreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvResponseView.setVisibility(View.GONE);
        } else {
            refreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 返回巡检类型和当前记录数，巡检类型页据此更新次数
     */
    @Override
    public void finish() {
        // Without a type or a loaded list no result is set here.
        if (mPatrolType != null && mAdapter != null) {
            // The count is the list size when leaving, so five records after an add give 5.
            mPatrolType.setRecordCount(mAdapter.getCount());
            Intent intent = new Intent();
            intent.putExtra("result", mPatrolType);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are null when the screen closed early for a missing customer, hence the
        // checks.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mDetailPresenter != null) {
            mDetailPresenter.onDestroy();
        }
    }
}
