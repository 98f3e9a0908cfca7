/*
 * Shows a paged, searchable list of construction log entries and hands each query to a presenter,
 * which reports back through the view callbacks. A fresh load (onRefresh) comes from first
 * creation, the search button, pull-to-refresh, and results from the filter and new-record
 * screens. Each fresh load sends the keyword, date range, work post and creator id kept in this
 * fragment's fields. Loading more asks the presenter for the next page, which is appended to the
 * current adapter, while a fresh load replaces the adapter outright. The content view is cached,
 * so setup and the first load happen once.
 */
package com.valtefen.zztx.ui.constructRecord.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.constructRecord.ConstructLog;
import com.valtefen.zztx.ui.constructRecord.activity.ConstructRecordNewActivity;
import com.valtefen.zztx.ui.constructRecord.activity.ConstructRecordScreenActivity;
import com.valtefen.zztx.ui.constructRecord.adapter.ConstructRecordListFragmentAdapter;
import com.valtefen.zztx.ui.constructRecord.presenter.ConstructRecordListPresenter;
import com.valtefen.zztx.ui.constructRecord.presenter.IConstructRecordListPresenter;
import com.valtefen.zztx.ui.constructRecord.view.IConstructRecordListView;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.PageListView;

import java.util.List;

public class ConstructRecordListFragment extends BaseFragment implements IConstructRecordListView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, PageListView.OnLoadingMoreListener {

    private View contentView;
    private TextView tvScreen;
    private EditText etSearch;
    private Button btnSearch;
    private AppSwipeRefreshLayout refreshLayout;
    private PageListView listView;
    private ProgressBar progressBar;
    private TextView tvResponseMsg;

    private IConstructRecordListPresenter mPresenter;
    /**
     * Filter values start empty and are resent with every refresh until the filter screen's result
     * overwrites them.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String mKeyWorks = "";
    private String mWorkPost = "";
    private ConstructRecordListFragmentAdapter mAdapter;
    /**
     * Creator filter; it stays 0 until the filter screen returns, and falls back to 0 when that
     * extra is missing.
     */
    private int mCreateUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view skips binding the listeners again and skips a second initial
        // request when the view is recreated.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_construct_record_list, container, false);
            initView();
            initData();
        }
        return contentView;
    }

    private void initData() {
        // The presenter must be built before the first onRefresh call, which dereferences it.
        mPresenter = new ConstructRecordListPresenter(this);
        onRefresh();
    }

    private void initView() {
        setTitle("施工日志");
        tvScreen = (TextView) contentView.findViewById(R.id.tv_screen);
        etSearch = (EditText) contentView.findViewById(R.id.et_search);
        btnSearch = (Button) contentView.findViewById(R.id.btn_search);
        refreshLayout = (AppSwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        listView = (PageListView) contentView.findViewById(R.id.page_listview);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_view);
        tvResponseMsg = contentView.findViewById(R.id.tv_response_message);
        listView.setDividerHeight(0);

        btnSearch.setOnClickListener(this);
        tvScreen.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadingListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The add menu item appears only when the stored user permissions contain the add
        // permission key; otherwise no menu is inflated.
        if (AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_ConstruncLogAdd")) {
            inflater.inflate(R.menu.menu_my_customer_list, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            Intent intent = new Intent(getActivity(), ConstructRecordNewActivity.class);
            // Request code 2000 is not checked in onActivityResult; the new-record screen's return
            // is handled only by its result code.
            startActivityForResult(intent, 2000);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress(boolean show) {
        // The central spinner stays hidden while a load-more or pull-to-refresh is running, so it
        // shows only for a plain load.
        if (show && !listView.isLoading() && !refreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * 获取列表成功
     *
     * @param logs
     */
    @Override
    public void handlerGetConstructRecordListSuccess(List<ConstructLog> logs) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A successful first page replaces the whole list.
        setAdapter(logs);
    }

    /**
     * 获取列表失败
     *
     * @param msg
     */
    @Override
    public void handlerGetConstructRecordListFailed(String msg) {
        // Only the refresh indicator is stopped; the list keeps whatever it showed before.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载更多成功
     *
     * @param logs
     */
    @Override
    public void handlerGetNextSuccess(List<ConstructLog> logs) {
        // A null or empty page leaves the adapter unchanged. mAdapter must already exist from an
        // earlier successful first load.
        if (logs != null && logs.size() > 0) {
            mAdapter.addData(logs);
        }
        if (listView.isLoading()) {
            listView.setLoading(false);
        }
    }

    /**
     * 加载更多失败
     *
     * @param msg
     */
    @Override
    public void handlerGetNextFailed(String msg) {
        ToastUtil.showShortToast(getActivity(), msg);
        // Clearing the loading state lets showProgress and later paging see the load as finished.
        if (listView.isLoading()) {
            listView.setLoading(false);
        }
    }

    public void setAdapter(List<ConstructLog> logs) {
        // A null or empty result shows the empty message, but a new adapter is still built from
        // the same list below.
        if (logs == null || logs.size() == 0) {
            tvResponseMsg.setVisibility(View.VISIBLE);
            tvResponseMsg.setText("空空如也");
        } else {
            tvResponseMsg.setVisibility(View.GONE);
        }

        mAdapter = new ConstructRecordListFragmentAdapter(logs, getActivity());
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search: {
                // The trimmed keyword is stored, so later refreshes and filter results keep using
                // it; an empty box clears the keyword.
                mKeyWorks = etSearch.getText().toString().trim();
                onRefresh();
                break;
            }
            case R.id.tv_screen: {
                Intent intent = new Intent(getActivity(), ConstructRecordScreenActivity.class);
                startActivityForResult(intent, 1000);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filter results arrive with request code 1000 and RESULT_OK. getStringExtra yields null
        // for a missing date or post, and that null replaces the empty-string default.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000 && data != null) {
                mStartDate = data.getStringExtra("startDate");
                mEndDate = data.getStringExtra("endDate");
                mWorkPost = data.getStringExtra("workPost");
                mCreateUserId = data.getIntExtra("createUserId", 0);
                onRefresh();
            }
        } else if (resultCode == 3000) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // All current filters are sent at once. The fragment keeps no page number and leaves
        // paging to the presenter side.
        mPresenter.getConstructRecordList(mKeyWorks, mStartDate, mEndDate, mWorkPost, mCreateUserId);
    }

    @Override
    public void onLoadingMore() {
        mPresenter.getNext();
    }
}
