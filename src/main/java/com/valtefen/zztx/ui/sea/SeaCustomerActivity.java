/*
 * Shows a paged, pull-to-refresh list of pool customers filtered by a chosen class, and lets the
 * user tick rows to claim, assign to a user, set a status on, or add customers. On create it reads
 * the user's permission codes, starts a config-value request and asks the class presenter for the
 * class list. The first class returned is selected, then the status labels are fetched, and that
 * reply asks the list presenter for the customers. A row's selection is the check flag on its item
 * in mList. posList and draftCustomerIdList carry that selection from a button click to the
 * presenter callback or the picker result that finishes the action.
 */
package com.valtefen.zztx.ui.sea;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.SeaCustomerClassListAdapter;
import com.valtefen.zztx.adapter.SeaCustomerListAdapter;
import com.valtefen.zztx.commonRequest.GetConfigValue.GetConfigValuePresenter;
import com.valtefen.zztx.commonRequest.GetConfigValue.IGetConfigValueView;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.seaCustomer.Data;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomer;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomerRootBean;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.presenter.i.ISeaCustomerClassPresenter;
import com.valtefen.zztx.presenter.i.ISeaCustomerListPresenter;
import com.valtefen.zztx.presenter.impl.SeaCustomerListPresenter;
import com.valtefen.zztx.presenter.impl.SeaCustomreClassPresenter;
import com.valtefen.zztx.ui.common.SingleChioceListLocalDataActivity;
import com.valtefen.zztx.ui.customer.ChoiceSalemanActivity;
import com.valtefen.zztx.ui.customer.CustomerInputActivity;
import com.valtefen.zztx.ui.view.ISeaCustomerClassListView;
import com.valtefen.zztx.ui.view.ISeaCustomerListView;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;
import com.android.common.views.PageListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公海池客户列表
 */
