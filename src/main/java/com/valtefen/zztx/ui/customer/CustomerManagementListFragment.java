/*
 * Shows one tab of a paged customer list, or a keyword search screen when built with the default
 * state. Loading waits until the view exists and the fragment is visible: onCreateView opens the
 * mAllowLoadData gate, and initData runs the first load once, called either from there or from
 * setUserVisibleHint. Refreshes go through the main presenter, which reloads permissions, and the
 * customer presenter, which calls back the handler methods; these rebuild or extend the adapter
 * and toggle the empty-message text. The draft tab loads its list in a chain: permission request,
 * then the status settings, then the list. Activity results for request codes 1000 and 5000 send
 * back-to-sea and report-to-file requests.
 */
package com.valtefen.zztx.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.CustomerManagementAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerStateEntity;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.presenter.i.ICustomerManagementPresenter;
import com.valtefen.zztx.presenter.i.IMainPresenter;
import com.valtefen.zztx.presenter.impl.CustomerManagementPresenter;
import com.valtefen.zztx.presenter.impl.MainPresenter;
import com.valtefen.zztx.ui.view.ICustomerManagementView;
import com.valtefen.zztx.ui.view.IMainView;
import com.valtefen.zztx.util.SharePreferenceUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;
import com.android.common.views.PageListView;
import com.baidu.mapapi.common.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客户
 */
