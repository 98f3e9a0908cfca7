/*
 * Lets the user pick workers of one worker type for one customer and submit them as a dispatch.
 * Customer and worker type arrive as parcelable extras. At start the screen asks the presenter for
 * the first page of candidate workers and for the workers already dispatched, and the presenter
 * answers through the IGetWorkersView callbacks below. Each tap toggles a worker id in checked,
 * except for workers already dispatched. The dispatch button sends the checked ids with the
 * customer id, worker type and plan id; on success the screen returns RESULT_OK and closes.
 */
package com.valtefen.zztx.ui.workers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.GetWorkerListAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Worker;
import com.valtefen.zztx.entity.WorkerType;
import com.valtefen.zztx.presenter.i.IGetWorkersPresenter;
import com.valtefen.zztx.presenter.impl.GetWorkersPresenter;
import com.valtefen.zztx.ui.view.IGetWorkersView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.PageListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择工人派工：列出该工种可派的工人，已派的工人不能再选，勾选后提交派工
 */
public class GetWorkersActivity extends AppBaseActivity implements IGetWorkersView,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        PageListView.OnLoadingMoreListener, View.OnClickListener {

    /**
     * Extra keys written by newIntent and read back in initData; if either extra is missing, the
     * screen closes at once.
     */
    private static final String KEY_CUSTOMER = "key_customer";
    private static final String KEY_WORKER_TYPE = "key_worker_type";

    /**
     * 已勾选工人的id，GetWorkerListAdapter按此显示选中状态
     */
    public ArrayList<Long> checked = new ArrayList<>();

    private PageListView mListView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvMessage;
    private EditText etSearch;

    private GetWorkerListAdapter mAdapter;
    private IGetWorkersPresenter mPresenter;
    private Customer mCustomer;
    private WorkerType mWorkerType;
    /**
     * Kept here because this reply can come before the adapter exists; setAdapter hands it to the
     * adapter when it creates it, and setSentWorkers passes later replies straight on.
     */
    private ArrayList<Worker> mSentWorkers;

    /**
     * Builds the launch intent; callers start it for a result, since a successful dispatch ends
     * with RESULT_OK.
     */
    public static Intent newIntent(Context context, Customer customer, WorkerType workerType) {
        Intent intent = new Intent(context, GetWorkersActivity.class);
        intent.putExtra(KEY_CUSTOMER, customer);
        intent.putExtra(KEY_WORKER_TYPE, workerType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_get_workers);
        initViews();
        initData();
    }

    private void initViews() {
        mListView = findViewById(R.id.list);
        mProgressBar = findViewById(R.id.progress_view);
        mSwipeRefreshLayout = findViewById(R.id.refresh_layout);
        tvMessage = findViewById(R.id.tv_response_message);
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_distribute).setOnClickListener(this);

