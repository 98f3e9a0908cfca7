/*
 * Hosts three tabbed complaint lists in a ViewPager linked to a TabLayout. The inner adapter
 * creates one MyComplainListFragment per position, with status 1, 2 or 4, and keeps each one by
 * position. The fragments open detail screens through this activity with request code 1. When such
 * a screen returns RESULT_OK, onActivityResult reloads every tab that has a view.
 */
package com.valtefen.zztx.ui.complain;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.listener.PageChangeListenerOfThree;
import com.android.common.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的投诉页面，按状态分三页显示投诉列表
 */
public class MyComplainActivity extends BaseActivity{
    private static final String TAG = "MyComplainActivity";
    private ViewPager mPager;

    private CustomerListAdapter mAdapter;

    private TabLayout mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        // The layout is set after setDisplayHomeAsUpEnabled; initViews then finds the pager and
        // tabs in that layout.
        setContentView(R.layout.activity_my_complain);

        initViews();
    }

    private void initViews() {
        mPager = (ViewPager) findViewById(R.id.pager);
        ImageView imageView = (ImageView) findViewById(R.id.iv_indicator);

        mAdapter = new CustomerListAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);

        mTabs = (TabLayout) findViewById(android.R.id.tabs);
        // setupWithViewPager takes its tab titles from the adapter's getPageTitle, so the adapter
        // must be set on the pager first.
        mTabs.setupWithViewPager(mPager);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabs.setTabMode(TabLayout.MODE_FIXED);

        // Besides the tab link set up above, page changes are also reported to this listener,
        // which is the only holder of the indicator image.
        PageChangeListenerOfThree pageChangeListener = new PageChangeListenerOfThree(mTabs, imageView);
        mPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult");
        //ICOM 当从新意图返回某一个列表，所有列表重新加载一次
        if (resultCode == RESULT_OK && requestCode ==1){
            if (mAdapter != null){
                // fragmentList holds the fragment shown for each position, so every tab with a view
                // refreshes after a successful return; the others load fresh when first shown.
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    MyComplainListFragment fragment = mAdapter.fragmentList.get(i);
                    if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
                        fragment.reLoad();
                    }
                }
            }
        }
    }



    private class CustomerListAdapter extends FragmentPagerAdapter {

        /**
         * Position-to-fragment map that onActivityResult reads; getItem fills it and
         * instantiateItem overwrites it with the fragment actually attached.
         */
        private SparseArray<MyComplainListFragment> fragmentList;

        public CustomerListAdapter(FragmentManager fm) {
            super(fm);

            fragmentList = new SparseArray<>();
        }

        @Override
        public MyComplainListFragment getItem(int position) {
            // A cached fragment is returned as is, so each position gets only one fragment per
            // adapter.
            MyComplainListFragment fragment = fragmentList.get(position);

            if (fragment == null) {
                switch (position) {
                    case 0:
                        // Positions map to statuses as follows: 0 gives 1, 1 gives 2, and any
                        // other position (here 2) gives 4, matching the tab titles below.
                        fragment = MyComplainListFragment.newInstance(1);
                        fragmentList.put(position, fragment);
                        break;
                    case 1:
                        fragment = MyComplainListFragment.newInstance(2);
                        fragmentList.put(position, fragment);
                        break;
                    default:
                        fragment = MyComplainListFragment.newInstance(4);
                        fragmentList.put(position, fragment);
                        break;
                }
            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager can return an earlier fragment without calling
            // getItem; storing the returned instance keeps fragmentList pointing at the fragment
            // on screen.
            MyComplainListFragment fragment = (MyComplainListFragment) super.instantiateItem(container, position);
            fragmentList.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title = "";

            switch (position) {
                case 0:
                    title = "待反馈";
                    break;
                case 1:
                    title = "已反馈";
                    break;
                case 2:
                    title = "已结束";
                    break;
                default:
                    // Only positions beyond 2 reach this case, and getCount limits the pager to
                    // three.
                    title = super.getPageTitle(position);
                    break;
            }

            return title;
        }

        @Override
        public int getCount() {
            // The fixed count must match the three cases in getItem and getPageTitle.
            return 3;
        }
    }
}
