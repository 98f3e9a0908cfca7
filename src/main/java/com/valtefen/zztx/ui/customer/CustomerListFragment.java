/*
 * Shows a paged, pull-to-refresh list of customers. The list is either filtered by a state passed
 * in the fragment arguments or, when no state was given, driven by a search box. The fragment is
 * the view for CustomerListPresenter: onRefresh, onLoadingMore and the search button ask the
 * presenter for data. The presenter answers through setAdapter, setNextData, setNoMoreData, the
 * progress methods and the error callbacks. A first page replaces the adapter and later pages are
 * appended to it, with pageNo, hasMore, strSearch and isLoaded carrying paging and loading state
 * between these calls.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.CustomerListAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.presenter.i.ICustomerListPresenter;
import com.valtefen.zztx.presenter.impl.CustomerListPresenter;
import com.valtefen.zztx.ui.view.ICustomerListView;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.PageListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CustomerListFragment extends BaseFragment implements ICustomerListView,
    SwipeRefreshLayout.OnRefreshListener, PageListView.OnLoadingMoreListener, AdapterView.OnItemClickListener, View.OnClickListener, CustomerListAdapter.ListItemClickHelp {

  private static final String ARGS_CUSTOMER_STATE = "customerState";
  private static final String ARGS_CUSTOMER_LIST = "customerLit";
  private static final String ARGS_PAGE_DATA = "pageData";
  /**
   * Used when no state argument is set, and it switches the fragment into search mode: the search
   * box is shown, swipe refresh is off, loadData does nothing, and a refresh runs a search instead
   * of a state query.
   */
  private static final int DEFAULT_CUSTOMER_STATE = -1000;

  private PageListView mListView;
  private View searchView;
  private EditText etSearch;
  private View btnSearchClose;
  private View btnSearch;
  /**
   * Set only through setSearch; onLoadingMore uses it, not customerState, to choose between paging
   * a search and paging the state list, and setNextData uses it to clear hasMore.
   */
  private boolean isSearch;
  private String strSearch;
  private CustomerListAdapter mAdapter;
  private TextView tvResMsg;
  private ProgressBar progressBar;
  private ICustomerListPresenter mPresenter;
  private SwipeRefreshLayout refreshLayout;
  private View contentView;
  private int customerState;
  /**
   * Current search page, reset to 1 on each new search and pre-incremented by onLoadingMore, so
   * after a search the following loads ask for pages 2, 3 and so on.
   */
  private int pageNo = 1;
  /**
   * True means more search pages may exist. It is set to false once a search
   * page comes back empty, which stops onLoadingMore().
   */
  private boolean hasMore = true;
  /**
   * Makes loadData fetch the state list only once; the draft state sets it directly in
   * onCreateView.
   */
  private boolean isLoaded = false;
  private MainFeatures.GroupItem mainItem;
  private Map<String, Object> params;
  private static final String EXTRA_SEARCH_TEXT = "searchText";
  private PageResult<Customer> mData;

  /**
   * Stores the customer state in the arguments, where onCreate reads it back.
   */
  public static CustomerListFragment instantiate(int type) {
    CustomerListFragment fragment = new CustomerListFragment();
    Bundle args = new Bundle();
    args.putInt(ARGS_CUSTOMER_STATE, type);
    fragment.setArguments(args);
    return fragment;
  }

  public void setSearch(boolean search) {
    isSearch = search;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    customerState = getArguments() != null ? getArguments().getInt(ARGS_CUSTOMER_STATE,
        DEFAULT_CUSTOMER_STATE) : DEFAULT_CUSTOMER_STATE;
    // Read from the hosting activity's intent; when it is absent, startActionActivity returns
    // without opening anything.
    mainItem = (MainFeatures.GroupItem) getActivity().getIntent().getParcelableExtra(
        "main_item");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is cached, so a recreated view reuses the same widgets and listeners and
    // initViews runs only once.
    if (contentView == null) {
      contentView = inflater.inflate(R.layout.fragment_customer_management_list, container, false);
      initViews();
    }
    if (customerState == DEFAULT_CUSTOMER_STATE) {
      etSearch.setFocusable(true);
      etSearch.requestFocus();
    }
    // The draft list loads as soon as its view is created, each time this runs, instead of waiting
    // for loadData.
    if (customerState == CustomerState.STATE_DRAFT) {
      isLoaded = true;
      onRefresh();
    }
    return contentView;
  }

  private void initViews() {
    contentView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
    searchView = contentView.findViewById(R.id.search_view);
    refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
    mListView = (PageListView) contentView.findViewById(R.id.list);
    tvResMsg = (TextView) contentView.findViewById(R.id.tv_response_message);
    progressBar = (ProgressBar) contentView.findViewById(R.id.progress_view);
    btnSearchClose = contentView.findViewById(R.id.btn_search_close);
    etSearch = (EditText) contentView.findViewById(R.id.et_search);
    btnSearch = contentView.findViewById(R.id.btn_search);

    refreshLayout.setOnRefreshListener(this);
    mListView.setOnLoadingListener(this);
    mListView.setOnItemClickListener(this);
    btnSearchClose.setOnClickListener(this);
    btnSearch.setOnClickListener(this);
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        btnSearchClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
      }
    });
    searchView.setVisibility(customerState == DEFAULT_CUSTOMER_STATE ? View.VISIBLE : View.GONE);
    mListView.setLoadingEnabled(true);
    // In search mode pull-to-refresh stays off; showProgress applies the same rule again whenever
    // progress ends.
    refreshLayout.setEnabled(customerState != DEFAULT_CUSTOMER_STATE);

    params = new HashMap<>();
    // The presenter only exists after the first onCreateView, which is why onRefresh,
    // onLoadingMore and onDetach check it for null.
    mPresenter = new CustomerListPresenter(this);
  }

  /**
   * Lazy-load entry point for the host; ignored in search mode, and it triggers the first refresh
   * only once.
   */
  public void loadData() {
    if (customerState == DEFAULT_CUSTOMER_STATE) {
      return;
    }
    if (!isLoaded) {
      isLoaded = true;
      onRefresh();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void showResMsg(String msg) {

    // The message shows only when nothing is listed, so the empty-data text never covers loaded
    // rows.
    if (mAdapter == null || mAdapter.isEmpty()) {
      tvResMsg.setText(msg);
      tvResMsg.setVisibility(View.VISIBLE);
    } else {
      tvResMsg.setText(null);
      tvResMsg.setVisibility(View.GONE);
    }
  }

  @Override
  public void loadError(String message) {
    tvResMsg.setText(message);
    tvResMsg.setVisibility(View.VISIBLE);
  }

  @Override
  public void loadNextError(String message) {
    // A presenter callback that arrives after the fragment is detached is dropped, because a toast
    // needs a context.
    if (getActivity() == null) return;
    ToastUtil.showToast(getContext(), message);
  }

  @Override
  public void refreshError(String message) {
    if (getActivity() == null) return;
    ToastUtil.showToast(getContext(), message);
  }

  @Override
  public void searchError(String msg){
    tvResMsg.setText(msg);
    tvResMsg.setVisibility(View.VISIBLE);
  }

  @Override
  public void setAdapter(ArrayList<Customer> customers) {
    // Each first-page result builds a new adapter rather than refilling the old one; an empty
    // result then shows the empty-data message.
    if (mAdapter == null) {
      mAdapter = new CustomerListAdapter(getContext(), customers, this);
      mListView.setAdapter(mAdapter);
    } else {
      mAdapter.clear();
      mAdapter = null;
      mAdapter = new CustomerListAdapter(getContext(), customers, this);
      mListView.setAdapter(mAdapter);
    }
    showResMsg(getString(R.string.toast_empty_data));
  }

  @Override
  public void setNextData(ArrayList<Customer> customers) {
    // A page that arrives before any first page is dropped, because there is no adapter to append
    // it to.
    if (mAdapter != null) {
      mAdapter.addAll(customers);
      mAdapter.notifyDataSetChanged();
    }
    // During a search a null or empty page marks the end, and onLoadingMore then stops asking for
    // more.
    if((isSearch && customers == null) ||(isSearch && (customers.size() == 0)) ){
      hasMore = false;
    }
  }

  @Override
  public void setNoMoreData() {
    mListView.setLoading(false);
    // Paging stays off until onRefresh or the search button turns loading back on.
    mListView.setLoadingEnabled(false);
  }

  @Override
  public void showLoadMoreProgress(boolean show) {
    mListView.setLoading(show);
  }

  @Override
  public void showProgress(boolean show) {
    if (show) {
      progressBar.setVisibility(View.VISIBLE);
      // Before the first result, or while the fragment is not visible, the swipe spinner is not
      // shown; pull-to-refresh is disabled instead. Hiding progress enables it again outside
      // search mode.
      if ((mAdapter == null && !refreshLayout.isRefreshing())||(!getUserVisibleHint())) {
        refreshLayout.setEnabled(false);
      } else {
        refreshLayout.setRefreshing(true);
      }
      tvResMsg.setVisibility(View.GONE);
    } else {
      progressBar.setVisibility(View.GONE);
      refreshLayout.setRefreshing(false);
      mListView.setLoading(false);
      refreshLayout.setEnabled(customerState != DEFAULT_CUSTOMER_STATE);
    }
  }

  @Override
  public void onRefresh() {
    mListView.setLoadingEnabled(true);
    if (mPresenter != null) {
      // A refresh is refused while a next-page load is still running, and the swipe spinner is
      // cleared so it does not stay on.
      if (mListView.isLoading()) {
        refreshLayout.setRefreshing(false);
        return;
      }
      // Outside search mode the params map is rebuilt on each refresh and holds only the state
      // key.
      if (customerState != DEFAULT_CUSTOMER_STATE) {
        params.clear();
        params.put("state", customerState);
        mPresenter.getCustomerList(params);
      } else {
        // A search-mode refresh restarts from page 1 with the current box text, which becomes the
        // text that later pages search for.
        strSearch = etSearch.getText().toString();
        pageNo = 1;
        hasMore = true;
        Log.d("kkkk","kkkkkkkkkkkkkkk");
        mPresenter.searchForDraf(strSearch);
      }
    }
  }

  @Override
  public void onLoadingMore() {
    // No paging while a refresh is running or before the presenter exists; the load-more spinner
    // is switched off so it does not hang.
    if (mPresenter == null || refreshLayout.isRefreshing()) {
      mListView.setLoading(false);
      return;
    }
    if (isSearch) {
      if(!hasMore){
        showLoadMoreProgress(false);
        return;
      }
      mPresenter.search(strSearch, ++pageNo);
    } else {
      mPresenter.getNextCustomerList(customerState);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The tapped customer is stored in AppPreference, then the action screen from main_item is
    // opened.
    Customer item = (Customer) parent.getAdapter().getItem(position);
    AppPreference.getAppPreference().setCustomer(item);
    startActionActivity();
  }

  @Override
  public void onClick(final View v) {
    switch (v.getId()) {
      case R.id.btn_search_close:
        etSearch.setText(null);
        break;
      case R.id.btn_search:
        getBaseActivity().hideSoftInput();//关闭输入法
        // Same reset as a search-mode refresh, and paging is enabled again in case an earlier
        // search reached its end.
        pageNo = 1;
        mListView.setLoadingEnabled(true);
        hasMore = true;
        strSearch = etSearch.getText().toString();
        mPresenter.searchForDraf(strSearch);
        break;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The presenter is released when the fragment leaves its activity; it is null if no view was
    // ever created.
    if (mPresenter != null) {
      mPresenter.onDestroy();
    }
  }

  @Override
  public void onListItemClick(Customer item) {
    // Adapter callback, separate from the row click, that opens the customer's detail screen.
    CustomerDetailActivity.startActivity(getActivity(), item);

  }

  private void startActionActivity() {
    if (mainItem == null || mainItem.getActionClass() == null) return;
    Intent intent = new Intent(getActivity(), mainItem.getActionClass());
    startActivity(intent);
  }


}
