/*
 * Hosts three contract tabs for one customer in a ViewPager linked to a TabLayout: design,
 * construction and main material contracts. newInstance stores the customer in the arguments;
 * onCreateView builds the view once and wires the pager, tabs and an indicator listener. The inner
 * TabAdapter creates each tab's fragment with that customer on first request and caches it by
 * position.
 */
package com.valtefen.zztx.ui.customer;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.listener.PageChangeListenerForContract;
import com.android.common.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ContractContainerFragment extends BaseFragment {
    private static final String KEY_CUSTOMER = "customer";
    private ProgressBar mProgressBar;
    private TextView tvResMsg;
    private ViewPager mPager;
    private TabLayout mTablayout;
    private ImageView ivIndicatior;
    private TabAdapter mAdapter;
    /**
     * Cached root view; while it exists, onCreateView returns it as is and skips initView and
     * initData.
     */
    private View mRootView;//根布局
    private Customer mCustomer;
    /**
     * Loaded in initView but not read anywhere else in this class.
     */
    private ArrayList<String> permissions;//用户权限
    /**
     * Tab titles; their count of three sets getCount, and each index must match a case in
     * TabAdapter.getItem.
     */
    private String[] titles = new String[]{"设计合同", "施工合同", "主材合同"};

    public static ContractContainerFragment newInstance(Customer customer) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_CUSTOMER, customer);
        ContractContainerFragment fragment = new ContractContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);//父类方法
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_contract_container, container, false);
            initView();
            initData();
        }
        return mRootView;
    }

    private void initView() {
        permissions = AppPreference.getAppPreference().getUserPermission();
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_view);
        tvResMsg = (TextView) mRootView.findViewById(R.id.tv_response_message);
        mPager = (ViewPager) mRootView.findViewById(R.id.pager);
        mTablayout = (TabLayout) mRootView.findViewById(android.R.id.tabs);
        ivIndicatior = (ImageView) mRootView.findViewById(R.id.iv_indicator);
    }

    private void initData() {
        // The customer must be read before the adapter is attached, because getItem passes it to
        // every tab fragment.
        mCustomer = getArguments().getParcelable(KEY_CUSTOMER);
        //设置Viewpager适配器
        mAdapter = new TabAdapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        // Opens on index 1, the construction contract tab, rather than the first tab.
        mPager.setCurrentItem(1);
        //关联TabLayout与Viewpager
        mTablayout.setupWithViewPager(mPager);
        mTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        // 监听切换页面的动作
        mPager.addOnPageChangeListener(new PageChangeListenerForContract(mTablayout,ivIndicatior));
    }

    /**
     * Viewpager+Fragment tab适配器
     */
    private class TabAdapter extends FragmentPagerAdapter {
        /**
         * Fragments cached by tab position so that repeated getItem calls for one position return
         * the same instance.
         */
        SparseArray<Fragment> mData = null;

        public TabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            mData = new SparseArray<>(titles.length);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mData.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        fragment = DesignContractFragment.newInstance(mCustomer);
                        break;
                    case 1:
                        fragment = ContractInfoFragment.newInstance(mCustomer);
                        break;
                    case 2:
                        fragment = MainMaterialContractFragment.newInstance(mCustomer);
                        break;
                }
                mData.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
