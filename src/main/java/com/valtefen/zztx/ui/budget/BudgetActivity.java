/*
 * Shows a customer's budget split into tabs, one per budget block, with the total amount above
 * them. onCreate binds the views, reads the user's permissions and the stored customer, then
 * builds a BudgetPresenter and asks it for the list through onRefresh. The presenter answers
 * through the IBudgetView callbacks handlerLoadBudgetList, handlerLoadBudgetListFailed and
 * showProgress. Each BudgetData returned is serialized with Gson into its own BudgetTabFragment,
 * and the fragments and their titles feed BudgetPagerAdapter, which the TabLayout follows. The
 * presenter must exist before onRefresh runs, and it is released in onDestroy.
 */
package com.valtefen.zztx.ui.budget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetData;
import com.valtefen.zztx.entity.BudgetResult;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.listener.PageChangeListener;
import com.valtefen.zztx.listener.PageChangeListenerOfThree;
import com.valtefen.zztx.presenter.i.IBudgetPresenter;
import com.valtefen.zztx.presenter.impl.BudgetPresenter;
import com.valtefen.zztx.ui.view.IBudgetView;
import com.android.common.activity.AppBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BudgetActivity extends AppBaseActivity implements IBudgetView, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "BudgetActivity";
    private static final String EXTRA_CUSTOMER = "customer";
    private static final String EXTRA_BUDGET_RESULT = "budgetResult";
    private ProgressBar mProgressBar;
    private TextView tvResMsg;

    private IBudgetPresenter mBudgetPresenter;
    private Customer mCustomer;
    private BudgetResult mBudgetResult;
    /**
     * Puts "¥ " in front and groups by thousands with two decimals, so 12345.6 becomes "¥
     * 12,345.60".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("¥ ,##0.00");
    private FrameLayout frameLayout;

    private TabLayout mTabs;
    private ViewPager mPager;
    private Button btnAdjustRecord;
    private TextView tvBudgetTotalMoney, tvBudgetAmount;

    private ArrayList<String> permissions;
    /**
     * Set once in initViews. When false, the total amount view is hidden.
     */
    private boolean hasPermission;

    private BudgetPagerAdapter mAdapter;
    private List<BudgetTabFragment> fragmentList;
    private List<String> titles;
    /**
     * Each holds the last block received of its kind. A later block of the same kind replaces the
     * earlier one here, though each block still gets its own tab.
     */
    private BudgetData regularBudgetData, basicBudgetData, mainMaterialBudgetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_budget);
        // Views are bound before initData starts the request, so the view callbacks that the
        // request may trigger find them set.
        initViews();
        initData();
    }

    /**
     * 初始化界面元素
     */
    private void initViews() {
        permissions = AppPreference.getAppPreference().getUserPermission();
        // The money total is shown only when the user's permission list holds this exact key.
        hasPermission = permissions.contains("WeiXinApp_BudgetView_IsShowMoney");
        frameLayout = (FrameLayout) findViewById(R.id.fl_tab);
        btnAdjustRecord = (Button) findViewById(R.id.btn_adjust_record);
        tvBudgetTotalMoney = (TextView) findViewById(R.id.tv_budget_total_money);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        // Uses the same view id as tvBudgetTotalMoney, so hiding tvBudgetAmount hides the total
        // amount view.
        tvBudgetAmount = (TextView) findViewById(R.id.tv_budget_total_money);
        if (!hasPermission) {
            tvBudgetAmount.setVisibility(View.GONE);
        }
        mPager = (ViewPager) findViewById(R.id.pager);
        mTabs = (TabLayout) findViewById(android.R.id.tabs);
        // Opens the change record list. BudgetChangeActivity loads its own data, so the intent
        // carries no extras.
        btnAdjustRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BudgetActivity.this, BudgetChangeActivity.class);
                BudgetActivity.this.startActivity(intent);
            }
        });

    }

    /**
     * 请求预算列表
     */
    private void initData() {
        // The presenter takes this activity as its view. It and mCustomer must both be set before
        // onRefresh, which reads both.
        mBudgetPresenter = new BudgetPresenter(this);
        mCustomer = AppPreference.getAppPreference().getCustomer();
        onRefresh();
    }


    @Override
    public void handlerLoadBudgetList(BudgetResult result) {
        // Results that arrive while the activity is closing are dropped, so no views are touched.
        if (isFinishing()) {
            return;
        }
        // A null result leaves the screen as it was, with no tabs built.
        if (result != null) {
            BudgetResult bdResult = new BudgetResult();
            ArrayList<BudgetData> bdData = new ArrayList<>();
            bdResult.setBudgetAmount(result.getBudgetAmount());
            bdResult.setBudgetData(bdData);
            // Titles and fragments are rebuilt from scratch for each result and stay
            // index-aligned: the title at position i names the fragment at position i.
            titles = new ArrayList<>();
            fragmentList = new ArrayList<>();
            mBudgetResult = result;
            for (BudgetData bd : result.getBudgetData()) {
                // Blocks are sorted into tabs by contract category number: an empty or null number
                // gives 常规预算, "A003" gives 基装预算, and any other value gives 主材预算. For example,
                // categories null, "A003", "B" yield those three tabs in the server's order.
                if (TextUtils.isEmpty(bd.getContractCategoryNo())) {
                    regularBudgetData = bd;
                    // The fragment receives the block as a JSON string, not as the object itself.
                    fragmentList.add(BudgetTabFragment.newInstance(new Gson().toJson(bd)));
                    titles.add("常规预算");
                } else {
                    if (bd.getContractCategoryNo().equals("A003")) {
                        basicBudgetData = bd;
                        fragmentList.add(BudgetTabFragment.newInstance(new Gson().toJson(bd)));
                        titles.add("基装预算");
                    } else {
                        mainMaterialBudgetData = bd;
                        fragmentList.add(BudgetTabFragment.newInstance(new Gson().toJson(bd)));
                        titles.add("主材预算");
                    }
                }
            }
            tvBudgetAmount.setText(moneyFormat.format(result.getBudgetAmount()));
            // With no blocks, one placeholder tab holding an empty BudgetData keeps the pager from
            // having zero pages.
            if (fragmentList.size() == 0) {
                fragmentList.add(BudgetTabFragment.newInstance(new Gson().toJson(new BudgetData())));
                titles.add("常规预算");
            }
            ImageView iv = (ImageView) findViewById(R.id.iv_indicator);

            mAdapter = new BudgetPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
            mPager.setAdapter(mAdapter);

            //绑定TabLayout
            mTabs.setupWithViewPager(mPager);
            // setupWithViewPager makes one tab per page from getPageTitle, so the adapter must be
            // set first. Fixed mode with fill gravity then splits the width equally between the
            // tabs.
            mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
            mTabs.setTabMode(TabLayout.MODE_FIXED);
            // The tab count decides the indicator handling. Three or two tabs get a page change
            // listener tied to the tabs and the indicator image, while a single tab only gets a
            // white tab background.
            if (fragmentList.size() == 3) {
                mPager.addOnPageChangeListener(new PageChangeListenerOfThree(mTabs, iv));
            } else if (fragmentList.size() == 2) {
                mPager.addOnPageChangeListener(new PageChangeListener(mTabs, iv));
            } else if (fragmentList.size() == 1) {
                frameLayout.setBackgroundResource(R.drawable.bg_tab_white);
            }

        }

    }

    @Override
    public void handlerLoadBudgetListFailed(String resMsg) {
        if (isFinishing()) {
            return;
        }
        // Only a toast is shown; any tabs already built stay in place.
        showShortToast(resMsg);
    }


    /**
     * 显示进度
     *
     * @param show
     */
    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) {
            return;
        }
        // Showing progress hides the response message. Hiding progress leaves that message as it
        // is.
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
            tvResMsg.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRefresh() {
        // Loads the budget list for the stored customer's intent customer id.
        mBudgetPresenter.getBudgetList(mCustomer.getIntentCustomerId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown, then cleared so it cannot
        // be reused.
        mBudgetPresenter.onDestroy();
        mBudgetPresenter = null;
    }

    /**
     * Serves the fragments already built in handlerLoadBudgetList. FragmentPagerAdapter keeps
     * created fragments in the FragmentManager, so getItem is asked for a page only when no
     * fragment for it is held there.
     */
    private class BudgetPagerAdapter extends FragmentPagerAdapter {

        private List<BudgetTabFragment> fragmentList;
        private List<String> titles;

        public BudgetPagerAdapter(FragmentManager fm, List<BudgetTabFragment> fragmentList, List<String> titles) {
            super(fm);
            // Keeps the activity's lists by reference. Both must be the same size, because
            // getCount looks only at fragmentList.
            this.fragmentList = fragmentList;
            this.titles = titles;
        }

        @Override
        public BudgetTabFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
