/*
 * Shows one customer list for internal evaluation, either evaluated or not as set by the boolean
 * argument from newInstance, and fills it through EvaluatePresenter. Refresh, search and the first
 * load all go through onRefresh, which sends the trimmed search text to one of two presenter
 * calls, while load-more asks the presenter for the next data. The presenter answers through the
 * IAppraisalCustomerListView callbacks, which replace or append adapter rows and switch the
 * progress bar, message text and load-more state. Tapping a customer opens EvaluateActivity, and
 * an OK result reloads every list fragment held by the same fragment manager.
 */
package com.valtefen.zztx.ui.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.EvaluateCustomerListAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.presenter.i.IEvaluatePresenter;
import com.valtefen.zztx.presenter.impl.EvaluatePresenter;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.ui.view.IAppraisalCustomerListView;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.PageListView;

import java.util.ArrayList;

/**
 * 内部评价的客户列表(已评价或未评价，由参数 "isAppraised" 决定)，支持关键字搜索、下拉刷新和加载更多。
 * 点击客户进入评价页，评价提交后两个页签的列表都刷新。
 */
public class EvaluateCustomerListFragment extends BaseFragment implements IAppraisalCustomerListView,
        SwipeRefreshLayout.OnRefreshListener, PageListView.OnLoadingMoreListener, View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Request code matched in onActivityResult to recognise a finished evaluation.
     */
    private static final int REQUEST_EVALUATE = 1;

    private static final String ARGS_IS_APPRAISED = "isAppraised";

    private View mContentView;
    private EditText etSearch;
    private SwipeRefreshLayout mRefreshLayout;
    private PageListView mListView;
    private ProgressBar mProgressBar;
    private TextView tvResMsg;
    private EvaluateCustomerListAdapter mAdapter;
    private IEvaluatePresenter mPresenter;
    private boolean isAppraised;

    public static EvaluateCustomerListFragment newInstance(boolean isAppraised) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_IS_APPRAISED, isAppraised);
        EvaluateCustomerListFragment fragment = new EvaluateCustomerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view, adapter and presenter are built once and kept. When the pager asks for the
        // view again, the kept view is detached from its old parent so it can be returned and
        // attached anew, and no new load starts.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_evaluate_customer_list, container, false);
            etSearch = (EditText) mContentView.findViewById(R.id.et_search);
            mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
            mListView = (PageListView) mContentView.findViewById(R.id.page_listview);
            mProgressBar = (ProgressBar) mContentView.findViewById(R.id.progress_view);
            tvResMsg = (TextView) mContentView.findViewById(R.id.tv_response_message);
            mContentView.findViewById(R.id.btn_search).setOnClickListener(this);
            mRefreshLayout.setOnRefreshListener(this);
            mListView.setOnLoadingListener(this);
            mListView.setOnItemClickListener(this);
            // Missing arguments fall back to the not-evaluated list.
            isAppraised = getArguments() != null && getArguments().getBoolean(ARGS_IS_APPRAISED);
            mAdapter = new EvaluateCustomerListAdapter(this, new ArrayList<Customer>());
            mListView.setAdapter(mAdapter);
            mPresenter = new EvaluatePresenter(this);
            // The first load starts as soon as the view exists, with an empty search box.
            onRefresh();
        } else if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        return mContentView;
    }

    /**
     * 客户详情
     */
    public void startDetailActivity(Customer customer) {
        CustomerDetailActivity.startActivity(getActivity(), customer);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the list's adapter, and a null item opens nothing.
        Customer customer = (Customer) parent.getAdapter().getItem(position);
        if (customer != null) {
            startActivityForResult(EvaluateActivity.newIntent(getActivity(), customer), REQUEST_EVALUATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EVALUATE && resultCode == Activity.RESULT_OK) {
            // Evaluating a customer changes what both tabs hold, so each
            // EvaluateCustomerListFragment in the parent manager reloads, this one included.
            for (Fragment f : getParentFragmentManager().getFragments())
                if (f instanceof EvaluateCustomerListFragment) ((EvaluateCustomerListFragment) f).onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // The search button hides the keyboard, then reloads the list with the current text.
        getBaseActivity().hideSoftInput();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // An empty or blank box sends an empty keyword.
        String keyword = etSearch.getText().toString().trim();
        if (isAppraised) {
            mPresenter.getAppraisalCustomerList(keyword);
        } else {
            mPresenter.getNotAppraisalCustomerList(keyword);
        }
    }

    @Override
    public void onLoadingMore() {
        mPresenter.loadNextCustomerListData();
    }

    private void showResMsg(String msg) {
        // The message shows only when no rows remain, so a failed refresh over existing rows
        // leaves only the toast. For example, 0 rows plus an error shows the error text.
        if (mAdapter.getCount() == 0) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerLoadCustomerList(ArrayList<Customer> customers) {
        // Callbacks that arrive after the fragment has lost its activity are dropped, so views and
        // getString are not touched.
        if (getActivity() == null) return;
        mAdapter.clear();
        if (customers != null) mAdapter.addAll(customers);
        mAdapter.notifyDataSetChanged();
        // A fresh list turns load-more back on, and handlerNotNextData turns it off again once the
        // presenter reports no next data.
        mListView.setLoadingEnabled(true);
        // The empty-data text appears only if the answer held no customers.
        showResMsg(getString(R.string.toast_empty_data));
    }

    @Override
    public void handlerLoadCustomerListFailed(String error) {
        if (getActivity() == null) return;
        showResMsg(error);
        getBaseActivity().showShortToast(error);
    }

    @Override
    public void handlerLoadNextData(ArrayList<Customer> customers) {
        if (getActivity() == null) return;
        // Appends to the rows already shown, unlike a refresh, which clears them first.
        if (customers != null) mAdapter.addAll(customers);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handlerLoadNextDataFailed(String error) {
        if (getActivity() == null) return;
        getBaseActivity().showShortToast(error);
    }

    @Override
    public void handlerNotNextData() {
        if (getActivity() == null) return;
        mListView.setLoadingEnabled(false);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (getActivity() == null) return;
        if (isShow) {
            // The central bar stays hidden while the swipe spinner or the load-more footer already
            // shows progress.
            mProgressBar.setVisibility(mRefreshLayout.isRefreshing() || mListView.isLoading() ? View.GONE : View.VISIBLE);
            tvResMsg.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            // Ending progress stops all three indicators, whichever one started the request.
            mRefreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is told before the fragment goes, and it is null if no view was ever
        // created.
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }
}
