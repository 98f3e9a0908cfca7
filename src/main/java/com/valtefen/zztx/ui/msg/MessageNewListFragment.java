/*
 * Shows a paged, pull-to-refresh list of reminder messages, either unread or read depending on the
 * type argument, and opens the screen that a tapped message's remind class maps to. The presenter
 * fetches pages and reports back through handlerMessageList, handlerMessageListFailed,
 * showProgress, handleMessageReadSucuss and handleMessageComplete. The last page received is kept
 * in mPageResult so that load-more can ask for the next page number. If a tapped message belongs
 * to an organization other than the stored login organization, the user is first offered a switch
 * through a union-login request, which rewrites the stored login preferences before the message is
 * opened. Some message kinds first ask the presenter whether they are complete, and that answer
 * picks the target screen; message parameters come from a JSON string in remindParam.
 */
package com.valtefen.zztx.ui.msg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.XMainApplication;
import com.valtefen.zztx.adapter.MessageNewListAdapter;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.entity.MaterielApplyBill;
import com.valtefen.zztx.entity.MessageNewEntity;
import com.valtefen.zztx.entity.MessageNewResult;
import com.valtefen.zztx.entity.OrgUser;
import com.valtefen.zztx.entity.Organization;
import com.valtefen.zztx.entity.ProjectDispatch;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.presenter.i.IMessageNewPresonter;
import com.valtefen.zztx.presenter.impl.MessageNewPresenter;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.chat.CustomerChatListActivity;
import com.valtefen.zztx.ui.check.CheckTypeActivity;
import com.valtefen.zztx.ui.dispatch.ChoiceUserActivity;
import com.valtefen.zztx.ui.dispatch.DispatchListActivity;
import com.valtefen.zztx.ui.material.MaterialApplyActivity;
import com.valtefen.zztx.ui.penalty.PenaltyDetailActivity;
import com.valtefen.zztx.ui.plan.ConstructionPlanListActivity;
import com.valtefen.zztx.ui.plan.PreparePlanActivity;
import com.valtefen.zztx.ui.rectification.activity.RectificationDetailActivity;
import com.valtefen.zztx.ui.view.IMessageListView;
import com.valtefen.zztx.ui.workers.CustomerDistributesInfoActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.fragment.BaseFragment;
import com.android.common.http.ResponseError;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the list view for the presenter and as the refresh and item-click listener for its own
 * widgets, so all list traffic passes through these callbacks.
 */
public class MessageNewListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener, IMessageListView {
    private static final String TAG = "MessageNewListFragment";

    private View contentView;
    private RecyclerView recyclerView;
    private MessageNewListAdapter mAdapter;
    private MessageNewResult<MessageNewEntity> mPageResult;
    private IMessageNewPresonter mPresenter;

    private SwipeRefreshLayout refreshLayout;
    private TextView tvToastView;
    private Button readButton;

    /**
     * Comes from the arguments or the saved state. It also decides whether the launcher badge is
     * updated, whether the mark-all-read button shows, and whether opening a message marks it
     * read.
     */
    private int type; // 0:未读 1:已读
    private Bundle mSavedInstanceState;
    private boolean isInitView = false;
    private boolean isInitData = false;
    /**
     * When set, a successful mark-all-read flags this other fragment through needRefresh, so it
     * reloads on its next onResume instead of at once.
     */
    public MessageNewListFragment readFragment;
    /**
     * Boxed Boolean that onCreate resets to false. onResume unboxes it, so it must be set before
     * the fragment resumes.
     */
    public Boolean needRefresh;
    /**
     * Holds the last tapped item. The org-switch dialog and successResponse open it later, after
     * the click handler has returned.
     */
    private MessageNewEntity message;

