/*
 * Lets the user pick a workflow post for a customer, or a staff member for a given post, and
 * returns the choice as the activity result. The extras set by the two factory methods pick the
 * mode: initData asks the presenter for posts when a customer id is present, otherwise for staff
 * of the post id. The presenter answers through the handler callbacks, which rebuild the list
 * adapter and the empty-data text. Item clicks, or Back, send the selection to the caller under
 * WORKFLOW_POST or SALEMAN.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.WorkflowManListAdapter;
import com.valtefen.zztx.adapter.WorkflowPostListAdapter;
import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.WorkflowPost;
import com.valtefen.zztx.presenter.i.IGetWorkflowPostPresenter;
import com.valtefen.zztx.presenter.impl.GetWorkflowPostPresenter;
import com.valtefen.zztx.ui.view.IGetWorkflowPostView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

/**
 * 选择客户岗位和岗位人员
 */
public class GetWorkflowPostActivity extends AppBaseActivity implements IGetWorkflowPostView,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra key carrying the post id in staff-list mode; its absence (read as -1) means
     * post-selection mode in onItemClick.
     */
    public static final String WORKFLOW_POST_ID = "workflow_post_id";
    public static String CUSTOMER_ID = "customerId";
    public static String WORKFLOW_POST="workflowPost";
    public static String SALEMAN="saleman";
    private boolean isCheckPost = true;
    private Bundle mSavedInstanceState;
    private ListView mListView;
    private WorkflowPostListAdapter mAdapter;
    private WorkflowManListAdapter workflowManListAdapter;
    private TextView tvResMsg;
    private ProgressBar progressBar;
    private IGetWorkflowPostPresenter mPresenter;
    private long intentCustomerId;
    /**
     * Post id from the launching intent, or -1 when launched through newIntent; onItemClick uses
     * it to tell which adapter is showing.
     */
    private long workFolwPostId;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Last picked post, or null; sent back from onItemClick and onBackPressed and cleared on
     * refresh in post mode.
     */
    private  WorkflowPost workflowPost;
    private  Saleman saleman;

    /**
     * Starts post-selection mode; the customer id later makes initData call getWorkflowPost.
     */
    public static Intent newIntent(Context context, long customerId) {
        Intent intent = new Intent(context, GetWorkflowPostActivity.class);
        intent.putExtra(CUSTOMER_ID, customerId);
        return intent;
    }

    /**
     * Starts staff-list mode; without CUSTOMER_ID, initData reads -1 and loads staff for this
     * post, for example workflowPostId 42 leads to getUsersByPostId(42).
     */
    public static Intent newUserListIntent(Context context, long workflowPostId) {
        Intent intent = new Intent(context, GetWorkflowPostActivity.class);
        intent.putExtra(WORKFLOW_POST_ID, workflowPostId);
        return intent;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the customer id is saved; the post id is read again from the intent, which is kept
        // when the activity is recreated.
        outState.putLong(CUSTOMER_ID, intentCustomerId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_get_workflow_post);
        setDisplayHomeAsUpEnabled(true);
        setTitle("岗位选择");

        initView();
        initData();
    }

    private void initView() {
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mListView = (ListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
    }


    private void initData() {
        mPresenter = new GetWorkflowPostPresenter(this);
        if (mSavedInstanceState == null) {
            // -1 is the default when the caller used newUserListIntent, which is what switches
            // initData to staff mode.
            intentCustomerId = getIntent().getLongExtra(CUSTOMER_ID, -1);
        } else {
            intentCustomerId = mSavedInstanceState.getLong(CUSTOMER_ID);
        }

        workFolwPostId = getIntent().getLongExtra(WORKFLOW_POST_ID, -1);

        if (intentCustomerId == -1) {
            setTitle("选择工作人员");
            mPresenter.getUsersByPostId(workFolwPostId);
        } else {
            mPresenter.getWorkflowPost(intentCustomerId);
        }
    }


    /**
     * Shows msg only while the post list has no rows, so a filled list hides the message.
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
     * Same rule as showResMsg, but checks the staff adapter.
     */
    private void showManResMsg(String msg) {

        if (workflowManListAdapter == null || workflowManListAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a fresh adapter on each load instead of updating the old one; showResMsg runs
     * afterwards so its empty check sees the new data.
     */
    private void setAdapter(final ArrayList<WorkflowPost> workflowPosts) {
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter = null;
        }
        mAdapter = new WorkflowPostListAdapter(this, workflowPosts);
        mListView.setAdapter(mAdapter);
        showResMsg(getString(R.string.toast_empty_data));
    }

    private void setManAdapter(final ArrayList<Saleman> salemen) {
        if (workflowManListAdapter != null) {
            workflowManListAdapter.clear();
            workflowManListAdapter = null;
        }
        workflowManListAdapter = new WorkflowManListAdapter(this, salemen);
        mListView.setAdapter(workflowManListAdapter);
        showManResMsg(getString(R.string.toast_empty_data));
    }


    @Override
    public void handlerLoadPost(ArrayList<WorkflowPost> workflowPosts) {
        // Results that arrive after the activity starts finishing are dropped, so views are not
        // touched.
        if (isFinishing()) return;
        setAdapter(workflowPosts);
    }

    @Override
    public void handlerLoadPostFailed(String msg) {
        if (isFinishing()) return;
        // The failure text is not shown; the list is reset and the empty-data text decides what
        // appears.
        setAdapter(null);
    }

    @Override
    public void handlerLoadSaleman(ArrayList<Saleman> salemen) {
        if (isFinishing()) return;
        setManAdapter(salemen);
    }

    @Override
    public void handlLoadSalemanFailed(String msg) {
        if (isFinishing()) return;
        setManAdapter(null);
    }


    /**
     * The centred bar is used only on a first load that was not started by a pull; otherwise the
     * swipe spinner shows. Hiding clears both.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (mAdapter == null && !mRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                mRefreshLayout.setRefreshing(true);
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A post id of -1 means the post list is showing, so the row comes from mAdapter.
        if (workFolwPostId == -1) {
            workflowPost = mAdapter.getItem(position);
            // The adapter is told the chosen id and redrawn before the result is set and the
            // screen closes.
            mAdapter.setWorkflowPostId(workflowPost.getWorkflowPostId());
            mAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra(WORKFLOW_POST, workflowPost);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            saleman = workflowManListAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra(SALEMAN, saleman);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Back also returns RESULT_OK, carrying the last picked post and staff member, which may
        // be null if nothing was tapped.
        Intent intent = new Intent();
        intent.putExtra(WORKFLOW_POST, workflowPost);
        intent.putExtra(SALEMAN, saleman);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {

        // In post mode the selection is cleared and initData runs again, which builds a new
        // presenter and reloads using the same intent extras.
        if (isCheckPost) {
            if (workflowPost != null) {
                workflowPost = null;
            }
            initData();
        } else {
            if (workflowPost != null) {
                // Reloads staff for the post picked earlier; nothing is requested when no post was
                // picked.
                mPresenter.getUsersByPostId(workflowPost.getWorkflowPostId());
            }
        }
    }
}
