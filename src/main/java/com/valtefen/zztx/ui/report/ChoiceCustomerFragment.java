/*
 * Shows one searchable, paged customer list inside ChoiceCustomerActivity and lets taps toggle
 * customers in the activity's shared selection. On first creation it binds views, builds a
 * presenter for the URL in its arguments and loads page 1. Swipe refresh reloads page 1, scrolling
 * to the end asks for the next page, and the search button clears the list and searches by the
 * typed text. Presenter results come back through the view callbacks, which replace or extend the
 * adapter's rows and set the progress, empty-message and load-more states; isInit and isLoad keep
 * setup and the first load from running twice.
 */
package com.valtefen.zztx.ui.report;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.presenter.i.ISelectedCustomerPresenter;
import com.valtefen.zztx.presenter.impl.SelectedCustomerPresenter;
import com.valtefen.zztx.ui.report.adapter.ChoiceCustomerAdapter;
import com.valtefen.zztx.ui.view.ISelectedCustomerView;
import com.valtefen.zztx.util.SoftInputUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;

public class ChoiceCustomerFragment extends BaseFragment implements ISelectedCustomerView,
        SwipeRefreshLayout.OnRefreshListener,BaseRecyclerViewAdapter.OnItemClickListener,
        View.OnClickListener {

    public static final String KEY_URL = "url";

    /**
     * Set once the first page-1 load has started, from either initData or setUserVisibleHint, so
     * the other path skips it.
     */
    private boolean isLoad = false;
    private boolean isInit = false;
    /**
     * True between onResume and onPause; load failures show a toast only then.
     */
    private boolean isResume;

    private View mContentView;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tvResMsg;
    private ProgressBar progressBar;
    private Button btnSearch;
    private EditText etSearch;

    private ISelectedCustomerPresenter mPresenter;
    private ChoiceCustomerAdapter mAdapter;
    private PageResult mPageResult;
    private ChoiceCustomerActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires this fragment to be hosted by ChoiceCustomerActivity; any other host
        // throws ClassCastException here.
        mActivity = (ChoiceCustomerActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the first inflated view and returns it on later calls, so the widgets found in
        // initView stay the ones shown when the view is recreated.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.activity_selected_customer, container, false);
        }
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once per instance; initView must come before initData because the first load uses
        // the adapter that setAdapter(null) creates.
        if (!isInit) {
            isInit = true;
            initView();
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed is false until after onActivityCreated, so this path never runs before the
        // presenter and adapter exist.
        if (isVisibleToUser && isResumed() && !isLoad) {
            isLoad = true;
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResume = true;
    }

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadingMore() {
            // A running swipe refresh takes precedence and the load-more state is cancelled
            // instead; otherwise it asks for the page after the last one loaded, relying on
            // mPageResult from an earlier handlerLoadSuccess.
            if (!refreshLayout.isRefreshing()) {
                mPresenter.getCustomerList(mPageResult.getPageno() + 1);
            } else {
                mAdapter.setLoadingMore(false);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        refreshLayout = mContentView.findViewById(R.id.refresh_layout);
        recyclerView = mContentView.findViewById(R.id.list);
        tvResMsg = mContentView.findViewById(R.id.tv_response_message);
        progressBar = mContentView.findViewById(R.id.progress_view);
        btnSearch = mContentView.findViewById(R.id.btn_search);
        etSearch = mContentView.findViewById(R.id.et_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimension(R.dimen.border_width), ContextCompat.getColor(getContext(), R.color.c_e0e0e0)));
        recyclerView.addOnScrollListener((loadMoreListener));
        refreshLayout.setOnRefreshListener(this);
        btnSearch.setOnClickListener(this);
        setAdapter(null);
    }

    private void initData() {
        String url = getArguments().getString(KEY_URL);
        mPresenter = new SelectedCustomerPresenter(this, url);
        if (!isLoad) {
            isLoad = true;
            onRefresh();
        }
        //初始化选择的客户
        mAdapter.setChoiceCustomers(mActivity.getChoiceCustomers());
    }

    private void showResMsg(String msg) {
        // The message appears only over an empty list; with rows present it is cleared and hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    private void setAdapter(ArrayList<Customer> customers) {
        if (mAdapter == null) {
            mAdapter = new ChoiceCustomerAdapter(getContext(),customers);
            mAdapter.setOnItemClickListener(this);
        } else {
            mAdapter.setData(customers);
        }
        // The first call attaches the adapter; later calls, made when page 1 arrives, show the
        // empty-data text if the new rows are empty and hide any message otherwise.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
        } else {
            showResMsg(getString(R.string.toast_empty_data));
        }
    }

    @Override
    public void handlerLoadSuccess(PageResult<Customer> result) {
        // Results arriving after the fragment has left its activity are ignored.
        if(getActivity() == null) return;
        mPageResult = result;
        // Page 1 replaces the rows and later pages append; load-more stays on while pages remain,
        // e.g. page 2 of 3 enables it and page 3 of 3 turns it off.
        if (mPageResult.getPageno() == 1) {
            setAdapter(result.getRows());
        } else {
            mAdapter.addAll(result.getRows());
        }
        mAdapter.setLoadMoreEnabled(result.getPageno() < result.getTotalpages());
    }

    @Override
    public void handlerLoadFailed(String msg) {
        if(getActivity() == null)return;
        showResMsg(msg);
        if (isResume) ToastUtil.showShortToast(getContext(), msg);
    }

    @Override
    public void showProgress(boolean show) {
        if(getActivity() == null)return;
        if (show) {
            // The centre progress bar shows only when neither the swipe spinner nor the adapter's
            // load-more state already signals the load.
            if (!refreshLayout.isRefreshing() && !mAdapter.isLoadingMore()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
            tvResMsg.setVisibility(View.GONE);
            tvResMsg.setText(null);
        } else {
            // Hiding clears all three loading indicators, whichever one started the request.
            refreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            if (mAdapter != null) {
                mAdapter.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResume = false;
    }

    @Override
    public void onRefresh() {
        // A refresh is not started while a next-page load is in progress; the indicators are reset
        // instead.
        if (!mAdapter.isLoadingMore()) {
            mPresenter.getCustomerList(1);
        } else {
            showProgress(false);
        }
    }

    /**
     * Passes the adapter so the activity can look up the tapped customer and redraw its row.
     */
    @Override
    public void onItemClick(View view, int position, int row) {
        ((ChoiceCustomerActivity) getActivity()).onAddChoiceCustomer(mAdapter, position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            // Clears the rows before searching so old results are not shown under the new query,
            // then hides the keyboard.
            mAdapter.clear();
            mPresenter.search(etSearch.getText().toString());
            //隐藏键盘
            SoftInputUtils.hideSoftInput(getActivity());
        }
    }
}
