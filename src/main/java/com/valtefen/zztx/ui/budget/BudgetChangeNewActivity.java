/*
 * Lists the budget changes of the customer stored in app preferences and opens the detail screen
 * for a tapped row. onCreate finds the views, and initData then reads the customer. If a customer
 * is present, initData asks BudgetChangeNewPresenter for that customer's changes, and the
 * presenter calls back the success or failure handler. A tap passes the adapter's bean at that
 * position to BudgetChangeDetailNewActivity.newIntent.
 */
package com.valtefen.zztx.ui.budget;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetChangeNewBean;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.listener.RecyclerItemClickListener;
import com.android.common.activity.AppBaseActivity;

import java.util.List;

public class BudgetChangeNewActivity extends AppBaseActivity implements IBudgetChangeNewView, RecyclerItemClickListener.OnRecyclerItemClickListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView tvRes;
    private BudgetChangeNewPresenter mPresenter;
    private BudgetChangeNewAdapter mAdapter;
    private Customer mCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_change_new);
        setDisplayHomeAsUpEnabled(true);
        initView();
        initData();
    }

    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvRes = (TextView) findViewById(R.id.tv_response_message);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // RecyclerItemClickListener turns touches on rows into onItemClick calls on this activity.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
    }

    private void initData() {
        mCustomer = AppPreference.getAppPreference().getCustomer();
        mPresenter = new BudgetChangeNewPresenter(this);
        // With no stored customer no request is made, so the list and the message view stay as the
        // layout defines them.
        if (mCustomer != null) {
            mPresenter.getBudgetChanges(mCustomer.getIntentCustomerId());
        }
    }

    @Override
    public void handlerGetBudgetChangeSuccess(List<BudgetChangeNewBean> data) {
        // A null or empty list shows the empty message instead of the list, and no adapter is set.
        if (data != null && data.size() > 0) {
            mAdapter = new BudgetChangeNewAdapter(this, data);
            recyclerView.setAdapter(mAdapter);
            tvRes.setVisibility(View.GONE);
        } else {
            tvRes.setVisibility(View.VISIBLE);
            tvRes.setText("空空如也");
        }
    }

    @Override
    public void handlerGetBudgetChangeFailed(String msg) {
        tvRes.setVisibility(View.VISIBLE);
        tvRes.setText(msg);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Rows are only on screen after a non-empty result has created mAdapter, so the position
        // indexes that adapter's list.
        startActivity(BudgetChangeDetailNewActivity.newIntent(this, mAdapter.getItem(position)));
    }
}
