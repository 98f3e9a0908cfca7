/*
 * Hosts the internal-evaluation screen: a TabLayout bound to a ViewPager with two pages, each an
 * EvaluateCustomerListFragment. The order of TITLES fixes which list each page shows.
 */
package com.valtefen.zztx.ui.evaluate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 内部评价：未评价、已评价两个客户列表页签。
 */
public class EvaluateCustomerListActivity extends AppBaseActivity {

    private static final String[] TITLES = {"未评价", "已评价"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_customer_detail);
        setTitle("内部评价");
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // off-screen page stays at most started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives the not-yet-evaluated list and position 1 the evaluated one,
                // matching the order of TITLES.
                return EvaluateCustomerListFragment.newInstance(position == 1);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
