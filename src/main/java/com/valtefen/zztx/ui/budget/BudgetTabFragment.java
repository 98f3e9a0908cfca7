/*
 * Hosts two tabs, each a BudgetFragment built from the same budget JSON: "全部项" (all items, type 0)
 * and "变更项" (changed items, type 1). initData connects TabPagerAdapter to the ViewPager through
 * the child fragment manager, because the pages are nested fragments, and links the TabLayout to
 * it.
 */
package com.valtefen.zztx.ui.budget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.android.common.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class BudgetTabFragment extends BaseFragment {

    private static final String BUDGET_DATA = "budget_data";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String budgetData;
    private TabPagerAdapter mAdapter;
    private View mView;

    public static BudgetTabFragment newInstance(String budgetData) {
        BudgetTabFragment budgetTabFragment = new BudgetTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUDGET_DATA, budgetData);
        budgetTabFragment.setArguments(bundle);
        return budgetTabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the root's layout_ attributes from the XML are not applied against any
        // container.
        mView = inflater.inflate(R.layout.activity_budget_change_detail_new, null, false);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        tabLayout = mView.findViewById(R.id.tabLayout);
        viewPager = mView.findViewById(R.id.view_pager);

    }

    private void initData() {
        // The arguments are set by newInstance, which this code expects the fragment to be created
        // through.
        budgetData = getArguments().getString(BUDGET_DATA);
        mAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // A limit of 2 covers both pages, so neither tab's fragment is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * getCount returns 2, so the pager asks only for positions 0 and 1 and the null return is
         * not reached.
         */
        @Override
        public BudgetFragment getItem(int position) {
            switch (position) {
                case 0:
                    return BudgetFragment.newInstance(0, budgetData);

                case 1:
                    return BudgetFragment.newInstance(1, budgetData);
            }
            return null;

        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Position 1 is the changed-items tab; every other position gets the all-items title.
         */
        @Override
        public CharSequence getPageTitle(int position) {

            if (position == 1) {
                return ("变更项");
            } else {
                return ("全部项");
            }

        }

    }

}
