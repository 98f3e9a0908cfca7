/*
 * Lists daily inspection content entries and returns the name of the one the user taps. onCreate
 * looks up the views and then asks the presenter for the content. On success the list is filled,
 * or an empty message is shown; on failure a toast is shown. Tapping a row sets RESULT_OK with the
 * name under "content" and finishes the screen.
 */
package com.valtefen.zztx.ui.patrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.presenter.i.IInputDailyPatrolPresenter;
import com.valtefen.zztx.presenter.impl.InputDailyPatrolPresenter;
import com.valtefen.zztx.ui.patrol.adapter.PatrolContentAdapter;
import com.valtefen.zztx.ui.view.IDailyPatrolSelectionView;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;

public class PatrolContentActivity extends AppBaseActivity implements IDailyPatrolSelectionView, AdapterView.OnItemClickListener {
    private IInputDailyPatrolPresenter mPresenter;

    private ListView lvContentList;
    private TextView tvResponseMsg;
    private ProgressBar progressBar;
    private PatrolContentAdapter mAdapter;
    private AppSwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_patrol_content);
        initView();
        // The views are looked up before the request starts, so any callback that uses them finds
        // them set.
        initData();
    }

    private void initView() {
        refreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        lvContentList = (ListView) findViewById(R.id.lv_content_list);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvResponseMsg = (TextView) findViewById(R.id.tv_response_message);
        lvContentList.setOnItemClickListener(this);
    }

    private void initData() {
        mPresenter = new InputDailyPatrolPresenter(this);
        mPresenter.getDailyInspectionContent();
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * This screen only calls getDailyInspectionContent, so the type callbacks of the shared view
     * interface do nothing here.
     */
    @Override
    public void getDailyInspectionTypeFailed(String errorMsg) {

    }

    @Override
    public void getDailyInspectionTypeSuccess(ArrayList<CustomerInitData> arrayList) {

    }

    @Override
    public void getDailyInspectionContentFailed(String errorMsg) {
        ToastUtil.showLongToast(getApplicationContext(), errorMsg);
    }

    @Override
    public void getDailyInspectionContentSuccess(ArrayList<CustomerInitData> arrayList) {
        // A null list and an empty list both show the empty message.
        if (arrayList != null && arrayList.size() != 0) {
            tvResponseMsg.setVisibility(View.GONE);
            // A new adapter is built and attached on each successful load.
            mAdapter = new PatrolContentAdapter(this,arrayList);
            lvContentList.setAdapter(mAdapter);
        } else {
            tvResponseMsg.setVisibility(View.VISIBLE);
            tvResponseMsg.setText("空空如也");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's data, and the item is cast to CustomerInitData.
        CustomerInitData entity = (CustomerInitData) mAdapter.getItem(position);
        Intent intent = new Intent();
        // The calling screen reads the chosen name under the "content" key in its result.
        intent.putExtra("content", entity.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
