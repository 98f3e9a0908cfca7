/*
 * Shows a paged, searchable list of complaints for one status taken from the fragment arguments.
 * The presenter loads the first page from onRefresh, from a search click or from reLoad, and loads
 * further pages from onLoadingMore. It reports back through handlerLoadData, setNextData,
 * setNoMoreData, showLoadMoreProgress and the progress and error callbacks. The content view is
 * inflated once and reused. Tapping a row stores that customer in AppPreference and opens a
 * complaint screen through the parent activity with request code 1.
 */
package com.valtefen.zztx.ui.complain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MyComplainListAdapter;
import com.valtefen.zztx.entity.MyComplainCustomer;
import com.valtefen.zztx.presenter.i.IMyComplainListPresenter;
import com.valtefen.zztx.presenter.impl.MyComplainPresenter;
import com.valtefen.zztx.ui.view.IMyComplainListView;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.PageListView;

import java.util.ArrayList;

public class MyComplainListFragment extends BaseFragment implements IMyComplainListView,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, PageListView.OnLoadingMoreListener {

    private static final String COMPLAIN_STATUE = "complainStatue";

    private View mContentView;

    private PageListView mListView;

    private ProgressBar mProgressBar;

    private IMyComplainListPresenter mPresenter;

    private MyComplainListAdapter mAdapter;

    private SwipeRefreshLayout mRefreshLayout;

    private int statue;

    private TextView tvResMsg;

    private EditText etSearch;

    private Button btnSearch;

    /**
     * Set by setNoMoreData and cleared by setAdapter; it stops showLoadMoreProgress from turning
     * load-more back on after the last page.
     */
    private boolean mNoMoreData;

    public static MyComplainListFragment newInstance(int complainStatue) {
        Bundle args = new Bundle();
        args.putInt(COMPLAIN_STATUE, complainStatue);

        MyComplainListFragment fragment = new MyComplainListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that it already exists when initData calls onRefresh from
        // onCreateView; it is released in onDetach.
        mPresenter = new MyComplainPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Reuse the content view once it has been created
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_my_complain_list, container, false);

