/*
 * Shows one penalty list, chosen by the state argument, and routes user actions to one of two
 * presenters. instantiate stores the state in the arguments; onCreateView reads it and builds
 * either MyPenaltyAdapter with IMyPenaltyPresenter for state 0, or MyPenaltyNewAdapter with
 * IMyPenaltyNewPresenter for any other state, then starts the first load. Search, pull-to-refresh
 * and load-more each dispatch on which presenter exists and on mState. Results return through the
 * view callbacks, which funnel into setData (replace), addData (append), showMessage (inline text)
 * or showToast, and most of these return early once the fragment has no activity.
 */
package com.valtefen.zztx.ui.penalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MyPenaltyAdapter;
import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.presenter.i.IMyPenaltyPresenter;
import com.valtefen.zztx.presenter.impl.MyPenaltyPresenter;
import com.valtefen.zztx.ui.penalty.View.IMyPenaltyNewView;
import com.valtefen.zztx.ui.penalty.adapter.MyPenaltyNewAdapter;
import com.valtefen.zztx.ui.penalty.presenter.IMyPenaltyNewPresenter;
import com.valtefen.zztx.ui.penalty.presenter.MyPenaltyNewPresenter;
import com.valtefen.zztx.ui.view.IMyPenaltyView;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.PageListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 罚款列表。状态0为与我有关的全部罚单（MyPenaltyPresenter），
 * PenaltyState.STATE_PENALTY 为我罚的、STATE_BE_PENALTY 为罚我的（MyPenaltyNewPresenter）。点击查看罚单详情
 */
public class MyPenaltyFragment extends BaseFragment implements IMyPenaltyView, IMyPenaltyNewView,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        PageListView.OnLoadingMoreListener, View.OnClickListener {
    private static final String KEY_STATE = "penaltyState";

    private View mContentView;
    private PageListView mListView;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvMessage;
    private EditText etSearch;

    private int mState;
    private IMyPenaltyPresenter mPresenter;
    private IMyPenaltyNewPresenter mNewPresenter;
    /**
     * Passed to both adapter types at construction; setData and addData edit it directly only in
     * the MyPenaltyNewAdapter branch, while MyPenaltyAdapter is changed through its own clear and
     * addAll.
     */
    private ArrayList<MyPenalty> mList = new ArrayList<>();
    private BaseAdapter mAdapter;

    public static MyPenaltyFragment instantiate(int penaltyState) {
        MyPenaltyFragment fragment = new MyPenaltyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATE, penaltyState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; removing it from its old parent lets
        // it be returned again without rebuilding views or reloading data.
        if (mContentView != null) {
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            return mContentView;
        }
        mContentView = inflater.inflate(R.layout.fragment_my_penalty, container, false);
        mListView = mContentView.findViewById(R.id.list);
        refreshLayout = mContentView.findViewById(R.id.refresh_layout);
        mProgressBar = mContentView.findViewById(R.id.progress_view);
        tvMessage = mContentView.findViewById(R.id.tv_response_message);
        etSearch = mContentView.findViewById(R.id.et_search);
        mContentView.findViewById(R.id.btn_search).setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnLoadingListener(this);
        refreshLayout.setOnRefreshListener(this);

        mState = getArguments().getInt(KEY_STATE);
        // State 0 shows the progress bar and loads through getMyPenalty; any other state loads
        // through search with empty text, which picks getPenalty or getBePenalty.
        if (mState == 0) {
            mAdapter = new MyPenaltyAdapter(getContext(), mList);
            mPresenter = new MyPenaltyPresenter(this);
            showProgress(true);
            mPresenter.getMyPenalty();
        } else {
            mAdapter = new MyPenaltyNewAdapter(mList, getContext(), mState);
            mNewPresenter = new MyPenaltyNewPresenter(this);
            search("");
        }
        mListView.setAdapter(mAdapter);
        return mContentView;
    }

    /**
     * mPresenter is non-null only for state 0; otherwise STATE_PENALTY goes to getPenalty and
     * every other state goes to getBePenalty. For example, state STATE_BE_PENALTY with text "abc"
     * calls mNewPresenter.getBePenalty("abc").
     */
    private void search(String text) {
        if (mPresenter != null) {
            mPresenter.search(text);
        } else if (mState == PenaltyState.STATE_PENALTY) {
            mNewPresenter.getPenalty(text);
        } else {
            mNewPresenter.getBePenalty(text);
        }
    }

