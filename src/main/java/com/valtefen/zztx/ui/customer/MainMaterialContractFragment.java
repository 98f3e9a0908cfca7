/*
 * Shows the main-material contract of one customer, passed in as a Parcelable argument. On first
 * view creation the binding is inflated, the presenter is built and the contract is requested by
 * the customer's intent id. The presenter replies through the success and failure callbacks, which
 * fill the text fields or show a message in place of the content, and a swipe-to-refresh makes the
 * same request again.
 */
package com.valtefen.zztx.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.FragmentMainMaterialContractBinding;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainMaterialContractBean;
import com.valtefen.zztx.ui.customer.presenter.IMainMaterialContractView;
import com.valtefen.zztx.ui.customer.presenter.MainMaterialContractPresenter;
import com.android.common.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 主材合同信息
 */
public class MainMaterialContractFragment extends BaseFragment implements IMainMaterialContractView, SwipeRefreshLayout.OnRefreshListener {
    private static final String KEY_CUSTOMER = "customer";

    private MainMaterialContractPresenter mPresenter;
    private Customer mCustomer;

    /**
     * Formats the sign date as year-month-day, for example 2024-03-05.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Adds a currency prefix, thousands groups and two decimals, for example 12345.6 becomes "¥
     * 12,345.60".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("¥ ,##0.00");

    private FragmentMainMaterialContractBinding binding;


    /**
     * The customer travels in the argument bundle, so initData can read it again after the
     * fragment is recreated.
     */
    public static MainMaterialContractFragment newInstance(Customer customer) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_CUSTOMER, customer);

        MainMaterialContractFragment fragment = new MainMaterialContractFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding is kept across view recreation, so inflation and the first load run only
        // once and the views already filled are reused.
        if (binding == null) {
            // Inflated with no parent and not attached; the caller attaches the returned root.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_material_contract, null, false);
            initView();
            initData();
        }

        return binding.getRoot();
    }

    private void initView() {

        binding.refreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        mPresenter = new MainMaterialContractPresenter(this);
        mCustomer = getArguments().getParcelable(KEY_CUSTOMER);

        // Without a customer no request is made and the screen stays as inflated until a refresh.
        if (mCustomer != null)
            mPresenter.getContractInfo(mCustomer.getIntentCustomerId());
    }

    @Override
    public void handlerGetContractSuccess(MainMaterialContractBean contractInfo) {

        // A successful reply with no contract is treated as empty data: a placeholder text is
        // shown and the content is hidden.
        if (contractInfo == null) {
            binding.layoutLoading.tvResponseMessage.setVisibility(View.VISIBLE);
            binding.layoutLoading.tvResponseMessage.setText("空空如也");
            binding.contentView.setVisibility(View.GONE);
        } else {
            binding.contentView.setVisibility(View.VISIBLE);
            binding.layoutLoading.tvResponseMessage.setVisibility(View.GONE);

            binding.tvContractNum.setText(contractInfo.getFormContractNo());
            // A missing sign date becomes an empty string, since the date format is not given
            // null.
            binding.tvContractSignDate.setText(contractInfo.getContractSignDate() == null ? "" : sdf.format(contractInfo.getContractSignDate()));
            binding.tvContractDiscountAmount.setText(moneyFormat.format(contractInfo.getContractDiscountAmount()));
            binding.tvContractSignAmount.setText(moneyFormat.format(contractInfo.getContractSignAmount()));
            binding.tvContractBudgetAmount.setText(moneyFormat.format(contractInfo.getContractBudgetAmount()));
            binding.tvContractDiscountContent.setText(contractInfo.getContractDiscountContent());
            binding.tvRemark.setText(contractInfo.getRemark());
        }
    }

    @Override
    public void handlerGetContractFailed(String msg) {

        binding.layoutLoading.tvResponseMessage.setVisibility(View.VISIBLE);
        binding.layoutLoading.tvResponseMessage.setText(msg);
        binding.contentView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        // Skips spinner updates once the fragment is no longer attached to an activity.
        if (getActivity() == null)
            return;
        if (show) {
            binding.refreshLayout.setRefreshing(true);
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {

        // Without a presenter or customer there is nothing to reload, so the placeholder is shown,
        // the whole refresh layout is hidden and its spinner is stopped.
        if (mPresenter != null && mCustomer != null) {
            mPresenter.getContractInfo(mCustomer.getIntentCustomerId());
        } else {
            binding.layoutLoading.tvResponseMessage.setText("空空如也");
            binding.layoutLoading.tvResponseMessage.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
            binding.refreshLayout.setRefreshing(false);
        }
    }
}