    /**
     * Uses the "messageType" key, the same key that onCreate and onSaveInstanceState read and
     * write, so the type survives recreation.
     */
    public static MessageNewListFragment instantiate(int type) {
        MessageNewListFragment fragment = new MessageNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("messageType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needRefresh = false;
        mSavedInstanceState = savedInstanceState;
        mPresenter = new MessageNewPresenter(this);
        // Prefers saved state over arguments when the fragment is recreated. Both hold the same
        // key, so either gives the same type.
        if (mSavedInstanceState == null) {
            type = getArguments().getInt("messageType");
        } else {
            type = mSavedInstanceState.getInt("messageType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Log.i(TAG, "" + getUserVisibleHint());

        // The inflated view is kept across view recreation. On reuse it is detached from its old
        // parent first, because Android throws IllegalStateException when a view that already has
        // a parent is added to a new container.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_message_new_list, container, false);
            initViews();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag before refreshing so that one request from a sibling fragment causes
        // only one reload.
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("messageType", type);
    }


    /**
     * Asks for the page after the last one received: after page 2 has arrived, it requests page 3.
     * It relies on handlerMessageList having set mPageResult. While a pull-to-refresh is running,
     * it cancels the load-more state so that two requests don't race.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadingMore() {
            if (!refreshLayout.isRefreshing()) {
                mPresenter.getMessageList(type, mPageResult.getPageNo() + 1);
                Log.i(TAG, "onLoadingMore " + (mPageResult.getPageNo() + 1));
            } else {
                mAdapter.setLoadingMore(false);
            }
        }
    };

    /**
     * Marks every message read through the presenter. Success comes back in
     * handleMessageReadSucuss, which reloads this list.
     */
    View.OnClickListener readClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPresenter.markAllMessageRead();
        }

    };

    private void initViews() {
        isInitView = true;
        readButton = (Button) contentView.findViewById(R.id.btnRead);
        // The button is hidden for the read list (type 1) and shown for any other type.
        if (type == 1) {
            readButton.setVisibility(View.GONE);
        } else {
            readButton.setVisibility(View.VISIBLE);
        }
        readButton.setOnClickListener(readClickListener);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.list);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        tvToastView = (TextView) contentView.findViewById(R.id.tv_response_message);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getResources().getDimension(R.dimen.border_width),
                getResources().getColor(R.color.c_e0e0e0)
        ));


        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(loadMoreListener);

        // Starts with an adapter over null data, so the empty-data text shows until the first page
        // arrives.
        setAdapter(null);
    }

    /**
     * A new adapter is built whenever page 1 arrives, rather than clearing the old one. This
     * resets paging state and the click listener together. The empty text is shown or hidden to
     * match the new data.
     */
    private void setAdapter(ArrayList<MessageNewEntity> datas) {
        mAdapter = new MessageNewListAdapter(getContext(), datas, type);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            showToastView(getString(R.string.toast_empty_data));
        } else {
            tvToastView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the text only while the list has no items. When data is present, the text is hidden,
     * so an error after a successful load leaves the list visible.
     */
    private void showToastView(String message) {
        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            tvToastView.setVisibility(View.VISIBLE);
            tvToastView.setText(message);
        } else {
            tvToastView.setVisibility(View.GONE);
            tvToastView.setText(null);
        }
    }

    /**
     * Loads lazily: the first refresh runs only once, and only when the fragment is visible to the
     * user. Posting to the RecyclerView delays onRefresh until the view has been attached.
     */
    private void initData() {
        if (!isInitData && getUserVisibleHint()) {
            isInitData = true;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView. The isInitView guard keeps initData
        // from touching views that don't exist yet.
        if (isInitView) {
            initData();
        }

    }

    /**
     * Each refresh requests page 1. It is skipped while a load-more is running, and the spinner is
     * stopped so it doesn't stay on. After detach, when there is no activity, nothing happens.
     */
    @Override
    public void onRefresh() {
        if (getActivity() == null) return;
        if (mPresenter != null && !mAdapter.isLoadingMore()) {
            mPresenter.getMessageList(type, 1);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // During load-more the swipe spinner stays off, because the adapter shows its own loading
        // state. Hiding progress also clears the adapter's loading-more flag, which lets the next
        // scroll trigger another page. The empty text is hidden while loading.
        refreshLayout.setRefreshing(mAdapter.isLoadingMore() ? false : show);
        if (!show) {
            mAdapter.setLoadingMore(false);
        }
        if (show) {
            tvToastView.setVisibility(View.GONE);
        }
    }

    /**
     * For the unread list, the launcher badge is set to the total record count from the server,
     * not just this page's rows. Page 1 replaces the adapter and later pages append. Load-more
     * stays enabled only while pageNo < totalPages: page 2 of 3 keeps it on, and page 3 of 3 turns
     * it off.
     */
    @Override
    public void handlerMessageList(MessageNewResult<MessageNewEntity> result) {
        if (getActivity() == null) return;
        if (type == 0) {
            int count = result.getRecords();
            ShortcutBadger.applyCount(getActivity(), count);
        }
        mPageResult = result;
        if (result.getPageNo() == 1) {
            setAdapter(mPageResult.getRows());
        } else {
            mAdapter.addAll(result.getRows());
        }
        mAdapter.setLoadMoreEnabled(mPageResult.getPageNo() < mPageResult.getTotalPages());
    }

    /**
     * Reloads this list and flags the linked read-list fragment, so both reflect the messages that
     * were just marked.
     */
    @Override
    public void handleMessageReadSucuss() {
        onRefresh();
        if (readFragment != null) {
            readFragment.needRefresh = true;
        }
    }

    /**
     * Called with the presenter's completion answer. The local type here is the remind-class code,
     * not the list type. Only codes 1, 6, 7 and 10 lead anywhere; for any other code, nothing
     * happens. Codes 7 and 10 open the same detail screen but fill different argument slots with
     * the completion flag.
     */
    @Override
    public void handleMessageComplete(String isComplete, MessageNewEntity message) {
        int type = typeWithClass(message.getRemindClass());
        switch (type) {
            case 1:
                tosgongchengpaigong(message, isComplete);
                break;
            case 6:
                togongzuoshenpi(message, isComplete);
                break;
            case 7:
                tozhengaishenhe(message, isComplete);
                break;
            case 10:
                toAudit(message, isComplete);
        }
    }

    /**
     * The error text goes into the empty view only when the list is empty. A toast appears only if
     * the fragment is visible, so a hidden tab fails quietly.
     */
    @Override
    public void handlerMessageListFailed(String errorMessage) {
        if (getActivity() == null) return;
        showToastView(errorMessage);
        if (getUserVisibleHint()) {
            getBaseActivity().showShortToast(errorMessage);
        }

    }

    /**
     * Looks up the tapped item and stores it in the field so that asynchronous paths can still
     * open it.
     */
    @Override
    public void onItemClick(View view, int position, int viewType) {
        message = mAdapter.getItem(position);

        // 如果提醒所属组织不是当前组织，提示切换组织
        String currentOrgCode = AppPreference.getAppPreference().getLogoOrgCode();
        try {
            // A message with a null orgCode is treated as belonging to the current organization
            // and opens directly.
            if (message.getOrgCode() != null && !message.getOrgCode().equals(currentOrgCode)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
                builder.setTitle("提示");
                builder.setMessage("当前提醒不是当前机构产生的提醒，是否切换到提醒所属机构?");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String orgCode = message.getOrgCode();
                        // An empty orgCode skips the switch, and the dialog simply closes.
                        if (!TextUtils.isEmpty(orgCode)) {
                            // 切换组织
                            Organization redirectOrganization = new Organization();
                            redirectOrganization.setOrgCode(orgCode);
                            MessageNewListFragment.this.login(redirectOrganization);
                        }
                    }
                });
                builder.create().show();
            } else {
                toFuncationPage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET to the union-login endpoint with the target orgCode. A status of 0 means success
     * and hands the returned user to successResponse. Any other status shows the server's message.
     */
    private void login(Organization organization) {

        VolleyRequest<NormalResult<OrgUser>> request = new VolleyRequest<NormalResult<OrgUser>>("api/User/UnionLogin") {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getBaseActivity(), error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<OrgUser> result) {
                if (result.getStatus() == 0) {
                    OrgUser orgUser = result.getData();
                    successResponse(orgUser);
                    ToastUtil.showLongToast(getContext(), "切换成功!");
                } else {
                    ToastUtil.showLongToast(getBaseActivity(), "切换失败，" + result.getMsg());
                }
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgCode", organization.getOrgCode());
        request.executeGet(params);
    }

    /**
     * Builds a per-user database name from orgCode followed by userId and ".db": orgCode "A01"
     * with userId 7 gives "A017.db". It copies the password from the current stored login user
     * onto the new record, saves the record, then stores the organization, login name, user id,
     * database name and a "TokenId=" header in preferences. Only after that does it open the
     * pending message and refresh. Any exception is printed, and the steps after it are skipped.
     */
    private void successResponse(User user) {
        try {
            user.setLoginStatus(true);
            String userDbName = user.getOrgCode() + user.getUserId() + ".db";
            UserSQLOpenHelper.create(XMainApplication.getContext(), userDbName);
            user.setPassword(UserDao.getDao().getLoginUser().getPassword());
            UserDao.getDao().createOrUpdate(user);
            String header = "TokenId=" + user.getTokenId();
            AppPreference appPreference = AppPreference.getAppPreference();
            appPreference.setLogoOrgcode(user.getOrgCode());
            appPreference.setLoginName(user.getUserCode());
            appPreference.setUserId(user.getUserId());
            appPreference.setUserDBName(userDbName);
            appPreference.setToken(header);
            toFuncationPage(message);
            onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the presenter and nulls it. onRefresh checks for null, so a late refresh after
     * detach does not reach a destroyed presenter.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    //消息跳转
    private void toFuncationPage(MessageNewEntity message) throws JSONException {
        if (type == 0) {
            mPresenter.markMessageRead(message);
        }
        int messageType = typeWithClass(message.getRemindClass());
        switch (messageType) {
            case 0:
                toshigongniding(message);
                break;
            case 1:
                tosgongchengpaigong(message);
                break;
            case 2:
                toshigongjihuazhixing(message);
                break;
            case 3:
                tosgongrenpaigong(message);
                break;
            case 4:
                toyixiangkehugenzong(message);
                break;
            case 5:
                toziyuankehugengzong(message);
                break;
            case 6:
                togongzuoshenpi(message);
                break;
            case 7:
                tozhengaishenhe(message);
                break;
            case 8:
                tobiangengdetail(message);
                break;
            case 9:
                toPenaltyDetail(message);
                break;
            case 10:
                tozhengaishenhe(message);
                break;
            case 11:
                toRepar(message);
                break;
            case 12:
                toComplain(message);
                break;
            case 13:
                toMaterialApply(message);
                break;
            default:
                if (message.getContent().startsWith("验收申请提醒")) {
                    toCheckType(message);
                } else if (message.getContent().startsWith("整改反馈提醒")) {
                    tozhengaishenhe(message);
                } else {
                    getBaseActivity().showShortToast("不能跳转");
                }
        }
    }

    /**
     * Parses remindParam and stores a Customer built from it as the current customer in
     * preferences. Then it fetches the apply bill by id, and the activity opens in that request's
     * callback. A missing key or bad JSON shows an error toast instead.
     */
    private void toMaterialApply(MessageNewEntity message) {
        try {
            JSONObject obj = new JSONObject(message.getRemindParam());
            long intentCustomerId = obj.getInt("IntentCustomerId");
            long applyBillId = obj.getLong("ApplyBillId");
            String customerNo = obj.getString("CustomerNo");
            String decorationFullAddress = obj.getString("DecorationFullAddress");
            String cname = obj.getString("cname");
            Customer customer = new Customer();
            customer.setIntentCustomerId((int) intentCustomerId);
            customer.setDecorationFullAddress(decorationFullAddress);
            customer.setCustomerNo(customerNo);
            customer.setCustomerName(cname);
            AppPreference.getAppPreference().setCustomer(customer);
            getMaterialApplyBillbyId(applyBillId);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showLongToast(getActivity(), "出错：不能跳转");
        }
    }

    /**
     * Only the first bill in the returned list is opened. A null response, a null list or an empty
     * list each show a "can't open" toast.
     */
    void getMaterialApplyBillbyId(long applyBillId) {
        VolleyRequest<NormalResult<List<MaterielApplyBill>>> request = new VolleyRequest<NormalResult<List<MaterielApplyBill>>>("/api/MaterialApply/GetMaterialApplyBillByID") {
            @Override
            public void onResponse(NormalResult<List<MaterielApplyBill>> response) {
                if (response != null) {
                    List<MaterielApplyBill> data = response.getData();
                    if (data != null && data.size() != 0) {
                        MaterielApplyBill materielApplyBill = data.get(0);
                        Intent intent = MaterialApplyActivity.newIntent(getActivity(), materielApplyBill);
                        MessageNewListFragment.this.startActivity(intent);
                    } else {
                        ToastUtil.showLongToast(getActivity(), "不能跳转");
                    }
                } else {
                    ToastUtil.showLongToast(getActivity(), "不能跳转");
                }

            }

            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getActivity(), "不能跳转" + error.getMessage());
            }
        };

        Map<String, Object> parms = new HashMap<>();
        parms.put("applyBillId", applyBillId);
        request.executeGet(parms);
    }

    /**
     * Maps a remind class to a code by exact, case-sensitive string match: "PenaltyBillRemind"
     * gives 9. Null, empty or unrecognized classes give -1, which toFuncationPage handles with its
     * content-prefix fallback.
     */
    public static int typeWithClass(String messageCls) {
        if (messageCls == null || messageCls.length() == 0) {
            return -1;
        }
        if (messageCls.contentEquals("ConstructionPlanPreparedRemind")) {
            return 0;
        }
        if (messageCls.contentEquals("DistributeRemind")) {
            return 1;
        }
        if (messageCls.contentEquals("FormConstructionPlanExecuteRemind")) {
            return 2;
        }
        if (messageCls.contentEquals("WorkerDistributeRemind")) {
            return 3;
        }
        if (messageCls.contentEquals("IntentCustomerChatLogRemind")) {
            return 4;
        }
        if (messageCls.contentEquals("DraftCustomerChatLogRemind")) {
            return 5;
        }
        if (messageCls.contentEquals("WorkFlowAuditRemind")) {
            return 6;
        }
        if (messageCls.contentEquals("InspectionRectificationRemind")) {
            return 7;
        }
        if (messageCls.contentEquals("BudChgApplyRemind")) {
            return 8;
        }
        if (messageCls.contentEquals("PenaltyBillRemind")) {
            return 9;
        }
        if (messageCls.contentEquals("InspectionRectificationAudit")) {
            return 10;
        }
        if (messageCls.contentEquals("RepairMainHandle")) {
            return 11;
        }
        if (messageCls.contentEquals("CustomerComplain")) {
            return 12;
        }
        if (messageCls.contentEquals("MaterialApplyDetail")) {
            return 13;
        }
        return -1;
    }

    /**
     * Opens the repair detail page in WebViewActivity. The rid and cid values are passed both as
     * the GroupItem params map and as that map's toString form, such as "{rid=5, cid=12}", under
     * "main_param". HashMap does not fix the order of entries in that string. The isFromNotice
     * flag marks the launch as coming from a notice.
     */
    private void toRepar(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        long intentCustomerId = obj.getInt("IntentCustomerId");
        long repairId = obj.getLong("RepairId");
        String customerNo = obj.getString("CustomerNo");

        MainFeatures.GroupItem groupItem = new MainFeatures.GroupItem();
        HashMap<String, Object> params = new HashMap<>();
        params.put("rid", repairId);
        params.put("cid", intentCustomerId);
        obj.put("cno", customerNo);
        obj.put("Status", 2);
        String URLParams = params.toString();
        groupItem.setName("报修信息");
        groupItem.setUrl("msm/repair_detail.html");
        groupItem.setIntentClass(WebViewActivity.class);
        Class targetCls = groupItem.getIntentClass();
        Intent intent = new Intent(getBaseActivity(), targetCls);
        groupItem.params = params;
        intent.putExtra("main_item", groupItem);
        intent.putExtra("main_param", URLParams);
        intent.putExtra("isFromNotice", true);
        startActivity(intent);
    }

    /**
     * Opens the complaint detail page with only the ComplainId value as "id". The other keys must
     * still be present, because the getInt and getString calls throw JSONException when a key is
     * missing.
     */
    private void toComplain(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        obj.getInt("IntentCustomerId");
        long complainId = obj.getLong("ComplainId");
        obj.getString("CustomerNo");

        MainFeatures.GroupItem groupItem = new MainFeatures.GroupItem();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", complainId);
        String URLParams = params.toString();
        groupItem.setName("反馈信息");
        groupItem.setUrl("msm/complaint_detail.html");
        groupItem.setIntentClass(WebViewActivity.class);
        Class targetCls = groupItem.getIntentClass();
        Intent intent = new Intent(getBaseActivity(), targetCls);
        groupItem.params = params;
        intent.putExtra("main_item", groupItem);
        intent.putExtra("main_param", URLParams);
        intent.putExtra("isFromNotice", true);
        startActivity(intent);
    }

    //施工规划定义
    private void toshigongniding(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        long intentCustomerId = obj.getInt("IntentCustomerId");
        Customer customer = new Customer();
        customer.setIntentCustomerId((int) intentCustomerId);
        AppPreference.getAppPreference().setCustomer(customer);
        Intent intent = new Intent(getContext(), PreparePlanActivity.class);
        startActivityForResult(intent, 1);
    }

    //工艺验收
    public void toCheckType(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        long intentCustomerId = obj.getInt("IntentCustomerId");
        Customer customer = new Customer();
        customer.setIntentCustomerId((int) intentCustomerId);
        AppPreference.getAppPreference().setCustomer(customer);
        Intent intent = new Intent(getContext(), CheckTypeActivity.class);
        startActivityForResult(intent, 1);
    }

    //施工项目排工
    private void tosgongchengpaigong(MessageNewEntity message) {
        mPresenter.messageHasComplete(message);
    }

    //施工计划执行
    private void toshigongjihuazhixing(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        long intentCustomerId = obj.getInt("IntentCustomerId");
        Customer customer = new Customer();
        customer.setIntentCustomerId((int) intentCustomerId);
        AppPreference.getAppPreference().setCustomer(customer);
        Intent intent = new Intent(getContext(), ConstructionPlanListActivity.class);
        startActivityForResult(intent, 1);
    }

    //施工人员排工
    private void tosgongrenpaigong(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        long intentCustomerId = obj.getInt("IntentCustomerId");
        Customer customer = new Customer();
        customer.setIntentCustomerId((int) intentCustomerId);
        AppPreference.getAppPreference().setCustomer(customer);
        Intent intent = new Intent(getContext(), CustomerDistributesInfoActivity.class);
        startActivityForResult(intent, 1);

    }

    //意向客户跟踪
    private void toyixiangkehugenzong(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        long intentCustomerId = obj.getInt("IntentCustomerId");

        Customer customer = new Customer();
        customer.setIntentCustomerId((int) intentCustomerId);
        customer.setCustomerState(0);
        AppPreference.getAppPreference().setCustomer(customer);
        Intent intent = new Intent(getContext(), CustomerChatListActivity.class);
        startActivityForResult(intent, 1);
    }

    //资源客户跟踪
    private void toziyuankehugengzong(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        long customerId = obj.getInt("DraftCustomerId");

        Customer customer = new Customer();
        customer.setDraftCustomerId((int) customerId);
        customer.setCustomerState(0);
        AppPreference.getAppPreference().setCustomer(customer);
        Intent intent = new Intent(getContext(), CustomerChatListActivity.class);
        startActivityForResult(intent, 1);
    }

    //工作审批
    private void togongzuoshenpi(MessageNewEntity message) {
        mPresenter.messageHasComplete(message);
    }

    //整改待办
    private void tozhengaishenhe(MessageNewEntity message) {
        mPresenter.messageHasComplete(message);
    }

    //施工项目排工：已完成进入排工列表，否则选择人员
    private void tosgongchengpaigong(MessageNewEntity message, String isComplete) {
        try {
            JSONObject obj = new JSONObject(message.getRemindParam());
            if (isComplete.contentEquals("True")) {
                Intent intent = new Intent(getContext(), DispatchListActivity.class);
                intent.putExtra("dispathItem", 1);
                startActivityForResult(intent, 1);
            } else {
                ProjectDispatch dispatch = new ProjectDispatch();
                dispatch.setIntentCustomerId(obj.getInt("IntentCustomerId"));
                dispatch.setWorkflowFormId(obj.getInt("WorkFlowId"));
                dispatch.setFormParam(obj.getString("PostCode"));
                ChoiceUserActivity.startActivity(this, dispatch, 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the penalty detail screen using the PenaltyBillId value from remindParam.
     */
    private void toPenaltyDetail(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        int penaltyBillId = obj.getInt("PenaltyBillId");
        PenaltyDetailActivity.startActivity(getActivity(), penaltyBillId);
    }

    /**
     * BudChgApplyId is read as a string and passed to the change-order web page. Unlike the repair
     * and complaint pages, no isFromNotice extra is set here.
     */
    private void tobiangengdetail(MessageNewEntity message) throws JSONException {
        JSONObject obj = new JSONObject(message.getRemindParam());
        String budChgApplyId = obj.getString("BudChgApplyId");

        MainFeatures.GroupItem groupItem = new MainFeatures.GroupItem();
        HashMap<String, Object> params = new HashMap<>();
        params.put("budChgApplyId", budChgApplyId);

        String URLParams = params.toString();
        groupItem.setName("变更详情");
        groupItem.setUrl("msm/changeorder_details.html");
        groupItem.setIntentClass(WebViewActivity.class);
        Class targetCls = groupItem.getIntentClass();
        Intent intent = new Intent(getContext(), targetCls);
        groupItem.params = params;
        intent.putExtra("main_item", groupItem);
        intent.putExtra("main_param", URLParams);
        startActivity(intent);
    }

    /**
     * 工作审批
     */
    private void togongzuoshenpi(MessageNewEntity message, String isComplete) {
        try {
            JSONObject obj = new JSONObject(message.getRemindParam());
            int customerId = obj.getInt("IntentCustomerId");
            int instanceId = obj.getInt("InstanceId");
            String typeCode = message.getRemindClass();

            MainFeatures.GroupItem groupItem = new MainFeatures.GroupItem();
            HashMap<String, Object> params = new HashMap<>(3);
            params.put("typeCode", typeCode);
            params.put("IntentCustomerId", customerId);
            params.put("InstanceId", instanceId);
            params.put("IsComplete", isComplete);

            String URLParams = params.toString();
            groupItem.setName("工作审批");
            groupItem.setUrl("msm/RemindRedirect.html");
            groupItem.setIntentClass(WebViewActivity.class);
            Class targetCls = groupItem.getIntentClass();
            Intent intent = new Intent(getContext(), targetCls);
            groupItem.params = params;
            intent.putExtra("main_item", groupItem);
            intent.putExtra("main_param", URLParams);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is lowercased first, so "True", "true" and "TRUE" all give 1 in the fourth
     * argument, and any other value gives 0; the fifth argument is fixed at -1.
     */
    private void tozhengaishenhe(MessageNewEntity message, String isComplete) {
        String flag = isComplete.toLowerCase();
        try {
            JSONObject obj = new JSONObject(message.getRemindParam());
            int customerId = obj.getInt("IntentCustomerId");
            int rectifitionId = obj.getInt("RectificationId");
            RectificationDetailActivity.startActivity(getActivity(), customerId, rectifitionId, flag.equals("true") || flag.equals("True") ? 1 : 0, -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors tozhengaishenhe with the slots swapped: the fourth argument is -1 and the fifth
     * carries the flag. Only "True" or "true" gives 1. Any exception is caught here, including one
     * from a null flag.
     */
    private void toAudit(MessageNewEntity message, String isComplete) {
        try {
            JSONObject obj = new JSONObject(message.getRemindParam());
            int customerId = obj.getInt("IntentCustomerId");
            int rectifitionId = obj.getInt("RectificationId");
            RectificationDetailActivity.startActivity(getActivity(), customerId, rectifitionId, -1, isComplete.equals("True") || isComplete.equals("true") ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