public class CustomerManagementListFragment extends BaseFragment implements ICustomerManagementView
        , SwipeRefreshLayout.OnRefreshListener, IMainView
        , PageListView.OnLoadingMoreListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Key under which onSaveInstanceState stores the turn-intention flag; onCreate recomputes all
     * flags from AppPreference instead of reading it.
     */
    public static final String ARGS_PERMISSION = "permission";
    /**
     * Sentinel state that puts the fragment in search mode: search bar shown, paging and
     * pull-to-refresh disabled, and a keyword search run instead of a load by state. It is also
     * the fallback when no state argument is given.
     */
    private static final int DEFAULT_CUSTOMER_STATE = -1000;
    private static final String ARGS_CUSTOMER_STATE = "customerState";
    private static final String ARGS_CUSTOMER_LIST = "customerLit";
    private static final String ARGS_PAGE_DATA = "pageData";
    private boolean mTurnIntentionPermission = false;  //转意向客户权限
    private boolean mTurnPostPermission = false; //转派后客户权限
    private boolean mChangeSalemanPermission = false;//更换业务员权限
    private boolean mEntrustPermission = false;//委托权限
    /**
     * One-shot gate: onCreateView sets it after building the views and initData clears it, so the
     * first load runs exactly once, whichever caller reaches initData while the fragment is
     * visible.
     */
    private boolean mAllowLoadData = false;
    private View searchView;
    private View btnSearchClose;
    private EditText etSearch;
    private View btnSearch;
    private int customerState;
    private SwipeRefreshLayout refreshLayout;
    private PageListView mListView;
    private CustomerManagementAdapter mAdapter;
    private TextView tvResMsg;
    private ProgressBar progressBar;
    private CustomerManagementActivity mActivity;
    /**
     * Last page result from the presenter, used for paging; set to null when a load fails.
     */
    private PageResult<Customer> mData;
    private Bundle mSavedInstanceState;
    private ICustomerManagementPresenter mPresenter;
    private IMainPresenter mMainPresenter;
    private View contentView;
    private LinearLayout llBottom;
    private LinearLayout llIntentCustomer;
    private LinearLayout llResourceCustomer;
    /**
     * Status names from the status-settings endpoint, handed to every new adapter; null until that
     * response arrives.
     */
    private List<String> statusList;

    /**
     * The state travels in the arguments so it survives recreation; a state of -1000 gives search
     * mode.
     */
    public static CustomerManagementListFragment instantiate(int customerState) {
        CustomerManagementListFragment f = new CustomerManagementListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_CUSTOMER_STATE, customerState);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the management activity receives tab badge updates in
        // handlerGetCustomerStateCountSuccess; any other host is treated as the search activity.
        if (activity instanceof CustomerManagementActivity) {
            mActivity = (CustomerManagementActivity) activity;
        } else {
            searchCustomerActivity = (SearchCustomerActivity) activity;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // On first creation the state comes from the arguments, falling back to -1000; on
        // recreation it comes from the saved bundle together with the saved page metadata.
        if (savedInstanceState == null) {
            customerState = getArguments() != null ? getArguments()
                    .getInt(ARGS_CUSTOMER_STATE, DEFAULT_CUSTOMER_STATE) : DEFAULT_CUSTOMER_STATE;
        } else {
            customerState = savedInstanceState.getInt(ARGS_CUSTOMER_STATE);
            mData = mSavedInstanceState.getParcelable(ARGS_PAGE_DATA);
        }
        // The flags must be set before any adapter is built, because the adapter receives them as
        // constructor arguments.
        setPermission(AppPreference.getAppPreference().getUserPermission());

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARGS_CUSTOMER_STATE, customerState);
        outState.putSerializable(ARGS_PERMISSION, mTurnIntentionPermission);
        if (mData != null) {
            // Rows are cleared before parceling so only paging metadata goes into the bundle; this
            // also empties the rows of the live mData object.
            mData.setRows(null);
            outState.putParcelable(ARGS_PAGE_DATA, mData);
        }
        if (null != mAdapter) {
            outState.putParcelableArrayList(ARGS_CUSTOMER_LIST, mAdapter.getData());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainPresenter = new MainPresenter(this);
        // The inflated view is kept across view recreation, so inflation, listener setup and the
        // first load happen once per fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_customer_management_list, container, false);
            initViews();
            // The gate opens before initData so the load can start now if the fragment is visible;
            // otherwise a later setUserVisibleHint(true) starts it.
            mAllowLoadData = true;
            initData();
        }

        // In search mode the keyword box gets focus straight away.
        if (customerState == DEFAULT_CUSTOMER_STATE) {
            etSearch.setFocusable(true);
            etSearch.requestFocus();
        }
        return contentView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView; initData then returns early because the gate is still
        // closed.
        initData();
    }

    private void initViews() {
        llBottom = (LinearLayout) contentView.findViewById(R.id.ll_bottom);
        llIntentCustomer = (LinearLayout) contentView.findViewById(R.id.ll_intent_customer);
        llResourceCustomer = (LinearLayout) contentView.findViewById(R.id.ll_resource_customer);
        llBottom.setVisibility(View.GONE);
        // The draft tab shows the resource-customer action bar and every other tab shows the
        // intention one; the container llBottom starts hidden and is passed to the adapter.
        if (customerState == CustomerState.STATE_DRAFT) {
            llIntentCustomer.setVisibility(View.GONE);
            llResourceCustomer.setVisibility(View.VISIBLE);
        } else {
            llIntentCustomer.setVisibility(View.VISIBLE);
            llResourceCustomer.setVisibility(View.GONE);
        }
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
        mListView.setDividerHeight(0);

        btnSearchClose.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the box holds text.
                btnSearchClose.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }


    private void initData() {
        // Both conditions must hold: the views exist and the fragment is visible to the user.
        if (!mAllowLoadData || !getUserVisibleHint()) {
            return;
        }
        mAllowLoadData = false;

        mPresenter = new CustomerManagementPresenter(this);
        // State tabs go through onRefresh (permissions, counts, list). Search mode only fetches
        // the status settings, whose response requests no list for -1000, so the list stays empty
        // until the user searches.
        if (customerState != DEFAULT_CUSTOMER_STATE) {
            onRefresh();
        } else {
            getDataFromServer();
        }
        // Search mode shows the search bar and disables paging and pull-to-refresh; state tabs get
        // the reverse.
        searchView.setVisibility(customerState == DEFAULT_CUSTOMER_STATE ? View.VISIBLE : View.GONE);
        mListView.setLoadingEnabled(customerState != DEFAULT_CUSTOMER_STATE);
        refreshLayout.setEnabled(customerState != DEFAULT_CUSTOMER_STATE ? true : false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showResMsg(String msg) {
        // The message appears only when the list is empty; otherwise it is cleared. For example,
        // setAdapter always passes the empty-data text, but it shows only when no rows arrived.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Always installs a fresh adapter, because permission flags and statusList are fixed at
     * construction; the old adapter is cleared first. Data may be null when a load returns no
     * page.
     */
    private void setAdapter(ArrayList<Customer> data) {
        if (mAdapter == null) {
            mAdapter = new CustomerManagementAdapter(getContext(), data, mTurnIntentionPermission,
                    mTurnPostPermission,
                    mChangeSalemanPermission,
                    mEntrustPermission,
                    mPresenter,
                    this,
                    llBottom,
                    statusList
            );
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter = null;
            mAdapter = new CustomerManagementAdapter(getContext(), data, mTurnIntentionPermission,
                    mTurnPostPermission,
                    mChangeSalemanPermission,
                    mEntrustPermission,
                    mPresenter,
                    this,
                    llBottom,
                    statusList
            );
            mListView.setAdapter(mAdapter);
        }
        showResMsg(getString(R.string.toast_empty_data));
    }

    @Override
    public void handlerLoadCustomerList(PageResult<Customer> data) {
        if (getActivity() == null) {
            return;
        }
        mData = data;
        // A fresh first page re-enables paging, which handlerNextCustomerList may have turned off.
        mListView.setLoadingEnabled(true);
        setAdapter(data == null ? null : data.getRows());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 1000 sends the chosen seaClassId (-1 if the extra is missing) with the draft
            // customer id remembered in SharePreferenceUtil.
            if (requestCode == 1000) {
                int seaClassId = data.getIntExtra("seaClassId", -1);
                SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getContext());
                int draftCustomerId = sharePreferenceUtil.getDraftCustomerId();
                // The presenter can still be null here if initData has not run yet.
                if (mPresenter == null) {
                    mPresenter = new CustomerManagementPresenter(this);
                }
                mPresenter.backToSea(seaClassId, draftCustomerId);
            } else if (requestCode == 5000) {
                // Code 5000 targets the checked row; if several are checked, the last one wins.
                // Only status 5 adds the report date and reason; other statuses send an empty
                // reason and a null date.
                int status = data.getIntExtra("status", 0);
                Date reportDate = null;
                String repotReason = "";
                Customer customer = null;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChecked()) {
                        customer = mAdapter.getItem(i);
                    }
                }
                if (status == 5) {
                    reportDate = (Date) data.getSerializableExtra("reportDate");
                    repotReason = data.getStringExtra("reprotReason");
                }
                if (mPresenter == null) {
                    mPresenter = new CustomerManagementPresenter(this);
                }
                // Nothing is sent when no row is checked.
                if (null != customer) {

                    mPresenter.CustomerReportToFile(customer.getDraftCustomerId(), status, repotReason, reportDate);
                }
            }

        }
    }

    @Override
    public void handlerLoadCustomerListFailed(String msg) {
        if (getActivity() == null) {
            return;
        }
        mData = null;
        showResMsg(msg);
    }

    @Override
    public void handlerNextCustomerList(PageResult<Customer> data) {
        if (getActivity() == null) {
            return;
        }
        // A null page ends paging by disabling load-more; otherwise its rows are appended to the
        // existing adapter.
        mListView.setLoadingEnabled(data != null);
        mData = data;
        if (mAdapter == null || data == null) {
            return;
        }
        mAdapter.addAll(data.getRows());
        mAdapter.notifyDataSetChanged();
    }

    private SearchCustomerActivity searchCustomerActivity;

    @Override
    public void handlerSearch(ArrayList<Customer> data) {
        if (getActivity() == null) {
            return;
        }
        // Permissions are read again so the rebuilt adapter gets flags that handlerResponse may
        // have updated.
        setPermission(AppPreference.getAppPreference().getUserPermission());
        setAdapter(data);
    }

    @Override
    public void handlerSearchFailed(String msg) {
        // Skipped unless resumed, so no toast appears while the screen is in the background.
        if (getActivity() == null || !isResumed()) {
            return;
        }
        showResMsg(msg);
        getBaseActivity().showShortToast(msg);
    }

    /**
     * The boolean result is not used: the draft tab goes on to the status settings (which then
     * load the list), search mode reruns the search, and other states do nothing here.
     */
    @Override
    public void handlerLoadPermission(Boolean data) {
        if (getActivity() == null) {
            return;
        }
        if (customerState != DEFAULT_CUSTOMER_STATE) {
            if (customerState == CustomerState.STATE_DRAFT) {
                getDataFromServer();
            }
        } else {
            mPresenter.search(etSearch.getText().toString());
        }
    }

    private void getDataFromServer() {
        // GET request for the status settings; every failure is only logged, so the list is not
        // requested then.
        new VolleyRequest<NormalResult<List<String>>>("/api/CustomerInfoInput/GetCustomerSatusSettings") {
            @Override
            public void onErrorResponse(ResponseError error) {
                Logger.logD("manager", "加载失败");
            }

            @Override
            public void onResponse(NormalResult<List<String>> response) {
                // Requires status 0 and non-null data; then it requests the first page (except in
                // search mode) and stores the status list.
                if (response.getStatus() == 0) {
                    if (response.getData() != null) {
                        if (customerState != DEFAULT_CUSTOMER_STATE) mPresenter.getCustomerList("", customerState);
                        statusList = response.getData();
                    } else {
                        Logger.logD("manager", "加载失败");
                    }
                } else {
                    Logger.logD("manager", "加载失败");

                }
            }

        }.executeGet();
    }

    @Override
    public void handlerBackToSeaSuccess(Object ressult) {
        // Success is judged by the result text containing the success word; the row removed is the
        // position stored in SharePreferenceUtil.
        if (ressult.toString().contains("成功")) {
            ToastUtil.showToast(getContext(), "退回公海池成功！");
            SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getContext());
            int position = sharePreferenceUtil.getPosition();
            if (mAdapter != null) {
                mAdapter.remove(mAdapter.getItem(position));
                mAdapter.notifyDataSetChanged();
            }
        } else {
            handlerBackToSeaFiled("退回公海池失败！");
        }
    }

    @Override
    public void handlerBackToSeaFiled(String msg) {
        ToastUtil.showToast(getContext(), msg);

    }

    @Override
    public void handlerGetCustomerStateCountSuccess(NormalResult<CustomerStateEntity> result) {
        // Each of the five counts updates the badge of its matching tab.
        CustomerStateEntity data = result.getData();
        if (null != mActivity) {
            mActivity.updateTabBadge(data.getDraftCustomerCount(), CustomerState.STATE_DRAFT);
            mActivity.updateTabBadge(data.getIntentCustomerCount(), CustomerState.SATE_INTENTION);
            mActivity.updateTabBadge(data.getDesignCustomerCount(), CustomerState.STATE_DESIGN);
            mActivity.updateTabBadge(data.getConstructionCustomerCount(), CustomerState.STATE_CONSTRUCTION);
            mActivity.updateTabBadge(data.getFinishCustomerCount(), CustomerState.STATE_AFTERMARKET);
        }
    }

    @Override
    public void handlerGetCustomerStateCountFailed(String msg) {

    }

    @Override
    public void handlerReportToFileSuccess() {
        ToastUtil.showLongToast(getActivity(), "操作成功");
        // Reloads the list so the reported customer shows its new state.
        onRefresh();
    }

    @Override
    public void handlerReportToFileFailed(String msg) {
        ToastUtil.showLongToast(getActivity(), msg);
    }

    public void setTurnIntentionPermission(Boolean load) {
    }

    /**
     * The full-screen bar is used when nothing is shown yet and no pull-refresh is running, or
     * when the fragment is hidden. Pull-to-refresh stays disabled while the bar is up. Hiding
     * resets every indicator and enables refresh again outside search mode.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            if ((mAdapter == null && !refreshLayout.isRefreshing()) || !getUserVisibleHint()) {
                progressBar.setVisibility(View.VISIBLE);
                refreshLayout.setEnabled(false);
            } else {
                refreshLayout.setRefreshing(true);
            }
            // Any empty-data message is hidden while a load is in progress.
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
        // Permissions are reloaded on every refresh, even before the customer presenter exists;
        // until initData creates that presenter, nothing else happens.
        mMainPresenter.load();
        if (mPresenter != null) {
            mPresenter.getCustomerStateCount();
            // While a page load is running the refresh is dropped and its spinner stopped, so the
            // two requests never overlap.
            if (!mListView.isLoading()) {
                if (customerState != DEFAULT_CUSTOMER_STATE) {
                    if (customerState == CustomerState.STATE_DRAFT) {
                        // The draft tab starts the chain permission → handlerLoadPermission →
                        // getDataFromServer → first page.
                        mPresenter.getTurnIntentionPermission();
                    } else {
                        mPresenter.getCustomerList("", customerState);
                    }
                } else {
                    mPresenter.search(etSearch.getText().toString());
                }
            } else {
                refreshLayout.setRefreshing(false);
            }
        }
    }


    @Override
    public void onLoadingMore() {
        // Load-more is refused during a pull-refresh, and the footer is reset so it can be
        // triggered again later.
        if (null != mPresenter && (!refreshLayout.isRefreshing())) {
            mPresenter.getNextData();
        } else {
            mListView.setLoading(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        CustomerDetailActivity.startActivity(getActivity(), mAdapter.getItem(position), true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // An empty keyword only shows a prompt; otherwise the keyboard is hidden before
                // searching.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtil.showToast(getContext(), "请输入关键字");
                } else {
                    getBaseActivity().hideSoftInput();
                    mPresenter.search(etSearch.getText().toString());
                }

                break;
            case R.id.btn_search_close:
                // Clearing the text also hides this button through the text watcher.
                etSearch.setText(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Presenters are released at detach rather than at onDestroyView, because the view and
        // adapter are kept.
        if (null != mPresenter) {
            mPresenter.onDestroy();
        }
        if (null != mMainPresenter) {
            mMainPresenter.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void handlerResponse(ArrayList<String> strings) {
        if (isDetached()) {
            return;
        }
        // Only the stored list is updated; the flags here change the next time setPermission runs,
        // in onCreate or handlerSearch.
        AppPreference.getAppPreference().setUserPermission(strings);
    }

    /**
     * Each flag is true exactly when its permission string is in the list; the defaults assigned
     * first are always overwritten.
     */
    private void setPermission(ArrayList<String> permission) {
        mTurnIntentionPermission = false;
        mEntrustPermission = true;
        mTurnPostPermission = true;
        mChangeSalemanPermission = false;
        //是否有转意向权限
        mTurnIntentionPermission = permission.contains("WeiXinApp_ChangeToIntentCustomer");
        //是否有委托权限
        mEntrustPermission = permission.contains("WeiXinApp_Entrust");
        //是否有转派后委托权限
        mTurnPostPermission = permission.contains("WeiXinApp_TurnPost");

        mChangeSalemanPermission = permission.contains("WeiXinApp_ChangeSaleman");

    }

    @Override
    public void handlerFailed(String msg) {
        if (isDetached()) {
            return;
        }
        // The message shows in the empty area if the list is empty, and also as a toast.
        showResMsg(msg);
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
