/*
 * Shows the functions loaded for one customer and workflow in a single-choice list and returns the
 * chosen one to the caller. The customer, workflow and checked form ids arrive as intent extras
 * and survive recreation through the saved state. They drive the presenter's getFunction call both
 * at start and on swipe refresh. The presenter answers through handlerLoadFunction or
 * handlerLoadFunctionFailed, which rebuild the adapter and reapply the checked highlight. A tap
 * only moves the highlight; the confirm menu item puts the chosen FunctionFromManager under the
 * "checkFunction" extra with RESULT_OK and finishes.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.FuctionListAdapter;
import com.valtefen.zztx.entity.FunctionFromManager;
import com.valtefen.zztx.presenter.i.IChoiceFunctionPresenter;
import com.valtefen.zztx.presenter.impl.ChoiceFunctionPresenter;
import com.valtefen.zztx.ui.view.IChoiceFunctionView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

public class ChoiceFunctionActivity extends AppBaseActivity
        implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, IChoiceFunctionView {

    public static String CUSTOMER_ID = "customerId";
    public static String WORK_FLOW_ID = "workflowId";
    public static String CHECKED_ID = "checkedId";

    /**
     * Builds the launch intent. Pass -1 as checkedId when nothing is preselected, because -1 is
     * what the screen treats as no selection and is also the default read back when an extra is
     * absent.
     */
    public static Intent newIntent(Context context, long customerId, long workflowId, long checkedId) {
        Intent intent = new Intent(context, ChoiceFunctionActivity.class);
        intent.putExtra(CUSTOMER_ID, customerId);
        intent.putExtra(WORK_FLOW_ID, workflowId);
        intent.putExtra(CHECKED_ID, checkedId);
        return intent;
    }

    private IChoiceFunctionPresenter mPresenter;

    private Bundle mSavedInstanceState;

    private long intentCustomerId;
    private long workflowId;
    /**
     * workflowFormId of the highlighted row, or -1 for none; this id, not the row object, is what
     * gets saved across recreation.
     */
    private long checkedId;

    private SwipeRefreshLayout mRefreshLayout;
    private ListView mListView;
    private ProgressBar progressBar;
    private TextView tvResMsg;
    private FuctionListAdapter mAdapter;
    private FunctionFromManager checkedFunction;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the three ids lets initData restore them from the bundle instead of the intent,
        // so a tap made before rotation keeps its highlight.
        outState.putLong(CUSTOMER_ID, intentCustomerId);
        outState.putLong(WORK_FLOW_ID, workflowId);
        outState.putLong(CHECKED_ID, checkedId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;

        setContentView(R.layout.activity_choice_function);
        setDisplayHomeAsUpEnabled(true);

        setTitle("功能选择");
        // initView must run first: initData starts the load, and its callbacks use the list and
        // refresh views.
        initView();
        initData();
    }

    private void initData() {
        mPresenter = new ChoiceFunctionPresenter(this);
        if (mSavedInstanceState == null) {
            // A fresh start reads the intent, and any missing extra falls back to -1.
            intentCustomerId = getIntent().getLongExtra(CUSTOMER_ID, -1L);
            workflowId = getIntent().getLongExtra(WORK_FLOW_ID, -1L);
            checkedId = getIntent().getLongExtra(CHECKED_ID, -1L);
        }else{
            // After recreation the bundle wins over the intent, since it holds any checkedId
            // changed by a tap.
            intentCustomerId = mSavedInstanceState.getLong(CUSTOMER_ID);
            workflowId = mSavedInstanceState.getLong(WORK_FLOW_ID);
            checkedId = mSavedInstanceState.getLong(CHECKED_ID);
        }
        mPresenter.getFunction(intentCustomerId, this.workflowId);
    }

    private void initView() {
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mListView = (ListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);

        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
    }


    /**
     * The first result creates and binds the adapter, and later results replace its rows in place.
     * The checked id is applied again after every load so the highlight follows a refresh.
     */
    private void setAdapter(ArrayList<FunctionFromManager> data) {
        if (mAdapter == null) {
            mAdapter = new FuctionListAdapter(this, data);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        if(checkedId != -1L){
            mAdapter.setWorkflowFormId(checkedId);
        }
        // The empty-data text is passed every time, but showResMsg displays it only when the
        // adapter has no rows.
        showResMsg(getString(R.string.toast_empty_data));

    }

    private void showResMsg(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getFunction(intentCustomerId, this.workflowId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        checkedFunction = mAdapter.getItem(position);
        checkedId = checkedFunction.getWorkflowFormId();
        // Only the highlight changes here; the choice is returned later from the confirm menu
        // item.
        mAdapter.setWorkflowFormId(checkedId);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handlerLoadFunction(ArrayList<FunctionFromManager> data) {
        // Results can arrive after the user has left, so updating views of a finishing activity is
        // skipped.
        if(isFinishing()){
            return;
        }
        setAdapter(data);
    }

    @Override
    public void handlerLoadFunctionFailed(String msg) {
        if(isFinishing()){
            return;
        }
        // The failure message is not displayed; the list is reset through setAdapter with no data.
        setAdapter(null);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // The centered progress bar is used only before the first result, when no adapter
            // exists and no swipe is underway; otherwise the swipe spinner shows the load.
            // Example: during a swipe refresh isRefreshing is true, so only setRefreshing(true)
            // runs.
            if (mAdapter == null && !mRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setRefreshing(true);
            }

            tvResMsg.setVisibility(View.GONE);
        } else {
            // Both indicators are hidden, which covers either way the load was shown.
            progressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_ok:
                Intent data = new Intent();
                // checkedFunction is set by a tap. If nothing was tapped in this instance, the
                // row highlighted by checkedId is looked up in the adapter.
                if (checkedFunction == null && checkedId != -1L && mAdapter != null) {
                    for (int i = 0; i < mAdapter.getCount(); i++) {
                        if (mAdapter.getItem(i).getWorkflowFormId() == checkedId) {
                            checkedFunction = mAdapter.getItem(i);
                            break;
                        }
                    }
                }
                // checkedFunction is still null when no row was tapped and checkedId matched no
                // loaded row, so in that case the caller receives a null extra.
                data.putExtra("checkFunction", checkedFunction);
                setResult(RESULT_OK, data);
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