    @Override
    public void onClick(View v) {
        getBaseActivity().hideSoftInput();
        // The keyboard is hidden first, and the text is trimmed so surrounding spaces are not sent
        // with the query.
        search(etSearch.getText().toString().trim());
    }

    @Override
    public void onRefresh() {
        // Uses the same three-way dispatch as search; the refresh spinner is cleared later by
        // showProgress(false).
        if (mPresenter != null) {
            mPresenter.refresh();
        } else if (mState == PenaltyState.STATE_PENALTY) {
            mNewPresenter.refreshPenalty();
        } else {
            mNewPresenter.refreshBePenalty();
        }
    }

    @Override
    public void onLoadingMore() {
        if (mPresenter != null) {
            mPresenter.getNextCustomerList();
        } else if (mState == PenaltyState.STATE_PENALTY) {
            mNewPresenter.getNextPenalty();
        } else {
            mNewPresenter.getNextBePenalty();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter rather than from mList, so it matches the row the
        // active adapter displays.
        MyPenalty penalty = (MyPenalty) mAdapter.getItem(position);
        PenaltyDetailActivity.startActivity(getActivity(), penalty.getPenaltyBillId());
    }

    /**
     * Replaces the list contents. It re-enables load-more, which setNoMoreData may have turned
     * off, swaps the data in whichever adapter is active, and shows the empty-data text when the
     * adapter ends up empty. A null list clears the new-adapter data and therefore shows that
     * message.
     */
    private void setData(List<MyPenalty> list) {
        if (getActivity() == null) return;
        mListView.setLoadingEnabled(true);
        if (mAdapter instanceof MyPenaltyAdapter) {
            ((MyPenaltyAdapter) mAdapter).clear();
            ((MyPenaltyAdapter) mAdapter).addAll(list);
        } else {
            mList.clear();
            if (list != null) mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        if (mAdapter.isEmpty()) {
            showMessage(getString(R.string.toast_empty_data));
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    private void addData(List<MyPenalty> list) {
        // Appends one page and ignores a null page; unlike setData, it leaves the load-more state
        // and the message text as they are.
        if (getActivity() == null || list == null) return;
        if (mAdapter instanceof MyPenaltyAdapter) {
            ((MyPenaltyAdapter) mAdapter).addAll(list);
        } else {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showMessage(String message) {
        if (getActivity() == null) return;
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }

    private void showToast(String message) {
        if (getActivity() == null) return;
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void setAdapter(ArrayList<MyPenalty> list) {
        // The two view interfaces report the same events under different names, and each pair
        // forwards to one shared helper, so setAdapter and hanlderLoadSuccess behave the same way.
        setData(list);
    }

    @Override
    public void hanlderLoadSuccess(List<MyPenalty> myPenaltyList) {
        setData(myPenaltyList);
    }

    @Override
    public void setNextData(ArrayList<MyPenalty> list) {
        addData(list);
    }

    @Override
    public void hanlderGetNextSuccess(List<MyPenalty> myPenaltyList) {
        addData(myPenaltyList);
    }

    @Override
    public void loadError(String message) {
        // First-load and search failures appear as inline text, while later-page and refresh
        // failures below only toast, so rows already loaded stay visible.
        showMessage(message);
    }

    @Override
    public void searchError(String message) {
        showMessage(message);
    }

    @Override
    public void handlerLoadFailed(String message) {
        showMessage(message);
    }

    @Override
    public void loadNextError(String message) {
        showToast(message);
    }

    @Override
    public void refreshError(String message) {
        showToast(message);
    }

    @Override
    public void hanlderGetNextFailed(String message) {
        showToast(message);
    }

    @Override
    public void setNoMoreData() {
        // Stops the footer spinner and disables load-more until the next setData turns it back on.
        if (getActivity() == null) return;
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
    }

    @Override
    public void hanlderNoNextData() {
        setNoMoreData();
    }

    @Override
    public void showLoadMoreProgress(boolean isShow) {
        if (getActivity() == null) return;
        mListView.setLoading(isShow);
        // Hiding the load-more spinner also clears the main progress bar and the refresh indicator
        // through showProgress(false).
        if (!isShow) {
            showProgress(false);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        if (getActivity() == null) return;
        if (isShow) {
            // While a pull-to-refresh is running, the centre progress bar stays hidden so two
            // spinners are not shown at once; hiding resets all three indicators.
            if (!refreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvMessage.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only one of the two presenters is ever created in onCreateView, and each one that exists
        // is told to tear down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mNewPresenter != null) {
            mNewPresenter.onDestroy();
        }
    }
}
