/*
 * Hosts two fixed tabs of dispatch records: the first holds records not yet dispatched and the
 * second holds dispatched ones, each shown by a ProjectDispatchListFragment built for that state.
 * TabAdapter caches the fragments by position so refresh can reach the second tab, which the
 * not-dispatched tab calls after a successful dispatch. An int extra named dispathItem equal to 1
 * opens the screen on the second tab; any other value opens the first.
 */
package com.valtefen.zztx.ui.dispatch;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.listener.PageChangeListener;
import com.android.common.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class DispatchListActivity extends BaseActivity {
    private static final String TAG = "DispatchListActivity";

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
        ImageView ivIndicator = (ImageView) findViewById(R.id.iv_indicator);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mAdapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.addOnPageChangeListener(new PageChangeListener(mTabLayout, ivIndicator));
        int item = getIntent().getIntExtra("dispathItem", 0);
        if (item == 1) {
            mViewPager.setCurrentItem(1);
        }

    }

    /**
     * Reloads the dispatched tab. If that fragment has not been created yet, getItem builds a
     * fresh one whose onRefresh returns at once, because its presenter is only set in onCreate.
     */
    public void refresh() {
        if (mAdapter != null) {
            ProjectDispatchListFragment fragment = mAdapter.getItem(1);
            fragment.onRefresh();
        }
    }

    class TabAdapter extends FragmentPagerAdapter {
        /**
         * Cache from position to fragment, sized for the two tabs.
         */
        private SparseArray<ProjectDispatchListFragment> fragments;


        public TabAdapter(FragmentManager fm) {
            super(fm);
            fragments = new SparseArray<>(2);
        }

        @Override
        public ProjectDispatchListFragment getItem(int position) {
            ProjectDispatchListFragment fragment = fragments.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        fragment = ProjectDispatchListFragment.newInstance(DispatchState.STATE_NOT_DISPATCHED);
                        break;
                    case 1:
                        fragment = ProjectDispatchListFragment.newInstance(DispatchState.STATE_DISPATCHED);
                        break;
                    default:
                        break;
                }
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof ProjectDispatchListFragment) {
                fragments.put(position, (ProjectDispatchListFragment) item);
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return "待派";
                case 1:
                    return "已派";
            }
            return super.getPageTitle(position);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
