/*
 * Shows one budget change in two tabs, each a BudgetChangeDetailNewFragment for the same change
 * id. A caller builds the launch intent with newIntent, which stores the parcelable bean. onCreate
 * inflates the layout and finds the views. initData then reads the bean back, sets the title to
 * its bill number and wires a two-page adapter to the pager and the tab strip. The adapter creates
 * each page's fragment lazily from mBCNBean, so the bean has to be read before the pager asks for
 * its pages.
 */
package com.valtefen.zztx.ui.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetChangeNewBean;
import com.android.common.activity.AppBaseActivity;
import com.android.common.widget.BaseViewPager;
import com.google.android.material.tabs.TabLayout;

public class BudgetChangeDetailNewActivity extends AppBaseActivity {

    /**
     * Extra key shared by newIntent and initData; both must use the same string or the bean comes
     * back null.
     */
    private static final String KEY_BUDGET_CHANGE_NEW_BEAN = "budget_change_bean";
    private TabLayout tabLayout;
    private BaseViewPager viewPager;
    private TabPagerAdapter mAdapter;
    private BudgetChangeNewBean mBCNBean;

    public static Intent newIntent(Context context, BudgetChangeNewBean bean) {
        Intent intent = new Intent(context, BudgetChangeDetailNewActivity.class);
        intent.putExtra(KEY_BUDGET_CHANGE_NEW_BEAN, bean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_budget_change_detail_new);
        // initView has to run first, because initData uses tabLayout and viewPager, which stay
        // null until they are found.
        initView();
        initData();
    }

    private void initData() {
        // A missing extra leaves mBCNBean null, and the title is then left unchanged.
        mBCNBean = getIntent().getParcelableExtra(KEY_BUDGET_CHANGE_NEW_BEAN);
        if (mBCNBean != null) {
            setTitle(mBCNBean.getBillNo());
        }
        mAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // There are only two pages, so a limit of 2 keeps both fragments alive and switching tabs
        // does not recreate either page.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager builds one tab per adapter page and titles each tab from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (BaseViewPager) findViewById(R.id.view_pager);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Cache of created fragments keyed by page index, sized for the two pages.
         */
        private SparseArray<BudgetChangeDetailNewFragment> data;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            data = new SparseArray<>(2);
        }

        @Override
        public Fragment getItem(int position) {
            // The page position is passed as the fragment's state: position 0 passes state 0 and
            // position 1 passes state 1. The fragment uses that state to choose which detail rows
            // it shows.
            BudgetChangeDetailNewFragment fragment = data.get(position);
            if (fragment == null) {
                fragment = BudgetChangeDetailNewFragment.newFragment(position, mBCNBean.getBudChgId());
                data.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 1 gets the second title; any other position, including 0, falls to the
            // default title.
            switch (position) {
                case 1:
                    return "费用项";
                default:
                    return "材料及定额";
            }
        }
    }
}
