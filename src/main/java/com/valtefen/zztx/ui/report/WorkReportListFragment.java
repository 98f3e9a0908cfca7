/*
 * Shows one type of work report as a paged list, with pull-to-refresh and more pages loaded as the
 * user scrolls. A presenter fetches pages and calls back into handlerWorkReportList or
 * handlerWorkReportListFailed. Page 1 replaces the list and later pages are appended to it. The
 * first load waits until the views exist and the fragment is visible to the user, and it runs only
 * once. The inflated view is kept and reused when the fragment's view is recreated.
 */
package com.valtefen.zztx.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.WorkReportListAdapter;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.WorkReport;
import com.valtefen.zztx.presenter.i.IWorkReportPresenter;
import com.valtefen.zztx.presenter.impl.WorkReportPresenter;
import com.valtefen.zztx.ui.view.IWorkReportListView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;

import java.util.ArrayList;

public class WorkReportListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, IWorkReportListView, BaseRecyclerViewAdapter.OnItemClickListener {

    private static final String TAG = "WorkReportListFragment";

    private int logbookType;//日志类型(1日志,2周报，3月报)

    private View contentView;

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private TextView tvToastView;

    private WorkReportListAdapter mAdapter;

    private IWorkReportPresenter mPresenter;

    /**
     * Last page received; its page number sets the next load-more request and whether more pages
     * remain.
     */
    private PageResult<WorkReport> mPageResult;

    private Bundle mSavedInstanceState;

    /**
     * isInitView is set once the views exist, so visibility changes can trigger loading;
     * isInitData limits the first automatic refresh to a single run.
     */
    private boolean isInitView = false, isInitData = false;

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadingMore() {
            // While a pull-to-refresh is running, no page is requested and the adapter's
            // loading-more state is cleared, so a refresh and a load-more are not sent together.
            if (!refreshLayout.isRefreshing()) {
                // Requests the page after the last one received, e.g. pageno 2 gives a request for
                // page 3.
                mPresenter.getWorkReportList(logbookType, mPageResult.getPageno() + 1);
                Log.i(TAG, "onLoadingMore " + (mPageResult.getPageno() + 1));
            } else {
                mAdapter.setLoadingMore(false);
            }
        }
    };

    /**
     * Puts the report type in the arguments, where onCreate reads it on first creation.
     */
    public static WorkReportListFragment instantiate(int logbookType) {
        WorkReportListFragment fragment = new WorkReportListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("logbookType", logbookType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mPresenter = new WorkReportPresenter(this);
        //加载参数
        if (mSavedInstanceState == null) {
            // On first creation the type comes from the arguments; after recreation it comes from
            // the state written in onSaveInstanceState.
            logbookType = getArguments().getInt("logbookType");
        } else {
            logbookType = mSavedInstanceState.getInt("logbookType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.i(TAG, getUserVisibleHint() + "");
        // The view is inflated once and kept across view recreation, so the adapter and its list
        // contents stay in place.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_work_report_list, container, false);
            initViews();
            initData();
        } else {
            // A reused view may still be attached to its old parent, and a view that has a parent
            // cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("logbookType", logbookType);
    }

    private void initViews() {
        isInitView = true;
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        tvToastView = (TextView) contentView.findViewById(R.id.tv_response_message);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimension(R.dimen.border_width),
                getResources().getColor(R.color.c_e0e0e0)));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(loadMoreListener);
        // Attaches an empty adapter at once so the list has an adapter before any data arrives.
        setAdapter(null);
    }

    private void setAdapter(ArrayList<WorkReport> data) {
        if (mAdapter == null) {
            mAdapter = new WorkReportListAdapter(getContext(), data);
            mAdapter.setOnItemClickListener(this);
        } else {
            mAdapter.setData(data);
        }
        // Only the first call attaches the adapter; later calls, from a page-1 result, update the
        // empty-list message instead.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
        } else {
            showToastView(getString(R.string.toast_empty_data));
        }
    }

    private void showToastView(String msg) {
        // The message shows only when the list has nothing in it; otherwise it is hidden and
        // cleared.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvToastView.setVisibility(View.VISIBLE);
            tvToastView.setText(msg);
        } else {
            tvToastView.setVisibility(View.GONE);
            tvToastView.setText(null);
        }
    }

    private void initData() {
        if (!isInitData && getUserVisibleHint()) {
            isInitData = true;
            // Posting the first refresh to the list's message queue runs it on a later turn of the
            // UI thread, after the current callback returns.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the views exist; in that case onCreateView calls initData
        // later.
        if (isInitView) {
            initData();
        }
    }

    @Override
    public void onRefresh() {
        // Does nothing once detached from the activity.
        if (getActivity() == null) return;
        // The refresh is skipped while a load-more is running or after onDetach has released the
        // presenter, and the spinner is stopped.
        if (mPresenter != null && !mAdapter.isLoadingMore()) {
            mPresenter.getWorkReportList(logbookType, 1);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handlerWorkReportList(PageResult<WorkReport> pageResult) {
        if (getActivity() == null) return;
        mPageResult = pageResult;
        // Page 1 replaces the list contents; any other page is appended.
        if (pageResult.getPageno() == 1) {
            setAdapter(pageResult.getRows());
        } else {
            mAdapter.addAll(pageResult.getRows());
        }
        // Load-more stays on while pages remain: pageno 2 of totalpages 3 keeps it on, and pageno
        // 3 of 3 turns it off.
        mAdapter.setLoadMoreEnabled(mPageResult.getPageno() >= mPageResult.getTotalpages() ? false : true);
    }

    @Override
    public void handlerWorkReportListFailed(String message) {
        if (getActivity() == null) return;
        // The message appears in the list area only if the list is empty; a short toast is added
        // only while the fragment is visible.
        showToastView(message);
        if (getUserVisibleHint())
            getBaseActivity().showShortToast(message);
    }

    @Override
    public void showProgress(boolean showProgress) {
        // The pull-to-refresh spinner is not shown for load-more requests, and the end of any
        // request clears the loading-more flag.
        refreshLayout.setRefreshing(!mAdapter.isLoadingMore() && showProgress);
        if (!showProgress)
            mAdapter.setLoadingMore(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the presenter on detach; after this onRefresh only stops the spinner.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, int viewType) {
        WorkReport workReport = mAdapter.getItem(position);
        // Opens the clicked report in WorkReportAddActivity with 2 as its argument and as the
        // request code. The activity starts it, so the result goes to the activity's
        // onActivityResult, not to this fragment.
        Intent intent = WorkReportAddActivity.newIntent(getContext(), workReport, 2);
        getActivity().startActivityForResult(intent, 2);
    }
}
