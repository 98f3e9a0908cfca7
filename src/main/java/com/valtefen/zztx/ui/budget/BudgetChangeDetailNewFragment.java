/*
 * Shows one tab of a budget change's detail rows. newFragment packs a tab state and a change id
 * into the arguments. onCreateView inflates the layout once, finds the views, and calls initData,
 * which starts the request through the presenter and shows the spinner. The presenter then calls
 * handlerGetBCDetailSuccess or handlerGetBCDetailFailed. The success path filters the rows by
 * detail type for this tab and builds the adapter or shows a message, and both paths hide the
 * spinner.
 */
package com.valtefen.zztx.ui.budget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetChangeDetailBean;
import com.android.common.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BudgetChangeDetailNewFragment extends BaseFragment implements IBudgetChangeDetailNewView {

    private static final String KEY_STATE = "state";
    private static final String KEY_ID = "_id";
    private View rootView;
    private ProgressBar progressBar;
    private TextView tvResponse;
    private RecyclerView recyclerView;
    private BudgetChangeDetailNewPresener mPresenter;
    private BudgetChangeDetailNewAdapter mAdapter;
    private int mState;
    private int mBudChgId;

    public static BudgetChangeDetailNewFragment newFragment(int state, int _id) {
        BudgetChangeDetailNewFragment fragment = new BudgetChangeDetailNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATE, state);
        bundle.putInt(KEY_ID, _id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across onCreateView calls, so when the fragment's view is requested
        // again the same view is returned and no second request is sent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_budget_change_detail_new,
                    container, false);
            initView();
            initData();
        }
        return rootView;
    }

    private void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        tvResponse = (TextView) rootView.findViewById(R.id.tv_response_message);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initData() {
        Bundle bundle = getArguments();
        // -1 marks a missing argument. If either value is missing, no presenter is created, no
        // request is made and the spinner is never shown.
        mState = bundle.getInt(KEY_STATE, -1);
        mBudChgId = bundle.getInt(KEY_ID, -1);
        if (mState == -1 || mBudChgId == -1) {
            return;
        }
        mPresenter = new BudgetChangeDetailNewPresener(this);
        mPresenter.getBudgetChangeDetailList(mBudChgId);
        showProgress(true);
    }

    @Override
    public void handlerGetBCDetailSuccess(List<BudgetChangeDetailBean> data) {
        // A null list shows the empty message. The recursive call below reuses this branch when
        // filtering leaves nothing.
        if (data == null) {
            tvResponse.setVisibility(View.VISIBLE);
            tvResponse.setText("空空如也");
        } else {
            List<BudgetChangeDetailBean> list = new ArrayList<>();
            for (BudgetChangeDetailBean bean : data) {
                // State 1 keeps only rows of detail type 2, and any other state keeps every row
                // that is not type 2, so the two tabs split the list without overlap. For example,
                // types [1, 2, 3, 2] give [2, 2] on tab 1 and [1, 3] on tab 0.
                if (mState == 1) {
                    if (bean.getDetailType() == 2) {
                        list.add(bean);
                    }
                } else {
                    if (bean.getDetailType() != 2) {
                        list.add(bean);
                    }
                }
            }
            // The recursive call with null shows the empty message and hides the spinner, and the
            // return skips the repeated showProgress call at the end.
            if (list.size() == 0) {
                handlerGetBCDetailSuccess(null);
                return;
            }
            tvResponse.setVisibility(View.GONE);
            mAdapter = new BudgetChangeDetailNewAdapter(getActivity(), list);
            recyclerView.setAdapter(mAdapter);
        }
        showProgress(false);
    }

    @Override
    public void handlerGetBCDetailFailed(String msg) {
        // The failure message is shown in the response text view, and the list and any adapter set
        // earlier are left as they are.
        tvResponse.setVisibility(View.VISIBLE);
        tvResponse.setText(msg);
        showProgress(false);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
