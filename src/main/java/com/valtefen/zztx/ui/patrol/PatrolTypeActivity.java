package com.valtefen.zztx.ui.patrol;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PatrolType;
import com.valtefen.zztx.presenter.i.IPatrolPresenter;
import com.valtefen.zztx.presenter.impl.PatrolPresenter;
import com.valtefen.zztx.ui.view.IPatrolView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseAdapterHelper;
import com.android.common.adapter.QuickAdapter;
import com.android.common.util.LocalDataUitl;

import java.io.IOException;
import java.util.List;

/**
 * Shows the patrol types for the customer held in AppPreference. The daily type opens
 * DailyPatrolActivity, and every other type opens the record list.
 */
public class PatrolTypeActivity extends AppBaseActivity implements
    IPatrolView, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

  private static final String TAG = "PatrolTypeActivity";
  private static final String EXTRA_DATA = "data";

  private static final String EXTRA_CUSTOMER = "customer";

  private static final String EXTRA_SELECTED_ITEM = "selected_item";
  private static final int REQUEST_CODE_RECORD_LIST = 1;

  private static final int REQUEST_CODE_DAILY_PATROL = 2;
  private QuickAdapter<PatrolType> mAdapter;

  private ListView mListView;

  private SwipeRefreshLayout refreshLayout;

  private IPatrolPresenter mPatrolPresenter;

  private Customer mCustomer;

  private TextView tvResponseView;

  private ProgressBar mProgressBar;

  private PatrolType mSelectedItem;
  private String[] mPatrolIconPath;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      mSelectedItem = savedInstanceState.getParcelable(EXTRA_SELECTED_ITEM);
    }
    setTitle("施工巡检");
    setDisplayHomeAsUpEnabled(true);
    setContentView(R.layout.activity_patrol_type);
    initViews();
    initData();
  }

  /**
   * The presenter is created only on the first resume, so the initial load runs once. Swipe
   * refreshes before that do nothing.
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (mPatrolPresenter == null) {
      mPatrolPresenter = new PatrolPresenter(this);
      mPatrolPresenter.getPatrolType(mCustomer.getIntentCustomerId());
    }
  }

  private void initViews() {
    mListView = (ListView) findViewById(R.id.list);
    mListView.setDividerHeight(0);
    refreshLayout = (SwipeRefreshLayout) findViewById(
        R.id.refresh_layout);
    mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
    tvResponseView = (TextView) findViewById(R.id.tv_response_message);
    refreshLayout.setOnRefreshListener(this);
    mListView.setOnItemClickListener(this);
    try {
      mPatrolIconPath = getAssets().list("patrol");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * With no customer, finish() inside onCreate skips onResume, so the customer dereference there
   * is never reached.
   */
  private void initData() {
    mCustomer = AppPreference.getAppPreference().getCustomer();

    if (mCustomer == null) {
      showShortToast("请选择客户");
      finish();
    }
    mProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void error(String msg) {
    if (isFinishing()) {
      return;
    }
    // The failure text shows only when nothing is listed; otherwise the existing rows stay
    // visible.
    if (mAdapter == null || mAdapter.getCount() == 0) {
      tvResponseView.setText("数据加载失败,请重试！");
      tvResponseView.setVisibility(View.VISIBLE);
    } else {
      tvResponseView.setText("");
      tvResponseView.setVisibility(View.GONE);
    }

    showShortToast(msg);
  }

  /**
   * Both child screens return the type under "result". The count is only ever raised, never
   * lowered. RESULT_OK is passed up so the caller knows a child returned.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_CODE_RECORD_LIST || requestCode == REQUEST_CODE_DAILY_PATROL) {
        PatrolType patrolType = data.getParcelableExtra(
            "result");
        Log.d(TAG, "patrolType " + patrolType);
        if (patrolType != null) {
          // mSelectedItem was set in onItemClick before the child started.
          int recordCount = mSelectedItem.getRecordCount();
          int newRecordCount = patrolType.getRecordCount();
          if (recordCount < newRecordCount) {
            mSelectedItem.setRecordCount(newRecordCount);
            if (mAdapter != null) {
              mAdapter.notifyDataSetChanged();
            }
          }
        }
        setResult(RESULT_OK);
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(EXTRA_SELECTED_ITEM, mSelectedItem);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mCustomer = null;
    if (mPatrolPresenter != null) {
      mPatrolPresenter.onDestroy();
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    mSelectedItem = (PatrolType) parent.getAdapter().getItem(position);
    // Matched by literal type name.
    if (mSelectedItem.getTypeName().equals("日常巡检")) {
      DailyPatrolActivity.startActivity(this, mSelectedItem,
          REQUEST_CODE_DAILY_PATROL);
    } else {
      PatrolRecordListActivity.startActivity(this, mSelectedItem,
          REQUEST_CODE_RECORD_LIST);
    }
  }

  /**
   * Does nothing until onResume has created the presenter.
   */
  @Override
  public void onRefresh() {
    if (mPatrolPresenter != null) {
      mPatrolPresenter.getPatrolType(
          mCustomer.getIntentCustomerId());
    }
  }

  /**
   * The centered bar shows only when no swipe refresh is running.
   */
  @Override
  public void showProgress(boolean show) {
    if (show) {
      if (!refreshLayout.isRefreshing()) {
        mProgressBar.setVisibility(View.VISIBLE);
      } else {
        mProgressBar.setVisibility(View.GONE);
      }
    } else {
      refreshLayout.setRefreshing(false);
      mProgressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void setAdapter(final List<PatrolType> patrolTypeList) {
    if (isFinishing()) {
      return;
    }
    if (patrolTypeList == null || patrolTypeList.isEmpty()) {
      tvResponseView.setText(getString(R.string.toast_empty_data));
      tvResponseView.setVisibility(View.VISIBLE);
    } else {
      tvResponseView.setVisibility(View.GONE);
    }

    mAdapter = new QuickAdapter<PatrolType>(this,
        R.layout.list_patrol_type_item, patrolTypeList) {

      @Override
      protected void convert(BaseAdapterHelper helper,
          PatrolType patrolType) {
        int length = mPatrolIconPath.length;
        // With 3 icon files, position 7 gives 7 - 3*(7/3) = 1, the same as 7 % 3.
        int position = helper.getPosition();
        // icons repeat cyclically when there are more types than icons
        int iconPosition =
            position >= length ? (position - length * (position / length))
                : helper.getPosition();
        helper.setText(R.id.tv_recode_count,
            patrolType.getRecordCount() + "次");
        helper.setImageBitmap(R.id.icon,
            LocalDataUitl.getBitmap(getApplicationContext(),
                "patrol/" + mPatrolIconPath[iconPosition]));
        helper.setText(R.id.title, patrolType.getTypeName());
        TextView tvRecord = (TextView) helper.getView()
            .findViewById(R.id.tv_recode_count);
        View line = helper.getView().findViewById(R.id.line_normal);
        View lineFinal = helper.getView()
            .findViewById(R.id.line_final);
        // Only the last row uses the final divider.
        if (position == patrolTypeList.size() - 1) {
          lineFinal.setVisibility(View.VISIBLE);
          line.setVisibility(View.GONE);
        } else {
          lineFinal.setVisibility(View.GONE);
          line.setVisibility(View.VISIBLE);
        }
        // Zero records are shown grey, any other count green.
        if (patrolType.getRecordCount() == 0) {
          tvRecord.setTextColor(Color.parseColor("#8f8f8f"));
        } else {
          tvRecord.setTextColor(Color.parseColor("#24b37e"));
        }
      }
    };
    mListView.setAdapter(mAdapter);
  }
}
