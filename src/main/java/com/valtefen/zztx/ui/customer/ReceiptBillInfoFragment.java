/*
 * Shows a customer's receipt details in a pull-to-refresh list and loads them from the presenter
 * only once the page has a view and is visible to the user. newInstance puts the Customer into the
 * arguments, and onCreate reads it back and builds the presenter. onCreateView inflates the layout
 * only once and reuses it after that. Both onCreateView and setUserVisibleHint go through
 * initData, which starts the first load a single time. The presenter answers through
 * handlerLoadCustomerReceiptBillInfo, handlerLoadFailed and showProgress, which fill one flat
 * adapter list and switch the message view between shown and hidden.
 */
package com.valtefen.zztx.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.ReceiptBillInfoAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.ReceiptBill;
import com.valtefen.zztx.entity.ReceiptData;
import com.valtefen.zztx.presenter.i.ICustomerDetailPresenter;
import com.valtefen.zztx.presenter.impl.CustomerDetailPresenter;
import com.valtefen.zztx.ui.view.customer.IReceiptBillInfoView;
import com.android.common.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 客户收款明细
 */
public class ReceiptBillInfoFragment extends BaseFragment implements IReceiptBillInfoView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Key shared by newInstance and onCreate for passing the Customer through the fragment
     * arguments.
     */
    public static final String ARGS_CUSTOMER = "customer";
    private static final String ARGS_DATA = "data";
    private static final String TAG = "ReceiptBillInfoFragment";

    /**
     * Set true only when the view is first created and cleared by initData just before the first
     * refresh, so the automatic load runs at most once. setUserVisibleHint can fire before
     * onCreateView while this is still false, so in that case the load waits for the view.
     */
    private boolean isAllowLoadData = false;

    private Customer mCustomer;

    private View mRootView;
    private RecyclerView mRecyclerView;
    private TextView tvResMsg;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mRefreshLayout;
    private ReceiptBillInfoAdapter mAdapter;

    private ICustomerDetailPresenter mPresenter;

    /**
     * The fragment must be created here, because onCreate reads the customer from getArguments()
     * with no null check.
     */
    public static ReceiptBillInfoFragment newInstance(Customer customer) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_CUSTOMER, customer);
        ReceiptBillInfoFragment fragment = new ReceiptBillInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view and reports back through the
        // IReceiptBillInfoView callbacks.
        mPresenter = new CustomerDetailPresenter(this);
        mCustomer = getArguments().getParcelable(ARGS_CUSTOMER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is kept across view re-creation so that the list and adapter survive. On
        // later calls it is detached from its old parent, because a view can have only one parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_receipt_bill_info, container, false);
            initViews();
            // The load is allowed only now, because initData uses mRefreshLayout, which exists
            // only after initViews.
            isAllowLoadData = true;
            initData();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, but initData goes on only if the view is ready and the
        // one-time flag is still set.
        initData();
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.list);
        tvResMsg = (TextView) mRootView.findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refresh_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        // Installs an empty adapter before any data arrives, so later loads reuse it.
        setAdapter(null);
    }

    private void initData() {
        // 已预加载过数据
        if (!isAllowLoadData || !getUserVisibleHint()) {
            return;
        }
        isAllowLoadData = false;
        // post defers the refresh until the refresh layout has been attached and laid out.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    /**
     * The message and error icon appear only while the list is empty. Once rows exist, the message
     * view is cleared and hidden, so a later failure does not cover loaded data.
     */
    private void showResMsg(String message) {
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            tvResMsg.setText(message);
            tvResMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_data_error, 0, 0);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the adapter, and later calls replace its contents in place. The
     * RecyclerView gets the adapter only once. Every later call updates the message view to match
     * the new contents.
     */
    private void setAdapter(ArrayList<Object> data) {
        if (mAdapter == null) {
            mAdapter = new ReceiptBillInfoAdapter(getActivity(), data);
        } else {
            mAdapter.clear();
            mAdapter.addAll(data);
        }
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        } else {
            showResMsg(getString(R.string.toast_empty_data));
        }
    }

    @Override
    public void handlerLoadCustomerReceiptBillInfo(ReceiptData data) {
        // With no activity the fragment is detached, so results that arrive late are dropped.
        if (getActivity() == null) {
            return;
        }
        if (data == null) {
            showResMsg("空空如也！");
        } else {
            ArrayList<Object> objects = new ArrayList<>();
            objects.addAll(data.getReceiptDetail());
            for (int i = 0; i < data.getReceiptBill().size(); i++) {
                objects.add("收款单明细");
                objects.add(data.getReceiptBill().get(i));
                objects.addAll(data.getReceiptBill().get(i).getDetail());
            }
            setAdapter(objects);
        }
    }

    @Override
    public void handlerLoadFailed(String messgae) {
        if (getActivity() == null) {
            return;
        }
        showResMsg(messgae);
        // When rows are already on screen the message view stays hidden, so the error is shown as
        // a snackbar as well.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            getBaseActivity().showSnackbar(mRootView, messgae, Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            tvResMsg.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(true);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null && mCustomer != null) {
            // Customers in the draft state send no request; the empty message is shown and the
            // spinner is stopped at once.
            if (mCustomer.getCustomerState() == CustomerState.STATE_DRAFT) {
                showResMsg(getString(R.string.toast_empty_data));
                mRefreshLayout.setRefreshing(false);
            } else {
                mPresenter.getCustomerReceiptBillInfo(mCustomer.getIntentCustomerId());
            }
        }
    }

    @Override
    public void onDetach() {
        // The presenter is released on detach so it stops calling back into this fragment.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDetach();
    }
}
