/*
 * Shows a paged customer list for one menu entry and, on a tap, stores the chosen customer in
 * AppPreference and opens the entry's action screen. The entry arrives as the "main_item"
 * parcelable: its URL drives the first presenter load, and its action class decides where a tap
 * leads. The presenter calls back through setAdapter, setNextData, setNoMoreData and the error and
 * progress methods. Search, pull-to-refresh and scrolling to the end each start new requests. For
 * two specific URLs the action screen is opened for a result, and RESULT_OK from it triggers a
 * refresh.
 */
package com.valtefen.zztx.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MainCustomerListAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.presenter.i.IMainCustomerListPresenter;
import com.valtefen.zztx.presenter.impl.MainCustomerListPresenter;
import com.valtefen.zztx.ui.view.ICustomerListView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.PageListView;

import java.util.ArrayList;

/**
 * 客户列表
 */
public class MainCustomerListActivity extends AppBaseActivity implements
        ICustomerListView, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        PageListView.OnLoadingMoreListener, View.OnClickListener {
    private static final String EXTRA_PAGE_RESULT = "page_result";
    private static final String EXTRA_LIST = "list";
    private static final String EXTRA_SEARCH_TEXT = "searchText";
    /**
     * Request code for the action screens whose result means the list may have changed.
     */
    private static final int REQUEST_NEED_REFRESH = 1;

    private IMainCustomerListPresenter mCustomerListPresenter;
    private MainCustomerListAdapter mAdapter;

    private ProgressBar mProgressBar;
    private TextView tvMessage;
    private Button btnSearch;
    private EditText etSearch;
    private PageListView mListView;
    /**
     * Set in initData from the intent, read by startActionActivity, and passed to the adapter so
     * rows can depend on the entry.
     */
    private MainFeatures.GroupItem mainItem;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_customer_list);
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        mCustomerListPresenter = new MainCustomerListPresenter(this);
        Intent intent = getIntent();
        mainItem = intent.getParcelableExtra("main_item");
        // With an empty URL no request is made, so the list stays blank and no message appears.
        if (!TextUtils.isEmpty(mainItem.getUrl())) {
            mCustomerListPresenter.getCustomerList(mainItem.getUrl());
        }
    }

    private void startActionActivity() {
        // Without an action class a tap only updates the stored customer and opens nothing.
        if (mainItem == null || mainItem.getActionClass() == null) {
            return;
        }
        // Only these two endpoints start their screen for a result, so only their RESULT_OK
        // reaches onActivityResult and refreshes the list. Other action screens return nothing.
        if (mainItem.getUrl().equals("/Api/WorkersDistribute/GetCustomers") || mainItem.getUrl().equals("/Api/WorkersApply/GetCustomers")) {
            startActivityForResult(new Intent(this, mainItem.getActionClass()), REQUEST_NEED_REFRESH);
        } else {
            startActivity(new Intent(this, mainItem.getActionClass()));
        }
    }

    private void initViews() {
        mListView = (PageListView) findViewById(R.id.list);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        tvMessage = (TextView) findViewById(R.id.tv_response_message);
        btnSearch = (Button) findViewById(R.id.btn_search);
        etSearch = (EditText) findViewById(R.id.et_search);

        mListView.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnLoadingListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    public void loadError(String msg) {
        // Load and search errors put the message in the inline text view rather than a toast,
        // because the list may have nothing else to show.
        tvMessage.setText(msg);
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadNextError(String msg) {
        // Paging and refresh errors only toast, leaving rows already loaded on screen.
        if (isFinishing()) return;
        showShortToast(msg);
    }

    @Override
    public void onClick(View view) {
        // Search clears the current rows first so they do not stay visible while the presenter
        // fetches matches for the entered text, which may be empty.
        hideSoftInput();
        String searchText = etSearch.getText().toString();
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        mCustomerListPresenter.search(searchText);
    }

    @Override
    protected void onDestroy() {
        hideSoftInput();
        if (mCustomerListPresenter != null) {
            mCustomerListPresenter.onDestroy();
        }
        mCustomerListPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Customer customer = (Customer) parent.getAdapter().getItem(position);
        // The tapped customer is stored in AppPreference before the action screen starts, so that
        // screen can read it back, as CameraListActivity does with getCustomer.
        AppPreference.getAppPreference().setCustomer(customer);
        startActionActivity();
    }


    @Override
    public void onLoadingMore() {
        mCustomerListPresenter.getNextCustomerList();
    }

    @Override
    public void onRefresh() {
        mCustomerListPresenter.refresh();
    }

    @Override
    public void refreshError(String msg) {
        if (isFinishing()) return;
        showShortToast(msg);
    }

    @Override
    public void searchError(String errorMsg) {
        tvMessage.setText(errorMsg);
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapter(ArrayList<Customer> data) {
        // Paging is re-enabled on every full load, undoing an earlier setNoMoreData. For example,
        // after a search or refresh, scrolling to the end can load more again.
        mListView.setLoadingEnabled(true);
        if (mAdapter == null) {
            mAdapter = new MainCustomerListAdapter(this, data, mainItem);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        // The empty-data text follows the rows now held: shown when the new list has none, hidden
        // otherwise.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvMessage.setText(getString(R.string.toast_empty_data));
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNextData(ArrayList<Customer> data) {
        // Pages that arrive before any full load are dropped, since there is no adapter to append
        // them to.
        if (mAdapter != null) {
            mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNoMoreData() {
        // Stops the footer spinner and turns off further load-more triggers until the next
        // setAdapter re-enables them.
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
    }

    @Override
    public void showLoadMoreProgress(boolean show) {
        mListView.setLoading(show);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) return;
        if (show) {
            // During a swipe refresh the layout's own spinner is enough, so the centre bar is
            // hidden. The response message is hidden in both cases while loading.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            tvMessage.setVisibility(View.GONE);
        } else {
            // Ending progress clears all three indicators: centre bar, refresh spinner and paging
            // footer. This is because the call does not say which request finished.
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from one of the for-result screens reloads the list, through the same
        // presenter path as pull-to-refresh.
        if (requestCode == REQUEST_NEED_REFRESH && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
