/*
 * Lets the user pick suppliers to fine from a paged, searchable list and returns the pick to the
 * caller. It reuses the customer-selection layout and the "customers" extra key for both the
 * incoming and the returned selection. onCreate attaches an empty adapter, then initData reads the
 * earlier selection and asks the presenter for page 1. Results come back through
 * handlerLoadSuccess, handlerLoadFailed and showProgress. The last page result is kept so that
 * load-more can ask for the following page number. Swipe refresh and load-more hold each other
 * off, and the first tapped row ends the screen.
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
import com.valtefen.zztx.adapter.SelectedFinedSupplyAdapter;
import com.valtefen.zztx.entity.Supply;
import com.valtefen.zztx.entity.SupplyResult;
import com.valtefen.zztx.presenter.i.ISelectedFinedSupplyPresenter;
import com.valtefen.zztx.presenter.impl.SelectedFinedSupplyPresenter;
import com.valtefen.zztx.ui.view.ISelectedFinedSupplyView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedFinedSupplyActivity extends AppBaseActivity implements ISelectedFinedSupplyView, SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerViewAdapter.OnItemClickListener, View.OnClickListener {

    private static String IS_SINGLE_CHECK = "isSingleCheck";
    private ISelectedFinedSupplyPresenter mPresenter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SelectedFinedSupplyAdapter mAdapter;
    private ProgressBar progressBar;
    private TextView tvResMsg;
    /**
     * Last page received; load-more reads its page number to request the next one.
     */
    private SupplyResult mPageResult;
    /**
     * Set in onResume and cleared in onPause, so failure toasts show only while the screen is
     * visible.
     */
    private boolean isResume;
    private boolean isSingleCheck;
    private Button btnSearch;
    private EditText etSearch;

    /**
     * The earlier selection, keyed by id, goes in under "customers", the same key onItemClick uses
     * for the result.
     */
    public static Intent newIntent(Context context, HashMap<Long, Supply> selectedSupplies, boolean isSingleCheck) {
        Intent intent = new Intent(context, SelectedFinedSupplyActivity.class);
        intent.putExtra("customers", selectedSupplies);
        intent.putExtra(IS_SINGLE_CHECK, isSingleCheck);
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
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        btnSearch = (Button) findViewById(R.id.btn_search);
        etSearch = findViewById(R.id.et_search);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getDimension(R.dimen.border_width),
                getResources().getColor(R.color.c_e0e0e0)));
        recyclerView.addOnScrollListener(loadMoreListener);
        refreshLayout.setOnRefreshListener(this);

        btnSearch.setOnClickListener(this);

        // The adapter must exist before initData, because onRefresh calls mAdapter.isLoadingMore.
        setAdapter(null);
    }

    private void initData() {
        mPresenter = new SelectedFinedSupplyPresenter(this);
        HashMap<Long, Supply> selectedSupplies = (HashMap<Long, Supply>) getIntent().getSerializableExtra("customers");
        isSingleCheck = getIntent().getBooleanExtra(IS_SINGLE_CHECK, false);
        // The first page is requested here; the adapter already exists, and the earlier selection
        // is set on it right after.
        onRefresh();
        mAdapter.setSelectedSupplies(selectedSupplies);
    }

    private void showResMsg(String msg) {
        if (mAdapter != null && !mAdapter.isEmpty()) {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        } else {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call creates and attaches the adapter. Later calls swap in the new rows and
     * refresh the message, so an empty page 1 shows the empty-data text.
     */
    private void setAdapter(ArrayList<Supply> list) {
        if (mAdapter == null) {
            mAdapter = new SelectedFinedSupplyAdapter(this,list);
            mAdapter.setOnItemClickListener(this);
        } else {
            mAdapter.setData(list);
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(mAdapter);
        } else {
            showResMsg(getString(R.string.toast_empty_data));
        }
    }

    @Override
    public void handlerLoadSuccess(SupplyResult<Supply> pageResult) {
        if (isFinishing()) return;
        mPageResult = pageResult;
        // Page 1 resets the rows; later pages are added after the current ones.
        if (mPageResult.getPageNo() == 1) {
            setAdapter(mPageResult.getRows());
        } else {
            mAdapter.addAll(mPageResult.getRows());
        }
        // Load-more is on only while pageNo is below totalPages: 1 of 3 leaves it on, and 3 of 3
        // turns it off.
        mAdapter.setLoadMoreEnabled(mPageResult.getPageNo() >= mPageResult.getTotalPages() ? false : true);
    }

    @Override
    public void handlerLoadFailed(String resMsg) {
        if (isFinishing()) return;
        // The message replaces the list only if no rows are shown; the toast appears only in the
        // foreground.
        showResMsg(resMsg);
        if (isResume) {
            showShortToast(resMsg);
        }
    }

    @Override
    public void showProgress(boolean active) {
        if (isFinishing()) return;
        if (active) {
            // Without a swipe refresh the centre bar shows the load. During a swipe the bar is
            // hidden and load-more is cancelled.
            if (!refreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                mAdapter.setLoadingMore(false);
            }
            tvResMsg.setVisibility(View.GONE);
            tvResMsg.setText(null);
        } else {
            // Ends every kind of loading indicator at once, whichever one started the request.
            refreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            if (mAdapter != null)
                mAdapter.setLoadingMore(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onRefresh() {
        // While a next page is loading, the refresh is skipped and its spinner is stopped.
        if (!mAdapter.isLoadingMore()) {
            mPresenter.getFindPersonList(1);
        } else {
            showProgress(false);
        }
    }

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadingMore() {
            if (!refreshLayout.isRefreshing()) {
                // Asks for the page after the last one received: after page 2 this is page 3.
                mPresenter.getFindPersonList(mPageResult.getPageNo() + 1);
            } else {
                // Clears the load-more flag so the adapter does not keep waiting while a refresh
                // runs.
                mAdapter.setLoadingMore(false);
            }
        }
    };

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // Single mode selects only the tapped row, while multi mode uses the adapter's
        // selected(position); the selection is returned at once either way.
        if (isSingleCheck) {
            mAdapter.singleSelected(position);
        } else {
            mAdapter.selected(position);
        }
        Intent data = new Intent();
        if (mAdapter != null) {
            data.putExtra("customers", mAdapter.getSelectedSupplies());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Empties the list first, so only the matching suppliers are shown when the search
                // answers.
                mAdapter.clear();
                mPresenter.search(etSearch.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
