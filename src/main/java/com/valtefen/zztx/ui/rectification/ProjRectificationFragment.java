/*
 * Shows one rectification list, pending or rectified as set by the state in its arguments, and
 * drives it through an IProjRectificationPresenter created in onCreate. Pull-to-refresh, paging at
 * the list end and the search button all go to the presenter, which reports back through the
 * IProjRectificationView callbacks that fill or append the adapter, show an empty or error
 * message, stop paging and toggle progress. Refresh and load-more back off while the other is
 * running. Tapping a row opens RectificationDetailActivity for that item.
 */
package com.valtefen.zztx.ui.rectification;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.rectification.activity.RectificationDetailActivity;
import com.valtefen.zztx.ui.rectification.adapter.ProjRectificationAdapter;
import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.ui.rectification.presenter.IProjRectificationPresenter;
import com.valtefen.zztx.ui.rectification.presenter.ProjRectificationPresenter;
import com.valtefen.zztx.ui.rectification.view.IProjRectificationView;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.PageListView;

import java.util.List;

/**
 * Fragment包含项目列表界面，有待整改和已整改清单
 */
public class ProjRectificationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PageListView.OnLoadingMoreListener, View.OnClickListener, IProjRectificationView {
    /**
     * Argument key written by newInstance and read in initData; it holds a RectificationState
     * value.
     */
    private static final String RECTIFICATION_STATE = "rectification_state";

    private ProjRectificationActivity mActivity;
    private View mContextView;
    private PageListView mListView;
    private ProjRectificationAdapter mAdapter;
    private TextView tvResMsg;
    private IProjRectificationPresenter mPresenter;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mRefreshLayout;
    private int mRectificationState;
    private Button btnSearch;//搜索按钮
    private EditText etSearch;

    public static ProjRectificationFragment newInstance(int rectificationState) {
        ProjRectificationFragment fragment = new ProjRectificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RECTIFICATION_STATE, rectificationState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ProjRectificationPresenter(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ProjRectificationActivity, or this cast throws ClassCastException.
        mActivity = (ProjRectificationActivity) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated tree is kept in mContextView, so when the pager asks for this fragment's
        // view again the same tree is returned and initData's first request is not sent again.
        if (mContextView == null) {
            mContextView = inflater.inflate(R.layout.fragment_project_dispatch, container, false);
            // Views are looked up before initData sends its first request, so the fields exist
            // before the presenter reports any result.
            initViews();
            initData();
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//打开整改详情
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RectificationBean itemEntity = (RectificationBean) mAdapter.getItem(position);
                    RectificationDetailActivity.startActivity(getActivity(), itemEntity.getIntentCustomerId(), itemEntity.getRectificationId(), mRectificationState, -1);
                }
            });
        }
        return mContextView;
    }

    private void initData() {
        mRectificationState = getArguments().getInt(RECTIFICATION_STATE);
        switch (mRectificationState) {//根据状态判断请求哪个列表
            case RectificationState.STATE_NOT_RECTIFICATION:
                // The first request passes an empty search string; the search button later sends
                // the typed text instead.
                mPresenter.getNotRectification("");
                break;
            case RectificationState.STATE_RECTIFICATION:
                mPresenter.getRectification("");
                break;
        }
    }

    private void initViews() {
        mListView = (PageListView) mContextView.findViewById(R.id.list);
        tvResMsg = (TextView) mContextView.findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) mContextView.findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) mContextView.findViewById(R.id.refresh_layout);
        btnSearch = (Button) mContextView.findViewById(R.id.btn_search);
        etSearch = (EditText) mContextView.findViewById(R.id.et_search);

        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnLoadingListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume triggers a refresh, so the list is requested again each time the fragment
        // resumes, including right after the first request from initData.
        onRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        if (mPresenter == null) return;
        // A page load is running, so the swipe spinner is cancelled instead of starting a refresh
        // that would overlap it.
        if (mListView.isLoading()) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        switch (mRectificationState) {
            case RectificationState.STATE_NOT_RECTIFICATION:
                mPresenter.refreshNotRectification();
                break;
            case RectificationState.STATE_RECTIFICATION:
                mPresenter.refreshRectification();
                break;
        }
    }

    @Override
    public void onLoadingMore() {
        // While a refresh runs, paging is stopped and disabled; setAdapter enables it again after
        // the next load that delivers a non-null list.
        if (mRefreshLayout.isRefreshing()) {
            mListView.setLoading(false);
            mListView.setLoadingEnabled(false);
            return;
        }
        if (mRectificationState == RectificationState.STATE_NOT_RECTIFICATION) {
            mPresenter.getNextData();
        } else {
            mPresenter.getNextDataRectfication();
        }
    }

    @Override
    public void onClick(View view) {
        // Clearing the adapter first keeps old rows from showing while results for the new search
        // text are fetched.
        String strSearch = etSearch.getText().toString().trim();
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        switch (mRectificationState) {
            case RectificationState.STATE_NOT_RECTIFICATION:
                mPresenter.getNotRectification(strSearch);
                break;
            case RectificationState.STATE_RECTIFICATION:
                mPresenter.getRectification(strSearch);
                break;
        }
        getBaseActivity().hideSoftInput();
    }

    @Override
    public void handlerLoadSuccess(List<RectificationBean> list) {
        // Results that arrive after the fragment has left its activity are dropped.
        if (getActivity() == null) return;
        setAdapter(list);
    }

    private void setAdapter(List<RectificationBean> list) {
        if (list != null) {
            // The first non-null result creates the adapter; later ones replace its rows, so a
            // refresh or search never appends to earlier data.
            if (mAdapter == null) {
                mAdapter = new ProjRectificationAdapter(list, getContext(), mRectificationState);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.clear();
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
            mListView.setLoadingEnabled(true);
        }
        // Example: a search returning an empty list clears the adapter, its count becomes 0 and
        // the empty message shows; a null list while rows are still shown keeps those rows and
        // hides the message.
        if (list == null || list.size() == 0) {
            if (mAdapter == null || mAdapter.getCount() == 0) {
                tvResMsg.setText("空空如也！");
                tvResMsg.setVisibility(View.VISIBLE);
                return;
            }
        }
        tvResMsg.setVisibility(View.GONE);
    }

    @Override
    public void handlerLoadFailed(String msg) {
        // The error text shows only when nothing is listed; with rows present they stay visible
        // and the message stays hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerLoadNextData(List<RectificationBean> list) {
        // Next-page rows are appended only if an earlier load already created the adapter;
        // otherwise they are dropped.
        if (mAdapter != null) {
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerNotNextData() {
        if (getActivity() == null) return;
        // No more pages: the footer load stops and paging stays disabled until setAdapter enables
        // it again.
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // The centre bar appears only when neither the swipe spinner nor the list footer
            // already shows progress, so only one indicator is visible.
            if (mRefreshLayout.isRefreshing() || mListView.isLoading()) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding resets all three indicators, whichever one was showing for the request.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }
}
