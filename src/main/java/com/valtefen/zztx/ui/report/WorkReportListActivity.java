/*
 * Hosts four tabs, each a WorkReportListFragment for one report class, built from the TITLES and
 * TYPES arrays by index. The add button opens WorkReportAddActivity in new mode, and any RESULT_OK
 * that comes back refreshes every list fragment currently held by the fragment manager.
 */
package com.valtefen.zztx.ui.report;

import android.os.Bundle;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 工作日志：按全部/日报/周报/月报分页显示，可写新日志；新增或查看返回RESULT_OK时刷新各列表
 */
public class WorkReportListActivity extends AppBaseActivity implements View.OnClickListener {
    private static final int REQUEST_ADD = 1;
    /**
     * TITLES and TYPES are matched by index, so adding a tab needs an entry in both arrays in the
     * same position.
     */
    private static final String[] TITLES = {"全部", "日报", "周报", "月报"};
    private static final int[] TYPES = {WorkReportType.ALL, WorkReportType.DAILY, WorkReportType.WEEKLY, WorkReportType.MONTHLY};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("工作日志");
        setContentView(R.layout.activity_work_report_list);
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(android.R.id.tabs);
        // Keeping every page alive means all four fragments stay in the fragment manager, so the
        // refresh loop in onActivityResult reaches each list.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return WorkReportListFragment.instantiate(TYPES[position]);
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
        tabLayout.setupWithViewPager(viewPager);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Type 1 is the new-report mode of WorkReportAddActivity, and no report is passed.
        startActivityForResult(WorkReportAddActivity.newIntent(this, null, 1), REQUEST_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK, not only REQUEST_ADD, triggers the refresh.
        if (resultCode != RESULT_OK) return;
        FragmentManager fm = getSupportFragmentManager();
        // Only fragments of the list type are refreshed; other fragments the manager holds are
        // skipped.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof WorkReportListFragment) {
                ((WorkReportListFragment) fragment).onRefresh();
            }
        }
    }
}