        mListView.setOnItemClickListener(this);
        mListView.setOnLoadingListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        mCustomer = getIntent().getParcelableExtra(KEY_CUSTOMER);
        mWorkerType = getIntent().getParcelableExtra(KEY_WORKER_TYPE);
        // Without both objects no request can be built, so the screen finishes instead of loading.
        if (mCustomer == null || mWorkerType == null) {
            finish();
            return;
        }
        setTitle(mWorkerType.getWorkerType() + "派工");
        mPresenter = new GetWorkersPresenter(this);
        // The candidate list is filtered by worker type and customer id; later pages, refresh and
        // search go through the presenter without this map being passed again.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("workerType", mWorkerType.getWorkerType());
        map.put("intentCustomerId", mCustomer.getIntentCustomerId());
        showProgress(true);
        // Two separate requests: the first page of candidates, answered through setAdapter, and
        // the dispatch detail that reports already-dispatched workers through setSentWorkers.
        mPresenter.getGetWorkers(map);
        mPresenter.getCustomerWorkerTypeDistributeDetails(mCustomer.getIntentCustomerId(), mWorkerType.getWorkerType(), mWorkerType.getPlanId());
    }

    private void dispatchWorkers() {
        // With nothing ticked, a toast is shown and no request is sent.
        if (checked.isEmpty()) {
            showShortToast("请选择工人");
            return;
        }
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("IntentCustomerId", mCustomer.getIntentCustomerId());
        map.put("WorkerType", mWorkerType.getWorkerType());
        map.put("PlanId", mWorkerType.getPlanId());
        // The ids are taken from checked at submit time, so the request carries exactly the
        // current selection.
        map.put("Workers", checked);
        showProgress(true);
        mPresenter.dispatchWorkers(map);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Worker worker = mAdapter.getItem(position);
        // 已派的工人不能再选
        if (mAdapter.containsSentWorker(worker)) {
            return;
        }
        // remove returns false when the id was not selected, so one tap adds the id and the next
        // removes it; tapping the same worker twice leaves checked unchanged.
        if (!checked.remove(worker.getWorkerId())) {
            checked.add(worker.getWorkerId());
        }
        // Redraws the rows, because the adapter shows selection from checked.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the dispatch and search buttons register this listener, so any other view here is
        // the search button.
        if (v.getId() == R.id.btn_distribute) {
            dispatchWorkers();
            return;
        }
        hideSoftInput();
        // A search always restarts at page 1 with the typed keyword.
        mPresenter.search(etSearch.getText().toString(), 1);
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    @Override
    public void onLoadingMore() {
        mPresenter.getNextGetWorkers();
    }

    @Override
    public void setAdapter(ArrayList<Worker> models) {
        // Load-more is enabled again because setNoMoreData may have turned it off for an earlier
        // list.
        mListView.setLoadingEnabled(true);
        // The first result creates the adapter; later full results, such as a refresh or search,
        // replace its contents and keep the same adapter.
        if (mAdapter == null) {
            mAdapter = new GetWorkerListAdapter(this, models);
            mAdapter.setSentWorkers(mSentWorkers);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(models);
            mAdapter.notifyDataSetChanged();
        }
        // An empty result shows the empty-data text in the message view.
        if (mAdapter.isEmpty()) {
            tvMessage.setText(getString(R.string.toast_empty_data));
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNextData(ArrayList<Worker> models) {
        // A page that arrives before any first page has no adapter to join and is dropped.
        if (mAdapter != null) {
            mAdapter.addAll(models);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshError(String error) {
        // Refresh errors are shown as a toast, so the list already on screen stays visible.
        if (isFinishing()) return;
        showShortToast(error);
    }

    @Override
    public void setNoMoreData() {
        // Stops the footer spinner and turns off load-more until the next setAdapter.
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
    }

    @Override
    public void loadNextError(String error) {
        if (isFinishing()) return;
        showShortToast(error);
    }

    @Override
    public void loadError(String error) {
        // A failed first load is shown in the message view, because there may be no list to show.
        tvMessage.setText(error);
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchError(String error) {
        tvMessage.setText(error);
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadMoreProgress(boolean isShow) {
        // Only the list footer spinner is toggled here; the centre progress bar is handled by
        // showProgress.
        mListView.setLoading(isShow);
    }

    @Override
    public void dispatchWorkersResult(boolean isSuccess, String message) {
        // A reply that arrives while the screen is closing is ignored.
        if (isFinishing()) return;
        showProgress(false);
        showShortToast(message);
        // On failure the screen stays open and checked is kept, so the user can submit again.
        if (isSuccess) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void setSentWorkers(ArrayList<Worker> workers) {
        // Stored even when the adapter exists, so a later adapter creation also gets these
        // workers.
        mSentWorkers = workers;
        if (mAdapter != null) {
            mAdapter.setSentWorkers(workers);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;
        if (isShow) {
            // The centre progress bar is skipped while the pull-to-refresh indicator already
            // spins, so two spinners never show at once.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvMessage.setVisibility(View.GONE);
        } else {
            // Hiding clears every indicator together: the centre bar, the pull-to-refresh circle
            // and the load-more footer.
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }

    @Override
    protected void onDestroy() {
        hideSoftInput();
        if (mPresenter != null) {
            // The presenter is released and then dropped, so callbacks after this point have no
            // presenter to call.
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }
}
