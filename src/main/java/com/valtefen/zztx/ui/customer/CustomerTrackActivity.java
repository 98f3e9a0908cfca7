package com.valtefen.zztx.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures;
import com.android.common.activity.AppBaseActivity;
import com.android.common.widget.BaseViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * 客户跟踪：每个客户状态(草稿箱、意向、设计、工程、售后)一个 CustomerListFragment 页签，页签第一次选中时加载。
 * 列表页从本页的 Intent 读取 "main_item"，搜索页同样带上 "main_item"。
 */
public class CustomerTrackActivity extends AppBaseActivity implements View.OnClickListener {

    private String[] titles;
    private TabAdapter mAdapter;
    private MainFeatures.GroupItem mainItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_customer_manager);
        mainItem = getIntent().getParcelableExtra("main_item");
        if (mainItem != null) {
            setTitle(mainItem.getName());
        }
        titles = getResources().getStringArray(R.array.customer_type);
        BaseViewPager viewPager = (BaseViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(android.R.id.tabs);
        mAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mAdapter.getItem(position).loadData();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, SearchCustomerTrackActivity.class)
                .putExtra("main_item", mainItem));
    }

    private class TabAdapter extends FragmentPagerAdapter {

        private SparseArray<CustomerListFragment> data = new SparseArray<>(5);

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CustomerListFragment getItem(int position) {
            CustomerListFragment fragment = data.get(position);
            if (fragment == null) {
                // 页签位置减一即客户状态：-1 草稿箱(自行加载)、0 意向、1 设计、2 工程、3 售后
                fragment = CustomerListFragment.instantiate(position - 1);
                data.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CustomerListFragment fragment = (CustomerListFragment) super.instantiateItem(container, position);
            data.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
