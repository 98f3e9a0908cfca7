/*
 * Shows the project rectification lists as two swipeable pages, pending and rectified, under fixed
 * full-width tabs. onCreate sets the layout and then wires the views: the ViewPager gets a
 * TabAdapter, the TabLayout is bound to the pager, and a PageChangeListener receives both the tab
 * layout and the indicator image for page changes. Each page is a ProjRectificationFragment
 * created with the rectification state for its position.
 */
package com.valtefen.zztx.ui.rectification;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.listener.PageChangeListener;
import com.android.common.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 项目整改（待整改和已整改列表）
 */
public class ProjRectificationActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_project_dispatch);
        initViews();
    }

    private void initViews() {
        mTabLayout = (TabLayout) findViewById(android.R.id.tabs);
        ImageView iv_indicator = (ImageView) findViewById(R.id.iv_indicator);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mAdapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Binding must follow setAdapter, because the tabs are built from the adapter's page count
        // and page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.addOnPageChangeListener(new PageChangeListener(mTabLayout, iv_indicator));
    }

    class TabAdapter extends FragmentPagerAdapter {
        /**
         * Keyed by page position, so each position builds its fragment once and later getItem
         * calls return that same instance.
         */
        private SparseArray<ProjRectificationFragment> fragmentList;

        public TabAdapter(FragmentManager fm) {
            super(fm);
            fragmentList = new SparseArray<>(2);
        }

        @Override
        public Fragment getItem(int position) {
            ProjRectificationFragment fragment = fragmentList.get(position);
            if (fragment == null) {
                // getCount returns 2, so position is 0 (pending, STATE_NOT_RECTIFICATION) or 1
                // (rectified, STATE_RECTIFICATION).
                switch (position) {
                    case 0:
                        fragment = ProjRectificationFragment.newInstance(RectificationState.STATE_NOT_RECTIFICATION);
                        break;
                    case 1:
                        fragment = ProjRectificationFragment.newInstance(RectificationState.STATE_RECTIFICATION);
                        break;
                }
                fragmentList.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles 待整改 and 已整改 line up with the states given to the fragments at positions 0
            // and 1.
            switch (position) {
                case 0:
                    return "待整改";
                case 1:
                    return "已整改";
                default:
                    return super.getPageTitle(position);
            }
        }
    }
}
