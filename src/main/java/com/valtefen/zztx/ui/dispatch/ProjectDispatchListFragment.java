/*
 * Shows one paged list of dispatch records for the state passed in its arguments, with keyword
 * search, pull-to-refresh and load-more paging. A presenter does the loading and answers through
 * the IProjectDispatchListView callbacks: a full load replaces the adapter contents, while a
 * next-page load appends to them. Pull-to-refresh and paging are kept from running together, since
 * each entry point backs off when the other is active. Tapping a not-dispatched record opens
 * ChoiceUserActivity, and a successful result reloads this list and the host activity's dispatched
 * tab.
 */
package com.valtefen.zztx.ui.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.ProjectDispatchAdapter;
import com.valtefen.zztx.entity.ProjectDispatch;
import com.valtefen.zztx.presenter.i.IProjectDispatchListPresenter;
import com.valtefen.zztx.presenter.impl.ProjectDispatchListPresenter;
import com.valtefen.zztx.ui.view.IProjectDispatchListView;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.PageListView;

import java.util.ArrayList;

public class ProjectDispatchListFragment extends BaseFragment implements IProjectDispatchListView,
        SwipeRefreshLayout.OnRefreshListener, PageListView.OnLoadingMoreListener, View.OnClickListener,
        AdapterView.OnItemClickListener {
    private static final String ARGS_TOTAL_PAGE = "totalPage";
    private static final String ARGS_CURRENT_PAGE = "currentPage";
    private static final String ARGS_DATA_LIST = "dataList";
    private static final String ARGS_SEARCH_TEXT = "searchText";
    private static final String ARGS_POSITION = "position";
    private static final String TAG = "ProjectDispatchListFragment";
    public static final String ARGS_DISPATCH_STATE = "dispatchState";
    private static final int REQUEST_CODE_DISPATCH = 1;

    /**
     * Root view kept across view recreations, so the list and its loaded rows survive when the
     * pager destroys and rebuilds this page's view.
     */
    private View mContextView;
    private PageListView mListView;
    private TextView tvResMsg;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mRefreshLayout;
    private ProjectDispatchAdapter mAdapter;
    private EditText etSearch;
    private Button btnSearch;
    private IProjectDispatchListPresenter mPresenter;
    private DispatchListActivity mActivity;
    /**
     * One of the DispatchState codes, read from the arguments; it selects which presenter calls
     * are used to load, refresh and search.
     */
    private int mDispatchSate;

    /**
     * The row and record last sent to ChoiceUserActivity; a non-null record is one of the
     * conditions for reloading on a successful result.
     */
    private int mPosition = -1;
    private ProjectDispatch mProjectDispatch;

    /**
     * The state goes into the arguments bundle, which the framework restores along with the
     * fragment.
     */
    public static ProjectDispatchListFragment newInstance(int dispatchState) {

        ProjectDispatchListFragment fragment = new ProjectDispatchListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_DISPATCH_STATE, dispatchState);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before any view, so onRefresh treats a null presenter as
        // a fragment that has not been created.
        mPresenter = new ProjectDispatchListPresenter(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be DispatchListActivity, whose refresh is called after a dispatch.
        mActivity = (DispatchListActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The first call inflates the layout and loads data. Later calls reuse the same root,
        // which must first be removed from its old parent because a view can have only one parent.
        if (mContextView == null) {
            mContextView = inflater.inflate(R.layout.fragment_project_dispatch, container, false);
            initViews();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) mContextView.getParent();
            if (parent != null) {
                parent.removeView(mContextView);
            }

        }
        return mContextView;
    }

    private void initViews() {
        mListView = (PageListView) mContextView.findViewById(R.id.list);
        tvResMsg = (TextView) mContextView.findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) mContextView.findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) mContextView.findViewById(R.id.refresh_layout);
        btnSearch = (Button) mContextView.findViewById(R.id.btn_search);
        etSearch = (EditText) mContextView.findViewById(R.id.et_search);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnLoadingListener(this);
        mListView.setOnItemClickListener(this);
        btnSearch.setOnClickListener(this);


    }

    private void initData() {

        // The central bar shows until the first response, and the initial load for the state runs
        // with an empty search key.
        mDispatchSate = getArguments().getInt(ARGS_DISPATCH_STATE);
        mProgressBar.setVisibility(View.VISIBLE);
        switch (mDispatchSate) {

            case DispatchState.STATE_NOT_DISPATCHED:
                mPresenter.getNotDispatched("");
                break;
            case DispatchState.STATE_DISPATCHED:
                mPresenter.getDispatched("");
                break;
            default:
                break;
        }
    }

    /**
     * Shows msg only when there are no rows; with rows present, any message is hidden.
     */
    private void showResMsg(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }

    }

    /**
     * Handles a full-load result: the first call creates the adapter and later calls replace its
     * rows. Paging is re-enabled here, undoing handlerNotNextData or a load-more that a refresh
     * cancelled.
     */
    private void setAdapter(ArrayList<ProjectDispatch> list) {
        if (mAdapter == null) {
            mAdapter = new ProjectDispatchAdapter(this, list, mDispatchSate);
            mListView.setAdapter(mAdapter);

        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        showResMsg(getString(R.string.toast_empty_data));
        mListView.setLoadingEnabled(true);

    }

    /**
     * Next-page rows are appended; nothing happens before the first full load has created the
     * adapter.
     */
    private void addData(ArrayList<ProjectDispatch> list) {
        if (mAdapter != null) {
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void startDispatchActivity(int position, ProjectDispatch d) {
        mPosition = position;
        mProjectDispatch = d;
        ChoiceUserActivity.startActivity(this, d, REQUEST_CODE_DISPATCH);
    }

    @Override
    public void handlerLoadSuccess(ArrayList<ProjectDispatch> list) {
        // Callbacks that arrive after detachment are dropped, since the views and activity are
        // gone.
        if (getActivity() == null) {
            return;
        }
        setAdapter(list);
    }

    @Override
    public void handlerLoadNextData(ArrayList<ProjectDispatch> list) {
        if (getActivity() == null) {
            return;
        }
        addData(list);
    }

    @Override
    public void handlerNotNextData() {
        if (getActivity() == null) {
            return;
        }
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
    }

    @Override
    public void handlerLoadFailed(String errorDesc) {
        if (getActivity() == null) {
            return;
        }
        showResMsg(errorDesc);
        getBaseActivity().showShortToast(errorDesc);
    }

    @Override
    public void showProgress(boolean b) {
        // The central bar only shows when neither the swipe spinner nor the paging footer is
        // already showing progress.
        if (b) {
            if (!mRefreshLayout.isRefreshing() && !mListView.isLoading()) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            // Finishing resets all three indicators, whichever one started the request.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }

    @Override
    public void onLoadingMore() {
        if (mRefreshLayout.isRefreshing()) {
            mListView.setLoading(false);
            mListView.setLoadingEnabled(false);
            return;
        }

        mPresenter.getNextData(mDispatchSate);
    }

    @Override
    public void onRefresh() {
        if (mPresenter == null) {
            return;
        }
        if (mListView.isLoading()) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        switch (mDispatchSate) {
            case DispatchState.STATE_NOT_DISPATCHED:
                mPresenter.refreshNotDispatched();
                break;
            case DispatchState.STATE_DISPATCHED:
                mPresenter.refreshDispatched();
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && mProjectDispatch != null && mAdapter != null) {
                onRefresh();
                mActivity.refresh();
            }
        }
    }

    @Override
    public void onClick(final View v) {
        String key = etSearch.getText().toString();

        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        switch (mDispatchSate) {
            case DispatchState.STATE_NOT_DISPATCHED:
                mPresenter.getNotDispatched(key);
                break;
            case DispatchState.STATE_DISPATCHED:
                mPresenter.getDispatched(key);
                break;
        }
        getBaseActivity().hideSoftInput();
    }

    @Override
    public void onDetach() {
        // The presenter is released when the fragment leaves its activity.
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mDispatchSate == DispatchState.STATE_NOT_DISPATCHED) {
            startDispatchActivity(position, mAdapter.getItem(position));
        }
    }
}
