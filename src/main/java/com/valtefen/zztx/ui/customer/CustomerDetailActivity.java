package com.valtefen.zztx.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.PaymentBillInfoAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PaymentBillInfo;
import com.valtefen.zztx.presenter.impl.CustomerDetailPresenter;
import com.valtefen.zztx.ui.view.customer.IPaymentBillInfoVIew;
import com.android.common.activity.AppBaseActivity;
import com.android.common.fragment.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 客户详情：基本信息、合同、收款、付款四个页签。资源客户(没有意向客户 id)只有基本信息。
 */
public class CustomerDetailActivity extends AppBaseActivity {

    private static final String EXTRA_CUSTOMER = "customer";
    private static final String EXTRA_FROM_CUSTOMER_MANAGE = "isFromCusManage";
    private static final String[] TITLES = {"基本信息", "合同信息", "收款信息", "付款信息"};

    public static void startActivity(Context context, Customer customer) {
        startActivity(context, customer, false);
    }

    /**
     * @param isFromCusManage 由客户管理打开，交给基本信息页
     */
    public static void startActivity(Context context, Customer customer, boolean isFromCusManage) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        intent.putExtra(EXTRA_FROM_CUSTOMER_MANAGE, isFromCusManage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_customer_detail);
        setTitle("客户详情");
        final Customer customer = getIntent().getParcelableExtra(EXTRA_CUSTOMER);
        final boolean isFromCusManage = getIntent().getBooleanExtra(EXTRA_FROM_CUSTOMER_MANAGE, false);
        final int count = customer.getIntentCustomerId() > 0 ? TITLES.length : 1;

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(count);
        // 各页在可见时才加载(setUserVisibleHint)
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return ContractContainerFragment.newInstance(customer);
                    case 2:
                        return ReceiptBillInfoFragment.newInstance(customer);
                    case 3:
                        return PaymentBillInfoFragment.newInstance(customer);
                    default:
                        return CustomerBasicInfoFragment.newInstance(customer, isFromCusManage);
                }
            }

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 客户付款单据
     */
    public static class PaymentBillInfoFragment extends BaseFragment implements IPaymentBillInfoVIew,
            SwipeRefreshLayout.OnRefreshListener {

        private Customer mCustomer;
        private View mRootView;
        private RecyclerView mRecyclerView;
        private TextView tvResMsg;
        private ProgressBar mProgressBar;
        private SwipeRefreshLayout mRefreshLayout;
        private CustomerDetailPresenter mPresenter;
        private boolean isLoaded = false;

        public static PaymentBillInfoFragment newInstance(Customer customer) {
            Bundle args = new Bundle();
            args.putParcelable(EXTRA_CUSTOMER, customer);
            PaymentBillInfoFragment fragment = new PaymentBillInfoFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mCustomer = getArguments().getParcelable(EXTRA_CUSTOMER);
            mPresenter = new CustomerDetailPresenter(this);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (mRootView == null) {
                mRootView = inflater.inflate(R.layout.fragment_receipt_bill_info, container, false);
                mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.list);
                tvResMsg = (TextView) mRootView.findViewById(R.id.tv_response_message);
                mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_view);
                mRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refresh_layout);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRefreshLayout.setOnRefreshListener(this);
                loadOnce();
            } else if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            loadOnce();
        }

        /**
         * 视图已建立且页面可见时只自动加载一次，之后由下拉刷新加载
         */
        private void loadOnce() {
            if (mRootView != null && getUserVisibleHint() && !isLoaded) {
                isLoaded = true;
                onRefresh();
            }
        }

        @Override
        public void onRefresh() {
            mPresenter.getCustomerPaymentBillInfo(mCustomer.getIntentCustomerId());
        }

        @Override
        public void handlerLoadCustomerPaymentBillInfo(ArrayList<PaymentBillInfo> list) {
            if (getActivity() == null) return;
            mRecyclerView.setAdapter(new PaymentBillInfoAdapter(getActivity(), list));
            showResMsg(list == null || list.isEmpty() ? getString(R.string.toast_empty_data) : null);
        }

        @Override
        public void handlerLoadFailed(String msg) {
            if (getActivity() == null) return;
            showResMsg(msg);
        }

        private void showResMsg(String msg) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(msg == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public void showProgress(boolean isShow) {
            if (getActivity() == null) return;
            if (!isShow) mRefreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(isShow && !mRefreshLayout.isRefreshing() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onDestroy() {
            mPresenter.onDestroy();
            super.onDestroy();
        }
    }
}
