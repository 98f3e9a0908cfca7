/*
 * Shows the rectification audit screen as two tabs, waiting for audit and already audited, in a
 * ViewPager linked to a TabLayout. TabAdapter creates one RectificationAuditFragment per position
 * with the matching AuditState value and caches it by position. A PageChangeListener, given the
 * tabs and an indicator image, follows page changes.
 */
package com.valtefen.zztx.ui.rectificationAudit.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.listener.PageChangeListener;
import com.valtefen.zztx.ui.rectificationAudit.fragment.RectificationAuditFragment;
import com.android.common.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 整改审核页面
 */
public class RectificationAuditActivity extends BaseActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        // This layout must contain the tabs, iv_indicator and view_pager ids looked up in
        // initViews.
        setContentView(R.layout.activity_project_dispatch);
        initViews();
    }

    private void initViews() {
        mTabLayout = (TabLayout) findViewById(android.R.id.tabs);
        ImageView imageView = findViewById(R.id.iv_indicator);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mAdapter = new TabAdapter(getSupportFragmentManager());
        // The tab labels come from TabAdapter.getPageTitle once the pager and the tabs are linked
        // below.
        mViewPager.setAdapter(mAdapter);

        //设置ViewPager控件和TabLayout控件关联
        mTabLayout.setupWithViewPager(mViewPager);
        //设置TabLayout控件的模式，即TAB项的分布方式
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        //设置Tab的排列模式包括，居中排列和滚动排列。
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The listener gets both the tab row and the indicator image so it can act on each page
        // change.
        mViewPager.addOnPageChangeListener(new PageChangeListener(mTabLayout, imageView));

    }

    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A cache keyed by pager position, sized for the two pages that getCount reports.
         */
        private SparseArray<RectificationAuditFragment> fragmentList = new SparseArray<RectificationAuditFragment>(2);

        @Override
        public Fragment getItem(int position) {
            RectificationAuditFragment fragment = fragmentList.get(position);
            // A position other than 0 or 1 leaves fragment null, and that null is cached and
            // returned.
            if (fragment==null){
                switch(position){
                    case 0:
                      // For example, position 0 creates a fragment with STATE_WAITING_AUDIT (0),
                      // and position 1 creates one with STATE_AREADY_AUDIT (1).
                      fragment= RectificationAuditFragment.newInstance(AuditState.STATE_WAITING_AUDIT);
                        break;
                    case 1:
                       fragment= RectificationAuditFragment.newInstance(AuditState.STATE_AREADY_AUDIT);
                        break;
                    default:
                        break;
                }
                fragmentList.put(position,fragment);
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles follow the same position order as the fragments in getItem.
            switch (position) {
                case 0:
                    return "待审核";
                case 1:
                    return "已审核";
            }
            return super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            // Must match the cases handled in getItem and getPageTitle.
            return 2;
        }
    }
}
