package com.valtefen.zztx.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.DefaultCustomerListAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.presenter.impl.DefaultCustomerListPresenter;
import com.valtefen.zztx.ui.view.ICustomerListView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.PageListView;

import java.util.ArrayList;

/**
 * 主页功能的客户列表：按 "main_item" 的 url 加载客户，行布局取 main_item 的 layout；
 * 选中客户后保存到 AppPreference 并打开 main_item 的功能页(actionClass)。
 */
public class CustomerListActivity extends AppBaseActivity implements ICustomerListView,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        PageListView.OnLoadingMoreListener, View.OnClickListener {

    private DefaultCustomerListPresenter mPresenter;
    private DefaultCustomerListAdapter mAdapter;
    private MainFeatures.GroupItem mainItem;
    private PageListView mListView;
    private ProgressBar mProgressBar;
    private TextView tvMessage;
    private EditText etSearch;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_customer_list);
        mListView = (PageListView) findViewById(R.id.list);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        tvMessage = (TextView) findViewById(R.id.tv_response_message);
        etSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnLoadingListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mainItem = getIntent().getParcelableExtra("main_item");
        setTitle(mainItem.getName());
        mPresenter = new DefaultCustomerListPresenter(this, mainItem.getUrl());
        if (!TextUtils.isEmpty(mainItem.getUrl())) {
            mPresenter.load();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Customer customer = (Customer) parent.getAdapter().getItem(position);
        // 功能页从 AppPreference 读取所选客户
        AppPreference.getAppPreference().setCustomer(customer);
        if (mainItem.getActionClass() != null) {
            startActivity(new Intent(this, mainItem.getActionClass()));
        }
    }

    @Override
    public void onClick(View v) {
        hideSoftInput();
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.search(etSearch.getText().toString());
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    @Override
    public void onLoadingMore() {
        mPresenter.loadNext();
    }

    @Override
    public void setAdapter(ArrayList<Customer> customers) {
        mListView.setLoadingEnabled(true);
        if (mAdapter == null) {
            mAdapter = new DefaultCustomerListAdapter(this, customers, mainItem);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            if (customers != null) mAdapter.addAll(customers);
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter.isEmpty()) {
            tvMessage.setText(R.string.toast_empty_data);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNextData(ArrayList<Customer> customers) {
        if (mAdapter != null && customers != null) {
            mAdapter.addAll(customers);
            mAdapter.notifyDataSetChanged();
        }
        tvMessage.setText(R.string.toast_empty_data);
        tvMessage.setVisibility(mAdapter == null || mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoMoreData() {
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
    }

    @Override
    public void loadError(String error) {
        tvMessage.setText(error);
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchError(String error) {
        loadError(error);
    }

    @Override
    public void refreshError(String error) {
        if (!isFinishing()) showShortToast(error);
    }

    @Override
    public void loadNextError(String error) {
        if (!isFinishing()) showShortToast(error);
    }

    @Override
    public void showLoadMoreProgress(boolean isShow) {
        mListView.setLoading(isShow);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;
        if (isShow) {
            mProgressBar.setVisibility(mSwipeRefreshLayout.isRefreshing() ? View.GONE : View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }

    @Override
    protected void onDestroy() {
        hideSoftInput();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