            initView();
            initData();
        } else {
            // A view can have only one parent, so the cached view is removed from the old
            // container. initView and initData are not run again, so the list keeps its rows and
            // no new request is sent.
            ViewGroup parent = (ViewGroup) mContentView.getParent();

            if (parent != null) {
                parent.removeView(mContentView);
            }
        }

        return mContentView;
    }

    private void initView() {

        mListView = (PageListView) mContentView.findViewById(R.id.list);
        tvResMsg = (TextView) mContentView.findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) mContentView.findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        etSearch = (EditText) mContentView.findViewById(R.id.et_search);
        btnSearch = (Button) mContentView.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnLoadingListener(this);
    }

    private void initData() {
        Bundle args = getArguments();
        // The status comes from the arguments set by newInstance.
        statue = args.getInt(COMPLAIN_STATUE);
        // The full-screen bar is shown before the first request; showProgress(false) hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        onRefresh();
        //ICOM 先调用刷新事件，在刷新事件内部使用mPresenter去载入状态对应的列表
    }

    private void setAdapter(ArrayList<MyComplainCustomer> datas) {
        // A fresh first page turns load-more back on and clears the no-more-data flag.
        mListView.setLoadingEnabled(true);
        mNoMoreData = false;
        if (mAdapter == null) {
            mAdapter = new MyComplainListAdapter(getContext(), datas);
            mListView.setAdapter(mAdapter);
        } else {
            // The existing adapter's rows are replaced rather than a new adapter being set, so the
            // list keeps its adapter.
            mAdapter.clear();
            mAdapter.addAll(datas);
            mAdapter.notifyDataSetChanged();
        }

        // load data failed or data is empty
        showResMsg(getString(R.string.toast_empty_data));
    }

    private void showResMsg(String msg) {
        // A message is shown only while the list has no rows; otherwise the message view is
        // cleared and hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerLoadFailed(String msg) {
        if (getActivity() == null) {
            return;
        }

        showResMsg(msg);
        // A load failure is also shown as a toast, because a list with rows hides the message
        // view.
        getBaseActivity().showShortToast(msg);
    }

    @Override
    public void handlerLoadData(ArrayList<MyComplainCustomer> datas) {
        if (getActivity() == null) {
            return;
        }

        setAdapter(datas);
    }

    @Override
    public void setNextData(ArrayList<MyComplainCustomer> datas) {
        if (getActivity() == null) {
            return;
        }

        // This relies on setAdapter having already created mAdapter from the first page.
        mAdapter.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadNextError(String msg) {
        if (getActivity() == null) {
            return;
        }

        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    public void setNoMoreData() {
        if (getActivity() == null) {
            return;
        }
        // Stops the footer loading state and disables further load-more until the next first page.
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
        mNoMoreData = true;
    }

    @Override
    public void showLoadMoreProgress(boolean show) {
        if (getActivity() == null) {
            return;
        }
        mListView.setLoading(show);
        showProgress(show);
        // Needed because showProgress(false) disables load-more; after a page finishes, it is
        // turned back on unless the last page has been reached.
        if (!show && !mNoMoreData) {
            mListView.setLoadingEnabled(true);
        }
    }

    @Override
    public void searchError(String msg) {
        if (getActivity() == null) {
            return;
        }

        showResMsg(msg);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            if (mAdapter == null || mAdapter.isEmpty()) {
                // The full-screen bar appears only when the list is empty and neither the swipe
                // indicator nor the load-more footer is already showing, so only one indicator is
                // visible.
                if (!mRefreshLayout.isRefreshing() && !mListView.isLoading()) {
                    // no data shown yet
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
            // Hiding progress also disables load-more until setAdapter or a finished next-page load
            // turns it back on.
            mListView.setLoadingEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        getBaseActivity().hideSoftInput();

        // Old rows are cleared before the search, so the results never mix with the previous list.
        String searchText = etSearch.getText().toString();

        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }

        // Both branches call search; blank text is sent as an empty string instead of reloading
        // the status list as onRefresh does.
        if (!TextUtils.isEmpty(searchText)) {
            mPresenter.search(searchText);
        } else {
            mPresenter.search("");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyComplainCustomer customer = mAdapter.getItem(position);
        AppPreference appPreference = AppPreference.getAppPreference();
        // Stored so that the opened screen can read the customer back from AppPreference in its
        // click handling.
        appPreference.setCustomer(customer);

        // Status 1 opens ComplainWaitDealInfoActivity and every other status opens
        // ComplainDetailActivity. Both start from the activity, so the result reaches
        // MyComplainActivity.onActivityResult with code 1.
        if (statue ==1){
            getActivity().startActivityForResult(ComplainWaitDealInfoActivity.newIntent(getContext(), customer.getId(), customer.getCustomerNo(),statue),1);
        }else {
            getActivity().startActivityForResult(ComplainDetailActivity.newIntent(getContext(), customer.getId(), customer.getCustomerNo(),statue),1);
        }

    }

    @Override
    public void onRefresh() {
        // After onDetach the presenter is null, so a late refresh does nothing.
        if (mPresenter == null) {
            return;
        }

        // The search text is still in the box, so a pull-to-refresh repeats the current search
        // instead of loading the plain status list.
        String searchText = etSearch.getText().toString();

        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        //如果搜索框中有文字
        if (!TextUtils.isEmpty(searchText)) {
            mPresenter.search(searchText);
        } else {
            mPresenter.getMyComplainList(statue);
        }
    }

    public void reLoad() {
        // Called by MyComplainActivity after a successful return; it behaves exactly like a
        // pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onDetach() {
        // Released on detach rather than when the view is destroyed, because the view and the
        // presenter live as long as the fragment.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDetach();
    }

    /**加载更多时，按当前状态载入下一页**/
    @Override
    public void onLoadingMore() {
        if (getActivity() == null) {
            return;
        }

        // Requests the next page for the same status; results arrive through setNextData,
        // setNoMoreData or loadNextError.
        mPresenter.getNextMyComplainList(statue);
    }
}