public class SeaCustomerActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener, PageListView.OnLoadingMoreListener
        , SwipeRefreshLayout.OnRefreshListener, ISeaCustomerListView, ISeaCustomerClassListView, IGetConfigValueView {

    private static final String EXTRA_LIST = "list";
    private static final String EXTRA_SEARCH_TEXT = "searchText";
    private static final String EXTRA_TOTAL_PAGE = "totalPage";
    private static final String EXTRA_CURRENT_PAGE = "curPage";

    private Button btnDistribution;
    private Button btnReceive;//领取
    private Button btnSetStatus;//设置状态
    private Button btnSearch;
    private EditText etSearch;
    private PageListView pageListView;//展示客户的ListView
    private LinearLayout llBottom;//操作按钮的容器

    private ProgressBar mProgressBar;
    private LinearLayout btnBack;//返回
    private Button btnAddSeaCustomer;//公海池新增
    private TextView tvSeaClass;//公海池类型
    private ListView lvSeaClass;//公海池类型列表
    private LinearLayout llSeaClassp;//公海池类型选择区域
    private VolleyRequest mRequest;
    private SeaCustomerClassListAdapter classListAdapter;//分类数据适配器
    private SwipeRefreshLayout mRefreshLayout;
    private TextView tvMessage;//提示信息
    private ISeaCustomerListPresenter seaPresenter;
    private ISeaCustomerClassPresenter classPresenter;
    /**
     * Null until the class list arrives with at least one entry; search and refresh load nothing
     * while it is null.
     */
    private Data mBean;//当前分类对象

    /**
     * Backs mAdapter: replaced on a full load, appended to by paging, emptied in place on an empty
     * load.
     */
    private List<SeaCustomer> mList;
    /**
     * Handed to the user picker intent on each distribute and replaced by the picker's result in
     * onActivityResult.
     */
    private Saleman mChoiceUser;//选中的下级对象

    private SeaCustomerListAdapter mAdapter;
    /**
     * Indexes into mList taken at click time. The success handlers remove rows by these indexes,
     * so they assume mList keeps the order it had when the indexes were taken.
     */
    private List<Integer> posList;//点击领取或分配时所勾选的记录的坐标
    private List<Integer> draftCustomerIdList;//点击领取或分配时所勾选的记录ID列表
    private boolean isPressedSearch = false;
    /**
     * Status labels passed to each new list adapter; starts empty, so an adapter built before the
     * labels arrive gets an empty list.
     */
    private List<String> statusList;
    /**
     * Permission codes from preferences. The add, claim and distribute actions each check for
     * their own code before doing anything.
     */
    private ArrayList<String> permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sea_customer);
        //得到权限列表
        permissions = AppPreference.getAppPreference().getUserPermission();
        // The config request is started before the views exist; its callbacks only write a flag to
        // preferences and touch no view.
        getCityConfigCode();
        initView();
        // Runs after initView because it shows mProgressBar and starts requests whose callbacks
        // update the views.
        initData();
    }

    private void initView() {
        btnSetStatus = (Button) findViewById(R.id.btn_set_status);
        pageListView = (PageListView) findViewById(R.id.pager_listview);
        tvSeaClass = (TextView) findViewById(R.id.tv_sea_class);
        lvSeaClass = (ListView) findViewById(R.id.lv_sea_class);
        llSeaClassp = (LinearLayout) findViewById(R.id.ll_sea_class);
        btnDistribution = (Button) findViewById(R.id.btn_distribution);
        btnReceive = (Button) findViewById(R.id.btn_receive);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        // The action bar stays hidden until a non-empty customer page arrives.
        llBottom.setVisibility(View.GONE);

        btnAddSeaCustomer = (Button) findViewById(R.id.btn_add_sea_customer);
        btnBack = (LinearLayout) findViewById(R.id.btn_back);
        tvMessage = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        btnSearch = (Button) findViewById(R.id.btn_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        // Created here so that a click before the first load walks an empty list instead of null.
        mList = new ArrayList<>();
        statusList = new ArrayList<>();
        btnSetStatus.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        btnBack.setOnClickListener(this);
        btnAddSeaCustomer.setOnClickListener(this);

        pageListView.setOnItemClickListener(this);
        pageListView.setOnLoadingListener(this);
        pageListView.setFocusableInTouchMode(true);

        // Claim has its own listener instead of a case in the shared onClick switch; it checks the
        // claim permission code first.
        btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissions.contains("WeiXinApp_SeaCustomer_GetSeaCustomer")) {
                    onReceiveOrDistribute(true);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "您没有领取权限,无法进行操作！");
                }
            }
        });
        btnDistribution.setOnClickListener(this);

        llSeaClassp.setOnClickListener(this);
        lvSeaClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Single choice: every class's flag is cleared, then only the tapped class is
                // marked.
                for (Data d : classListAdapter.mList) {
                    d.set__IsCheck(false);
                }
                mBean = (Data) classListAdapter.getItem(position);
                mBean.set__IsCheck(true);
                tvSeaClass.setText(mBean.getSeaClassName() + "    ");
                // Reloads page one of the customer list for the newly chosen class.
                onRefresh();
                classListAdapter.notifyDataSetChanged();

                // The collapse runs 100 ms later through a Handler on the main thread and restores
                // the same state as the ll_sea_class toggle: customer list and action bar shown,
                // down arrow set.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lvSeaClass.setVisibility(View.GONE);
                        pageListView.setVisibility(View.VISIBLE);
                        llBottom.setVisibility(View.VISIBLE);
                        setDrawableRight(R.drawable.pic_down, tvSeaClass);
                    }
                }, 100);

            }
        });
    }

    /**
     * 得到公海池自定义的状态列表
     */
    private void getDataFromServer() {
        VolleyRequest<NormalResult<List<String>>> request = new VolleyRequest<NormalResult<List<String>>>("/api/CustomerInfoInput/GetCustomerSatusSettings") {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getApplicationContext(), "加载失败");
            }

            @Override
            public void onResponse(NormalResult<List<String>> result) {
                // Only status 0 with non-null data counts as success; every other case shows the
                // same failure toast and loads no customers.
                if (result.getStatus() == 0) {

                    if (result.getData() != null) {
                        // After the first class load, the customer list is requested from here;
                        // mBean was set in handlerGetSuccess(SeaCustomerRootBean) before this
                        // request was sent.
                        seaPresenter.getSeaCustomerList("", mBean.getSeaClassId());
                        statusList = result.getData();

                    } else {
                        ToastUtil.showLongToast(getApplicationContext(), "加载失败");
                    }
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), "加载失败");

                }
            }
        };
        request.executeGet();
    }

    /**
     * 领取或分配公海池客户
     *
     * @param isReceiveFlag
     */
    private void onReceiveOrDistribute(boolean isReceiveFlag) {
        // Both lists are rebuilt on each call from the check flags, in ascending row order, so
        // positions and IDs stay paired. Example: rows 1 and 3 checked out of four give posList
        // [1, 3] and the IDs of rows 1 and 3.
        posList = new ArrayList<>();
        draftCustomerIdList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).get__IsCheck()) {
                posList.add(i);
                draftCustomerIdList.add(mList.get(i).getDraftCustomerId());
            }
        }
        // With nothing checked, the toast wording depends on claim or distribute and no request is
        // sent.
        if (posList.size() == 0) {
            String msg = "请选择要领取的公海池客户";
            if (!isReceiveFlag) {
                msg = "请选择要分配的公海池客户";
            }
            ToastUtil.showToast(this.getApplicationContext(), msg);
            return;
        }
        if (isReceiveFlag) {
            seaPresenter.receiveCustomers(draftCustomerIdList);
        } else {
            // Distribute is two steps: the user is picked first, and the request goes out in
            // onActivityResult under code 1000, using the draftCustomerIdList built here.
            startActivityForResult(ChoiceSalemanActivity.newIntent(this, mChoiceUser, 0), 1000);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is handled whenever data is non-null, whatever the result code. A picked user
        // whose id casts to -1 sends nothing.
        if (requestCode == 1000 && data != null) {
            mChoiceUser = data.getParcelableExtra("choiceUser");
            if (mChoiceUser != null) {
                mChoiceUser.getUserName();
                int assignee = (int) mChoiceUser.getUserId();
                if (assignee != -1) {
                    seaPresenter.distributeSeaCustomers(draftCustomerIdList, assignee);
                }
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Code 1001 comes back from the add screen; on OK the current class is reloaded.
            onRefresh();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            //当前选择的公海池客户
            int draftCustomerId = draftCustomerIdList.get(0);
            //选择的状态，2 上报为 4
            int status = data.getIntExtra("status", 0);
            if (status == 2) {
                status = 4;
            }
            // The button handler only opens the picker when exactly one row is checked, so element
            // 0 is that row's ID. The progress bar shown here is hidden by the request's response
            // or error.
            customerReportToFile(draftCustomerId, status);
            showProgress(true);
        }
    }

    /**
     * 上报公海池客户
     *
     * @param draftCustomerId 选择草稿客户
     * @param stauts          状态
     */
    public void customerReportToFile(long draftCustomerId, int stauts) {
        // Held in mRequest. Error shows the server's message; success reloads the current class so
        // the changed row shows up.
        mRequest = new VolleyRequest<EmptyDataResult>("/api/CustomerInfoInput/CustomerReportToFile") {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getApplicationContext(), error.getMessage());
                showProgress(false);
            }

            @Override
            public void onResponse(EmptyDataResult result) {
                showProgress(false);
                ToastUtil.showLongToast(getApplicationContext(), "操作成功");
                onRefresh();
            }
        };

        // Sends the draft customer ID, the status under the key "stauts", an empty reason and a
        // null dateTime through executeGet(params).
        Map<String, Object> params = new HashMap<>(2);
        params.put("draftCustomerId", draftCustomerId);
        params.put("stauts", stauts);
        params.put("reason", "");
        params.put("dateTime", null);
        mRequest.executeGet(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Created before the class request is made, so the class reply can go on to load customers
        // through it.
        seaPresenter = new SeaCustomerListPresenter(this);
        // The class list is requested only while classPresenter is null, which is once per
        // instance. The spinner stays up until handlerGetSuccess or handlerGetFiled hides it.
        if (classPresenter == null) {
            classPresenter = new SeaCustomreClassPresenter(this);
            classPresenter.getCustomerClassList();
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_add_sea_customer:
                if (permissions.contains("WeiXinApp_SeaCustomer_Add")) {
                    startActivityForResult(CustomerInputActivity.inputIntent(this, "add", 0, -2, true, true, 0L),
                            1001);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "您没有新增权限,无法进行操作！");
                }

                break;
            case R.id.btn_search:
                String value = etSearch.getText().toString().trim();
                // trim() never returns null, so in practice this rejects empty or blank input with
                // a toast.
                if (value == null || value.equals("")) {
                    ToastUtil.showLongToast(getApplicationContext(), "搜索条件不能为空！");
                    return;
                }
                // A search before any class has loaded is dropped without a message.
                if (mBean == null) {
                    return;
                }
                // Search goes through the same presenter call as refresh, with the typed text
                // instead of "".
                seaPresenter.getSeaCustomerList(value, mBean.getSeaClassId());
                isPressedSearch = true;
                break;
            case R.id.btn_distribution:
                if (permissions.contains("WeiXinApp_SeaCustomer_Distribute")) {
                    onReceiveOrDistribute(false);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "您没有分配权限,无法进行操作！");
                }

                break;
            case R.id.ll_sea_class:
                int vis = lvSeaClass.getVisibility();
                // The toggle does nothing until a non-empty class list exists.
                if (classListAdapter == null || classListAdapter.isEmpty()) {
                    return;
                }
                if (vis == View.VISIBLE) {
                    lvSeaClass.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    pageListView.setVisibility(View.VISIBLE);
                    setDrawableRight(R.drawable.pic_down, tvSeaClass);

                } else {
                    // INVISIBLE rather than GONE, so the customer list and bar keep their layout
                    // space while the class list is open.
                    pageListView.setVisibility(View.INVISIBLE);
                    llBottom.setVisibility(View.INVISIBLE);
                    lvSeaClass.setVisibility(View.VISIBLE);
                    setDrawableRight(R.drawable.pic_up, tvSeaClass);
                }

                break;
            case R.id.btn_set_status:
                // Set status rebuilds only the ID list, not posList. Exactly one row must be
                // checked; for example, two checked rows give a toast quoting the count 2 and no
                // picker.
                draftCustomerIdList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).get__IsCheck()) {
                        draftCustomerIdList.add(mList.get(i).getDraftCustomerId());
                    }
                }
                if (draftCustomerIdList.size() == 0) {
                    ToastUtil.showToast(getApplicationContext(), "请选择要设置状态的公海池客户");
                    return;
                }
                if (draftCustomerIdList.size() > 1) {
                    ToastUtil.showLongToast(getApplicationContext(), "当前勾选了" + draftCustomerIdList.size() + "个客户，一次只能选择一个客户哦！");
                    return;
                }
                // The picked status comes back in onActivityResult under code 5000.
                startActivityForResult(new Intent(this, SingleChioceListLocalDataActivity.class), 5000);
                break;
        }
    }


    private void setDrawableRight(int iconId, TextView view) {
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), iconId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size. The left, top and bottom drawables are cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onLoadingMore() {
        // The presenter answers with handlerNextData, handlerNotNextData or handlerNextDataFailed.
        seaPresenter.getNextData();
    }

    @Override
    public void onRefresh() {
        // A pull before initData has created the presenter only stops the spinner.
        if (seaPresenter == null) {
            mRefreshLayout.setRefreshing(false);
            return;
        }
        // Without a selected class there is nothing to load, and the spinner is stopped.
        if (mBean != null) {
            seaPresenter.getSeaCustomerList("", mBean.getSeaClassId());
            // Re-enables paging, which an earlier empty page may have switched off.
            pageListView.setLoadingEnabled(true);
        } else {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void handlerGetSuccess(List<SeaCustomer> customers) {

        // On an empty reply the list and action bar are hidden, and mList is emptied in place,
        // since the adapter was built over that same list, so a redraw shows no rows. A null reply
        // gives mList a new empty list instead.
        if (customers == null || customers.size() == 0) {
            pageListView.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            if (customers == null) {
                mList = new ArrayList<>();
            }
            for (int i = mList.size() - 1; i >= 0; i--) {
                mList.remove(i);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

        } else {
            // The adapter is rebuilt on each full load with the current statusList, and the
            // returned list becomes mList, so later pages append to it.
            mList = customers;
            mAdapter = new SeaCustomerListAdapter(mList, this, statusList);
            pageListView.setAdapter(mAdapter);
            pageListView.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
        // showResMsg only shows this text when the adapter is absent or empty.
        showResMsg("空空如也！");
    }

    @Override
    public void handlerGetFailed(String msg) {
        // A reply that arrives after finish() is ignored.
        if (isFinishing()) {
            return;
        }

        showResMsg(msg);
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    @Override
    public void handlerNotNextData() {
        // No further page exists, so only the footer's loading state is stopped.
        pageListView.setLoading(false);
    }

    @Override
    public void handlerNextData(List<Customer> customers) {
        if (isFinishing()) {
            return;
        }
        // The page is appended to mList, which the adapter shares, so a redraw shows it. An empty
        // page then switches paging off until the next refresh.
        mList.addAll((Collection<? extends SeaCustomer>) (Collection) customers);
        mAdapter.notifyDataSetChanged();
        pageListView.setLoading(false);
        if (customers == null || customers.size() == 0) {
            pageListView.setLoadingEnabled(false);
        }
    }

    @Override
    public void handlerNextDataFailed(String msg) {
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    @Override
    public void handlerReceiveSuccess(Object obj) {
        int pos;
        // Rows are removed from the last index to the first so earlier indexes stay valid. With
        // posList [1, 3], row 3 goes first, then row 1; going upward would shift row 3 to index 2.
        // pos is a primitive int, so remove works by index.
        for (int i = posList.size() - 1; i >= 0; i--) {
            pos = posList.get(i);
            mList.remove(pos);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handlerReceiveFailed(String msg) {
        // On failure the rows and their check flags are kept; the list is only redrawn.
        mAdapter.notifyDataSetChanged();
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    @Override
    public void handlerDistributeSuccess(Object obj) {
        int pos;
        for (int i = posList.size() - 1; i >= 0; i--) {
            pos = posList.get(i);
            mList.remove(pos);
        }
        mAdapter.notifyDataSetChanged();
        // After a distribute, the rows are removed locally and then the whole current class is
        // reloaded.
        onRefresh();
    }

    @Override
    public void handlerDistributeFailed(String msg) {
        mAdapter.notifyDataSetChanged();
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // The overlay spinner is shown only when neither pull-to-refresh nor the paging footer
            // is already showing progress; hiding clears both the overlay and the pull spinner.
            if (!mRefreshLayout.isRefreshing() && !pageListView.isLoading()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }

    }

    private void showResMsg(String msg) {
        // The message is visible only while there are no rows; otherwise it is cleared and hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvMessage.setText(msg);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setText(null);
            tvMessage.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the activity's own list object, the same one the permission checks read.
     */
    public ArrayList<String> getPermissions() {
        return permissions;
    }

    @Override
    public void handlerGetSuccess(SeaCustomerRootBean beans) {
        mProgressBar.setVisibility(View.GONE);
        // The first class is selected automatically, and the class adapter gets every class
        // returned.
        if (beans != null && beans.getData() != null && beans.getData().size() > 0) {
            mBean = beans.getData().get(0);
            mBean.set__IsCheck(true);

            tvSeaClass.setText(mBean.getSeaClassName() + "    ");
            classListAdapter = new SeaCustomerClassListAdapter(beans.getData(), this, true);
            lvSeaClass.setAdapter(classListAdapter);
            // Fetching status labels is what goes on to load the first customer page.
            getDataFromServer();
            btnAddSeaCustomer.setVisibility(View.VISIBLE);
        } else {
            // With no classes, the add button is hidden and the empty message is shown.
            btnAddSeaCustomer.setVisibility(View.INVISIBLE);
            showResMsg("空空如也~");
        }
    }

    @Override
    public void handlerGetFiled(String msg) {
        mProgressBar.setVisibility(View.GONE);
        ToastUtil.showLongToast(getApplicationContext(), msg);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row tap flips the item's own check flag; the selection lives in the data, not in the
        // ListView.
        SeaCustomer c = (SeaCustomer) mAdapter.getItem(position);
        c.set__IsCheck(!c.get__IsCheck());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取城市代码
     */
    public void getCityConfigCode() {
        // Only success or failure is kept: the callbacks below store a boolean in preferences.
        GetConfigValuePresenter presenter = new GetConfigValuePresenter(this);
        presenter.getConfigValue("B02037");
    }

    @Override
    public void handlerGetConfigValueSuccess() {
        AppPreference.getAppPreference().setConfigCode(true);
    }

    @Override
    public void handlerGetConfigValueFailed() {
        AppPreference.getAppPreference().setConfigCode(false);
    }
}
