package com.valtefen.zztx.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.FragmentDesignContractBinding;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.DesignContractBean;
import com.valtefen.zztx.ui.customer.presenter.DesignContractPresenter;
import com.valtefen.zztx.ui.customer.presenter.IDesignContractView;
import com.android.common.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 设计合同信息
 */
public class DesignContractFragment extends BaseFragment implements IDesignContractView, SwipeRefreshLayout.OnRefreshListener {
    private static final String KEY_CUSTOMER = "customer";

    private DesignContractPresenter mPresenter;
    private Customer mCustomer;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private DecimalFormat moneyFormat = new DecimalFormat("¥ ,##0.00");
    private FragmentDesignContractBinding binding;
    private SwipeRefreshLayout refreshLayout;
    private View contentView;
    private TextView tvResponseMessage;

    public static DesignContractFragment newInstance(Customer customer) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_CUSTOMER, customer);
        DesignContractFragment fragment = new DesignContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_design_contract, null, false);
            View root = binding.getRoot();
            refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh_layout);
            contentView = root.findViewById(R.id.content_view);
            tvResponseMessage = (TextView) root.findViewById(R.id.tv_response_message);
            refreshLayout.setOnRefreshListener(this);
            mPresenter = new DesignContractPresenter(this);
            mCustomer = getArguments().getParcelable(KEY_CUSTOMER);
            onRefresh();
        }
        return binding.getRoot();
    }

    private String formatDate(Date date) {
        return date == null ? "" : sdf.format(date);
    }

    @Override
    public void handlerGetContractSuccess(DesignContractBean data) {
        if (getActivity() == null) return;
        if (data == null) {
            handlerGetContractFailed("空空如也");
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        tvResponseMessage.setVisibility(View.GONE);
        View root = binding.getRoot();
        ((TextView) root.findViewById(R.id.tv_contract_num)).setText(data.getDesignContractNo());
        ((TextView) root.findViewById(R.id.tv_contract_sign_date)).setText(formatDate(data.getContractDate()));
        // 设计费即合同金额
        ((TextView) root.findViewById(R.id.tv_contract_sign_amount)).setText(moneyFormat.format(data.getDesignCharge()));
        ((TextView) root.findViewById(R.id.tv_remark)).setText(data.getRemark());
    }

    @Override
    public void handlerGetContractFailed(String msg) {
        if (getActivity() == null) return;
        tvResponseMessage.setVisibility(View.VISIBLE);
        tvResponseMessage.setText(msg);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (getActivity() == null) return;
        refreshLayout.setRefreshing(isShow);
    }

    @Override
    public void onRefresh() {
        if (mCustomer != null) {
            mPresenter.getDesignContractInfo(mCustomer.getIntentCustomerId());
        } else {
            refreshLayout.setRefreshing(false);
            handlerGetContractFailed("空空如也");
        }
    }
}
