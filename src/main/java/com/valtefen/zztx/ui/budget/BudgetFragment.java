/*
 * Lists budget items grouped by Master in an expandable list, built from a JSON string argument.
 * newInstance stores a type and the JSON, and onCreateView inflates the view once and keeps it, so
 * initViews and initData run only on the first creation. setAdapter drops items whose YS and JS
 * amounts and quantities are all zero; for any type other than 0 it also drops items whose JS and
 * YS values match, so only changed items remain. Tapping a child opens BudgetDetailActivity, and
 * the search button filters the adapter and then re-expands the groups.
 */
package com.valtefen.zztx.ui.budget;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.BudgetAdapter;
import com.valtefen.zztx.entity.BudgetData;
import com.valtefen.zztx.entity.BudgetDetail;
import com.valtefen.zztx.entity.Master;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.JsonUtil;

import java.util.ArrayList;

public class BudgetFragment extends BaseFragment implements View.OnClickListener,
        ExpandableListView.OnChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String KEY_BUDGET_JSON = "budget_json";
    private ExpandableListView mListView;
    private boolean hasPermission;
    private Button btnSearch;
    private EditText etSearch;
    private TextView tvBudgetAmount;
    private SwipeRefreshLayout mRefreshLayout;
    private TextView tvResMsg;
    private ProgressBar mProgressBar;
    private BudgetAdapter mAdapter;
    private View mContentView;
    private SearchView mSearchView;
    /**
     * 0 lists all non-empty items; any other value lists only changed items (see setAdapter).
     */
    private int mType;
    private BudgetData mData;
    private ArrayList<String> permissions;

    public static BudgetFragment newInstance(int type, String budgetJson) {
        BudgetFragment fragment = new BudgetFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString(KEY_BUDGET_JSON, budgetJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cached view is reused when the view is recreated, and it must first be detached from
        // its old parent, because a View with a parent cannot be added again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_budget, container, false);
            initViews();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    private void initViews() {
        // The permission flag is passed to BudgetAdapter when the adapter is created.
        this.permissions = AppPreference.getAppPreference().getUserPermission();
        this.hasPermission = permissions.contains("WeiXinApp_BudgetView_IsShowMoney");

        btnSearch = (Button) mContentView.findViewById(R.id.btn_search);
        etSearch = (EditText) mContentView.findViewById(R.id.et_search);
        mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        mListView = (ExpandableListView) mContentView.findViewById(R.id.list);
        tvResMsg = (TextView) mContentView.findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) mContentView.findViewById(R.id.progress_view);

        mListView.setOnChildClickListener(this);
        btnSearch.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(this);

        // 设置不可下拉
        mRefreshLayout.setEnabled(false);

    }

    /**
     * A missing argument bundle, empty JSON, or a null or empty master list each end in the
     * empty-data message.
     */
    private void initData() {
        if (getArguments() == null) {
            showResMsg(getString(R.string.toast_empty_data));
        } else {
            mType = getArguments().getInt("type", 0);
            String budgetJson = getArguments().getString(KEY_BUDGET_JSON);
            if (!TextUtils.isEmpty(budgetJson)) {
                // When the JSON is empty, mData stays null and the empty message is shown.
                mData = JsonUtil.json2Bean(budgetJson, BudgetData.class);
            }

            if (mData != null) {
                if (mData.getMasterList() != null && mData.getMasterList().size() > 0) {
                    setAdapter(mData.getMasterList());

                } else {
                    showResMsg(getString(R.string.toast_empty_data));
                }
            } else {
                showResMsg(getString(R.string.toast_empty_data));
            }
        }

    }


    /**
     * Example with type 1: an item with JS and YS money both 100 and both quantities 2 is skipped,
     * while JS money 120 keeps it; an item with all four values at 0 is skipped for every type.
     */
    private void setAdapter(ArrayList<Master> source) {

        ArrayList<Master> list = new ArrayList<>();
        ArrayList<BudgetDetail> details = null;

        for (Master master : source) {
            final ArrayList<BudgetDetail> masterDetails = master.getDetails();
            if (masterDetails == null) continue;
            if (masterDetails.size() == 0) continue;
            // A fresh list is built for each master, so one master's kept items never leak into
            // another.
            details = new ArrayList<>();
            for (BudgetDetail budgetDetail : masterDetails) {
                if (budgetDetail.getJSCompreMoney() == 0 && budgetDetail.getYSCompreMoney() == 0
                        && budgetDetail.getJSBudNum() == 0 && budgetDetail.getYSBudNum() == 0)
                    continue;
                if (mType == 0) {
                    details.add(budgetDetail);
                } else {
                    if (budgetDetail.getJSCompreMoney() == budgetDetail.getYSCompreMoney() &&
                            budgetDetail.getJSBudNum() == budgetDetail.getYSBudNum()) {

                    } else {
                        details.add(budgetDetail);
                    }
                }
            }
            if (details.size() > 0) {
                // The filtered list replaces the details on the Master objects from mData itself.
                master.setDetails(details);
                list.add(master);
            }

        }
        // The first call creates the adapter; later calls refill it and reapply any search query,
        // expanding the groups in both paths.
        if (mAdapter == null) {
            mAdapter = new BudgetAdapter(getActivity(), list, this.hasPermission);
            mListView.setAdapter(mAdapter);
            expandGroup();
        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            CharSequence query = mSearchView == null ? null : mSearchView.getQuery();
            if (TextUtils.isEmpty(query)) {
                mAdapter.notifyDataSetChanged();
                expandGroup();
            } else {
                Filter filter = mAdapter.getFilter();
                filter.filter(query, mFilterListener);
            }
        }

        // Called every time; showResMsg shows the message only when the adapter is empty.
        showResMsg(getString(R.string.toast_empty_data));

    }

    /**
     * Filtering changes the visible groups, so they are expanded again once the filter finishes.
     */
    private Filter.FilterListener mFilterListener = new Filter.FilterListener() {
        @Override
        public void onFilterComplete(int i) {
            expandGroup();
        }
    };

    /**
     * Expands every group (animated on API 14 and above) and scrolls back to the top.
     */
    private void expandGroup() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getData().size();
        for (int i = 0; i < count; i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mListView.expandGroup(i, true);
            } else {
                mListView.expandGroup(i);
            }
        }
        mListView.smoothScrollToPosition(0);
    }

    private void showResMsg(String msg) {
        // The message stays hidden whenever the adapter holds rows.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the search button is registered with this listener, so every click filters by the
        // trimmed text.
        String query = etSearch.getText().toString().trim();
        if (mAdapter != null) {
            mAdapter.getFilter().filter(query, mFilterListener);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
                                int childPosition, long l) {
        // Returning false when there is no child leaves the click unconsumed.
        BudgetDetail budgetDetail = mAdapter.getChild(groupPosition, childPosition);
        if (budgetDetail == null) {
            return false;
        }
        BudgetDetailActivity.startActivity(getActivity(), budgetDetail);
        return true;
    }

    /**
     * The cast requires BudgetActivity as the host, or it throws ClassCastException; with refresh
     * disabled, a swipe does not reach this.
     */
    @Override
    public void onRefresh() {
        ((BudgetActivity) getActivity()).onRefresh();
    }
}
