/*
 * Lets the user pick customers from a paged, searchable list and returns the selection to the
 * caller. Callers build the launch Intent with newIntent, passing the customers already chosen and
 * a single-choice flag. onCreate wires up the views, and initData then creates the presenter,
 * requests page 1 and seeds the adapter with the earlier selection. The presenter replies through
 * handlerLoadSuccess, handlerLoadFailed and showProgress. Pull-to-refresh, the scroll-driven
 * load-more listener and the search button each start a request. A tap on a row puts the adapter's
 * selection in the result under "customers" and finishes with RESULT_OK.
 */
package com.valtefen.zztx.ui.penalty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.SelectedCustomerAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.presenter.i.ISelectedCustomerPresenter;
import com.valtefen.zztx.presenter.impl.SelectedCustomerPresenter;
import com.valtefen.zztx.ui.view.ISelectedCustomerView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class ChoiceCustomerActivity extends AppBaseActivity implements ISelectedCustomerView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerViewAdapter.OnItemClickListener,
        View.OnClickListener {
    private static String IS_SINGLE_CHECK = "isSingleCheck";
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView tvResMsg;
    private ProgressBar progressBar;
    private Button btnSearch;
    private EditText etSearch;

    private ISelectedCustomerPresenter mPresenter;
    /**
     * Holds the last page received. Its page number drives load-more, and it stays null until the
     * first successful load.
     */
    private PageResult mPageResult;
    private SelectedCustomerAdapter mAdapter;
    /**
     * True between onResume and onPause. Load failures show a toast only while the screen is in
     * front.
     */
    private boolean isResume;

    /**
     * Requests the page after the last one loaded, so mPageResult must already hold a successful
     * page. While pull-to-refresh runs, load-more only resets its footer, so two loads never
     * overlap.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadingMore() {
            if (!refreshLayout.isRefreshing()) {
                mPresenter.getCustomerList(mPageResult.getPageno() + 1);
            } else {
                mAdapter.setLoadingMore(false);
            }
        }
    };

    /**
     * Read from the launch intent, and false when the extra is missing.
     */
    private boolean isSingleCheck;

    /**
     * The map is sent as a Serializable extra under "customers", the same key onItemClick uses for
     * the result.
     */
    public static Intent newIntent(Context context, HashMap<Long, Customer> catchCustomers, boolean single) {
        Intent intent = new Intent(context, ChoiceCustomerActivity.class);
        intent.putExtra("customers", catchCustomers);
        intent.putExtra(IS_SINGLE_CHECK, single);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_selected_customer);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.list);
        tvResMsg = findViewById(R.id.tv_response_message);
        progressBar = findViewById(R.id.progress_view);
        btnSearch = findViewById(R.id.btn_search);
        etSearch = findViewById(R.id.et_search);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getDimension(R.dimen.border_width), getResources().getColor(R.color.c_e0e0e0)));
        recyclerView.addOnScrollListener(loadMoreListener);
        refreshLayout.setOnRefreshListener(this);

        btnSearch.setOnClickListener(this);
        // Creating the adapter here, before initData, means onRefresh (which reads
        // mAdapter.isLoadingMore) and setSelectedCustomers find a non-null adapter.
        setAdapter(null);
    }

    private void initData() {
        mPresenter = new SelectedCustomerPresenter(this, "/Api/WorkReport/GetIntentCustomerList");
        HashMap catchCustomers = (HashMap) getIntent().getSerializableExtra("customers");
        isSingleCheck = getIntent().getBooleanExtra(IS_SINGLE_CHECK, false);
        onRefresh();
        mAdapter.setSelectedCustomers(catchCustomers);
    }

    private void showResMsg(String tip) {
        // The message shows only while the list has no rows. When rows exist it is hidden, so a
        // failed refresh or load-more leaves the list visible.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(tip);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    private void setAdapter(ArrayList<Customer> list) {
        if (mAdapter == null) {
            mAdapter = new SelectedCustomerAdapter(this, list);
            mAdapter.setOnItemClickListener(this);
        } else {
            mAdapter.setData(list);
        }
        // The first call, from initView, attaches the adapter. Later calls, such as for page-1
        // results, only pass the empty-data text to showResMsg, which shows it only if the new
        // list is empty.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
        } else {
            showResMsg(getString(R.string.toast_empty_data));
        }
    }

    @Override
    public void handlerLoadSuccess(PageResult<Customer> result) {
        if (isFinishing()) {
            return;
        }
        mPageResult = result;
        // Page 1 replaces the rows and later pages append to them. For example, pageno 2 of
        // totalpages 3 keeps load-more on, while pageno 3 of 3 turns it off.
        if (result.getPageno() == 1) {
            setAdapter(result.getRows());
        } else {
            mAdapter.addAll(result.getRows());
        }
        mAdapter.setLoadMoreEnabled(result.getPageno() < result.getTotalpages());
    }

    @Override
    public void handlerLoadFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        showResMsg(msg);
        if (isResume) {
            showShortToast(msg);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) {
            return;
        }
        // There are three cases. A plain load shows the centre spinner. A load-more keeps the
        // adapter's footer spinner. A swipe refresh already shows its own indicator, so the other
        // two are hidden.
        if (show) {
            if (!refreshLayout.isRefreshing() && !mAdapter.isLoadingMore()) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (!refreshLayout.isRefreshing() && mAdapter.isLoadingMore()) {
                progressBar.setVisibility(View.GONE);
                mAdapter.setLoadingMore(true);
            } else {
                progressBar.setVisibility(View.GONE);
                mAdapter.setLoadingMore(false);
            }
            tvResMsg.setVisibility(View.GONE);
            tvResMsg.setText(null);
        } else {
            // Hiding resets all three indicators, whichever one started the request.
            refreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            if (mAdapter != null) {
                mAdapter.setLoadingMore(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onRefresh() {
        // A refresh is dropped while a load-more is running. showProgress(false) then stops the
        // spinner that the swipe started.
        if (!mAdapter.isLoadingMore()) {
            mPresenter.getCustomerList(1);
        } else {
            showProgress(false);
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        if (isSingleCheck) {
            mAdapter.singleSelected(position);
        } else {
            mAdapter.selected(position);
        }

        // Every tap finishes the screen in either mode, returning the adapter's selection at that
        // moment.
        Intent data = new Intent();
        if (mAdapter != null) {
            data.putExtra("customers", mAdapter.getSelectedCustomers());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            // The current rows are cleared first, so the list is empty while the search runs.
            mAdapter.clear();
            mPresenter.search(etSearch.getText().toString());
        }
    }
}
