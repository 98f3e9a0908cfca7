/*
 * Shows one customer's basic information in a swipe-to-refresh screen, and lets the user dial
 * numbers, reveal a masked phone number, change the head picture and edit the location. onCreate
 * reads the customer and the permission list and builds three presenters. onCreateView inflates
 * the layout once, and initData posts the first onRefresh when the fragment is visible. onRefresh
 * asks the detail presenter for draft or regular data, and results come back through
 * handlerLoadCustomerDetail, handlerLoadFailed and showProgress. handlerLoadCustomerDetail fills
 * the fixed fields and builds extension rows from Ext-prefixed fields by reflection; their titles
 * arrive later in handlerGetExtFieldInfoSuccess.
 */
package com.valtefen.zztx.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.CustomerDistributes;
import com.valtefen.zztx.entity.CustomerExtInfo;
import com.valtefen.zztx.entity.GpsEditBean;
import com.valtefen.zztx.entity.WebLocation;
import com.valtefen.zztx.entity.WebLocationBean;
import com.valtefen.zztx.entity.seaCustomer.PhoneBean;
import com.valtefen.zztx.presenter.i.ICustomerDetailPresenter;
import com.valtefen.zztx.presenter.impl.CustomerDetailPresenter;
import com.valtefen.zztx.ui.chat.CustomerFollowTabActivity;
import com.valtefen.zztx.ui.customer.ExtensionField.ExtensionFieldPresenter;
import com.valtefen.zztx.ui.customer.ExtensionField.IExtensionFieldPresenter;
import com.valtefen.zztx.ui.customer.ExtensionField.IExtensionFieldView;
import com.valtefen.zztx.ui.customer.PhoneOutput.IPhoneOutputPresenter;
import com.valtefen.zztx.ui.customer.PhoneOutput.IPhoneOutputView;
import com.valtefen.zztx.ui.customer.PhoneOutput.PhoneOutputPresenter;
import com.valtefen.zztx.ui.customer.adapter.CustomerExtInfoAdapter;
import com.valtefen.zztx.ui.headPic.HeadPicManageActivity;
import com.valtefen.zztx.ui.location.LocationActivity;
import com.valtefen.zztx.ui.view.customer.ICustomerBasicInfoView;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.android.common.util.URLUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 客户基本信息界面
 */
public class CustomerBasicInfoFragment extends BaseFragment implements ICustomerBasicInfoView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IExtensionFieldView, IPhoneOutputView {
    /**
     * Bundle key for the Parcelable customer, written by both factory methods and read back in
     * onCreate.
     */
    public static final String ARGS_CUSTOMER = "customer";
    private static final String TAG = CustomerBasicInfoFragment.class.getSimpleName();
    private static final String EXTRA_CUSTOMER_DETAIL = "customerDetail";

    /**
     * Shared by every instance; formats the first-visit, future and room-measuring dates as
     * four-digit year, month and day joined by hyphens.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Gate for the automatic first load: set only after the views exist, and cleared by initData
     * so the automatic refresh happens once per inflated view.
     */
    private boolean isAllowLoadData = false;
    private ICustomerDetailPresenter mPresenter;

    private GridLayout glContent;
    private TextView tvCustomerName;
    private TextView tvCustomerNumber;
    private TextView tvMarketingSector;
    private TextView tvSaleableArea;
    private TextView tvConstructionArea;
    private TextView tvDecorationAddress;
    private TextView tvCustomerTelNumber;
    private TextView tvCustomerState;

    private TextView tvResMsg;
    private TextView tvLabelRemark;
    private TextView tvRemark;
    private ProgressBar mProgressBar;
    //分配人员列表
    private LinearLayout lvLayout;

    private LinearLayout llUploadPic;
    private RecyclerView recyclerView;

    private CustomerBasicInfo mCustomerBasicInfo;
    private SwipeRefreshLayout mRefreshLayout;
    private View mContentView;
    private Customer mCustomer;
    private ArrayList<String> permissions;
    /**
     * Cached result of the permission check in onCreate; onRefresh and handlerLoadCustomerDetail
     * both consult it instead of the preference store.
     */
    private boolean hasPermission;

    private TextView tvCustomerPosition;
    private TextView tvCustomerType;
    private TextView tvRoomMeasureDate;
    private TextView tvRoomMeasureLabel;
    private TextView tvIsWorkIn;
    private TextView tvFirstVistDate;
    private TextView tvFirstVistLabel;
    private TextView tvIsFuture;
    private TextView tvFutureDate;
    private TextView tvFutureDateLabel;
    private TextView tvWatchFullPhoneNumber;

    private SimpleDraweeView ivHead;
    private TextView tvHead;


    private TextView tvCustomerSource;
    private TextView tvMarketingType;
    private CustomerExtInfoAdapter extInfoAdapter;
    private List<CustomerExtInfo> extInfoList;

    private DecimalFormat mDecimalFormat = new DecimalFormat("#.####");//（精确到万分之一）的数字格式化
    private TextView tvCustomerPositionTitle;
    private boolean isFromCusManage;
    private IPhoneOutputPresenter phonePresenter;

    //刷新次数
    private int refreshCount = 0;


    /**
     * 获取实例
     *
     * @param customer
     * @return
     */
    public static CustomerBasicInfoFragment newInstance(Customer customer) {
        // No flag is stored here, so onCreate reads the missing boolean as false.
        Bundle args = new Bundle();
        args.putParcelable(ARGS_CUSTOMER, customer);
        CustomerBasicInfoFragment fragment = new CustomerBasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取实例
     *
     * @param customer
     * @return
     */
    public static CustomerBasicInfoFragment newInstance(Customer customer, boolean isFromCusManage) {
        // The flag key must be spelled exactly as in onCreate, because a mismatch silently falls
        // back to false.
        Bundle args = new Bundle();
        args.putParcelable(ARGS_CUSTOMER, customer);
        args.putBoolean("isFromCusotmerManage", isFromCusManage);
        CustomerBasicInfoFragment fragment = new CustomerBasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each presenter receives this fragment as its view, so its results arrive through the
        // handler methods further down.
        mPresenter = new CustomerDetailPresenter(this);
        phonePresenter=new PhoneOutputPresenter(this);
        extensionFieldPresenter=new ExtensionFieldPresenter(this);
        // Assumes the fragment was built by a newInstance factory; with no arguments bundle,
        // getArguments returns null and this line throws.
        mCustomer = getArguments().getParcelable(ARGS_CUSTOMER);
        isFromCusManage = getArguments().getBoolean("isFromCusotmerManage", false);
        permissions = AppPreference.getAppPreference().getUserPermission();
        // Without this permission string, the detail response is replaced by a failure message.
        hasPermission = permissions.contains("WeiXinApp_ViewBaseInfo");
        isFromCusManage = getArguments().getBoolean("isFromCusotmerManage", false);
        extInfoList = new ArrayList<>();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in mContentView, so a second onCreateView call returns the
        // same tree without re-binding views or repeating the first load.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_customer_basic_info, container, false);
            initViews();
            // Must be set before initData, or its guard would return at once and nothing would
            // load until the user swipes.
            isAllowLoadData = true;
            initData();
        }
        return mContentView;
    }

    private void initViews() {
        tvCustomerPositionTitle = (TextView) mContentView.findViewById(R.id.tv_customer_position_title);

        tvCustomerPosition = (TextView) mContentView.findViewById(R.id.tv_customer_position);//客户位置
        tvRoomMeasureDate = (TextView) mContentView.findViewById(R.id.tv_room_measure_date);//测量时间
        tvRoomMeasureLabel = (TextView) mContentView.findViewById(R.id.tv_room_measure_label);//测量时间标签
        tvIsWorkIn = (TextView) mContentView.findViewById(R.id.tv_is_work_in);//是否进场
        tvFirstVistLabel = (TextView) mContentView.findViewById(R.id.tv_visit_first_label);//初访标签
        tvFirstVistDate = (TextView) mContentView.findViewById(R.id.tv_visit_first_date);//初访时间
        tvIsFuture = (TextView) mContentView.findViewById(R.id.tv_is_future);//预采购
        tvFutureDateLabel = (TextView) mContentView.findViewById(R.id.tv_future_date_label);//预采购日期标签
        tvFutureDate = (TextView) mContentView.findViewById(R.id.tv_future_date);//预采购日期

        tvCustomerType = (TextView) mContentView.findViewById(R.id.tv_customer_type);
        tvWatchFullPhoneNumber = (TextView) mContentView.findViewById(R.id.tv_watch_full_phone_bumber);
        tvMarketingType = (TextView) mContentView.findViewById(R.id.tv_marketing_type);
        tvCustomerSource = (TextView) mContentView.findViewById(R.id.tv_customer_source);

        glContent = (GridLayout) mContentView.findViewById(R.id.gl_content);
        tvCustomerName = (TextView) mContentView.findViewById(R.id.tv_customer_name);
        tvCustomerNumber = (TextView) mContentView.findViewById(R.id.tv_customer_number);
        tvMarketingSector = (TextView) mContentView.findViewById(R.id.tv_marketing_sector);
        tvSaleableArea = (TextView) mContentView.findViewById(R.id.tv_saleable_area);
        tvConstructionArea = (TextView) mContentView.findViewById(R.id.tv_construction_area);
        tvDecorationAddress = (TextView) mContentView.findViewById(R.id.tv_decoration_address);
        tvCustomerTelNumber = (TextView) mContentView.findViewById(R.id.tv_customer_tel_number);
        tvCustomerState = (TextView) mContentView.findViewById(R.id.tv_customer_state);
        mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        tvResMsg = (TextView) mContentView.findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) mContentView.findViewById(R.id.progress_view);

        tvLabelRemark = (TextView) mContentView.findViewById(R.id.tv_label_remark);
        tvRemark = (TextView) mContentView.findViewById(R.id.tv_remark);

        lvLayout = (LinearLayout) mContentView.findViewById(R.id.lv_distuibute);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);

        llUploadPic = (LinearLayout) mContentView.findViewById(R.id.ll_upload_pic);
        ivHead = (SimpleDraweeView) mContentView.findViewById(R.id.iv_head);
        tvHead = (TextView) mContentView.findViewById(R.id.tv_head);
        // All of these views, together with the swipe gesture, route into this fragment's onClick
        // and onRefresh.
        ivHead.setOnClickListener(this);
        tvCustomerName.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(this);
        tvCustomerTelNumber.setOnClickListener(this);
        tvWatchFullPhoneNumber.setOnClickListener(this);
        tvCustomerPosition.setOnClickListener(this);


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In a pager this can be called before onCreateView; initData's guard then stops the load
        // until the views exist.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) initData();
    }

    private void initData() {
        // The load starts only when both conditions hold: views inflated (flag set) and the
        // fragment visible. Either call order reaches here once with both true.
        if (!isAllowLoadData || !getUserVisibleHint()) {
            return;
        }
        // Cleared first, so later visibility changes do not trigger more automatic loads; after
        // that, only swipes, results and returns from other screens refresh.
        isAllowLoadData = false;
        // Posting runs onRefresh from the message queue after the current call finishes, rather
        // than inside onCreateView or setUserVisibleHint.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }


    private void setValue(CustomerBasicInfo customerBasicInfo) {

        // With null data, every field keeps its old text and only the message view is updated at
        // the end.
        if (customerBasicInfo != null) {
            String designerPhone = customerBasicInfo.getDesignerPhone();
            if (!TextUtils.isEmpty(designerPhone)) {
                String designer = customerBasicInfo.getDesigner();
                designerPhone = customerBasicInfo.getDesignerPhone();
            } else {
                String designer = customerBasicInfo.getDesigner();
            }
            designerPhone = customerBasicInfo.getWorkerPrincipalPhone();
            if (!TextUtils.isEmpty(designerPhone)) {
                String workerPrincipal = customerBasicInfo.getWorkerPrincipal();
                designerPhone = customerBasicInfo.getWorkerPrincipalPhone();

            } else {
                String workerPrincipal = customerBasicInfo.getWorkerPrincipal();

            }
            tvCustomerPosition.setText(customerBasicInfo.getPosition());
            tvCustomerType.setText(customerBasicInfo.getCustomerType());
            tvCustomerName.setText(customerBasicInfo.getCustomerName() + "(客户跟踪)");
            tvCustomerNumber.setText(customerBasicInfo.getCustomerNo());
            tvCustomerTelNumber.setText(customerBasicInfo.getMobileTelephone());
            // A masked number with leading digits shows the reveal link: "138****1234" shows it,
            // "****1234" hides it, and an unmasked number hides it.
            if (customerBasicInfo.getMobileTelephone().contains("*")) {//如果有*号
                if (customerBasicInfo.getMobileTelephone().startsWith("*")) {//如果*号开头
                    tvWatchFullPhoneNumber.setVisibility(View.GONE);
                } else {
                    tvWatchFullPhoneNumber.setVisibility(View.VISIBLE);
                }
            } else {
                tvWatchFullPhoneNumber.setVisibility(View.GONE);
            }
            // An empty address shows the placeholder text instead of a blank cell.
            tvDecorationAddress.setText(TextUtils.isEmpty(customerBasicInfo.getDecorationAddress()) ? "暂无地址" : customerBasicInfo.getDecorationAddress());
            tvMarketingSector.setText(customerBasicInfo.getMarketingDeptName());
            // getCustomerState also sets the remark label, so this call must run after the views
            // are bound.
            tvCustomerState.setText(getCustomerState(customerBasicInfo.getIntentCustomerState()));
            tvRemark.setText(customerBasicInfo.getRemark());
            tvCustomerSource.setText(customerBasicInfo.getCustomerSource());
            tvMarketingType.setText(customerBasicInfo.getMarketingType());
            // In "m2", only the character at index 1 is made superscript at 80% size, which
            // renders a square-metre unit after each area value.
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            SpannableString msp = new SpannableString("m2");
            msp.setSpan(new RelativeSizeSpan(0.8f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msp.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(customerBasicInfo.getCoveredArea())) {
                // The string is parsed as a double and trimmed to at most four decimals without
                // trailing zeros: "120.50000" gives "120.5" and "88.123456" gives "88.1235".
                spannableString.append(mDecimalFormat.format(Double.valueOf(customerBasicInfo.getCoveredArea()))).append(msp);
            }
            tvSaleableArea.setText(spannableString);
            // The same builder is emptied and reused for the construction area; an empty area
            // leaves that text view blank.
            spannableString.clear();
            if (!TextUtils.isEmpty(customerBasicInfo.getArea())) {
                spannableString.append(mDecimalFormat.format(Double.valueOf(customerBasicInfo.getArea()))).append(msp);
            }
            tvConstructionArea.setText(spannableString);
            lvLayout.removeAllViews();
            if (customerBasicInfo.getDistributes() != null && customerBasicInfo.getDistributes().size() > 0) {
                int i = 0;
                for (final CustomerDistributes distributes : customerBasicInfo.getDistributes()) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_base_item, lvLayout, false);
                    TextView tvItemTitle = (TextView) view.findViewById(R.id.tv_item_title);
                    TextView tvItemContent = (TextView) view.findViewById(R.id.tv_item_content);
                    String postName = distributes.getPostName();
                    tvItemTitle.setText(TextUtils.isEmpty(postName) ? "" : postName);
                    String content = TextUtils.isEmpty(distributes.getUserName()) ? "" : distributes.getUserName();
                    if (!TextUtils.isEmpty(distributes.getMobileTel())) {
                        content += "(" + distributes.getMobileTel() + ")";
                    }
                    tvItemContent.setText(content);
                    // Each content view's id is set to its row index (0, 1, 2 …), which the click
                    // listener uses to find the matching distributor.
                    tvItemContent.setId(i++);
                    tvItemContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = v.getId();
                            // Looks up the row by the clicked view's id. With rows for two users,
                            // tapping the second row reads index 1; a row with no phone does
                            // nothing.
                            String mobileTel = customerBasicInfo.getDistributes().get(id).getMobileTel();
                            if (TextUtils.isEmpty(mobileTel)) return;
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + mobileTel));
                            startActivity(intent);
                        }
                    });
                    // Earlier distributor rows are removed before the rows are rebuilt, so
                    // repeated refreshes do not stack duplicate rows.
                    lvLayout.addView(view);
                }
            }

            // The first-visit label and date show only for walk-in customers; a walk-in with no
            // date keeps whatever date text the view already had.
            tvIsWorkIn.setText(customerBasicInfo.isWalkIn() ? "是" : "否");
            if (customerBasicInfo.isWalkIn()) {
                tvFirstVistDate.setVisibility(View.VISIBLE);
                tvFirstVistLabel.setVisibility(View.VISIBLE);
                if (customerBasicInfo.getFirstVisitDate() != null) {
                    tvFirstVistDate.setText(sdf.format(customerBasicInfo.getFirstVisitDate()));
                }
            } else {
                tvFirstVistLabel.setVisibility(View.GONE);
                tvFirstVistDate.setVisibility(View.GONE);
            }
            tvIsFuture.setText(customerBasicInfo.isFuture() ? "是" : "否");
            if (customerBasicInfo.isFuture()) {
                tvFutureDate.setVisibility(View.VISIBLE);
                tvFutureDateLabel.setVisibility(View.VISIBLE);
                if (customerBasicInfo.getFutureDate() != null) {
                    tvFutureDate.setText(sdf.format(customerBasicInfo.getFutureDate()));
                }
            } else {
                tvFutureDateLabel.setVisibility(View.GONE);
                tvFutureDate.setVisibility(View.GONE);
            }
            // The measuring date is shown only when one is present, so its label never appears
            // alone.
            if (customerBasicInfo.getRoomMeasuringDate() == null) {
                tvRoomMeasureLabel.setVisibility(View.GONE);
                tvRoomMeasureDate.setVisibility(View.GONE);
            } else {
                tvRoomMeasureDate.setVisibility(View.VISIBLE);
                tvRoomMeasureLabel.setVisibility(View.VISIBLE);
                tvRoomMeasureDate.setText(sdf.format(customerBasicInfo.getRoomMeasuringDate()));
            }


        }
        // Called on every path; showMsgView ignores the text whenever mCustomerBasicInfo is
        // already set, which handlerLoadCustomerDetail does before calling setValue.
        showMsgView(getString(R.string.toast_empty_data));
    }

    /**
     * Hides the view when the value is null or empty, so no blank row takes up space.
     */
    private void setValue(TextView view, String value) {
        view.setText(value);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps states 0 to 3 to fixed names and also sets the remark label text as a side effect. Any
     * other value, such as 5 or -1, falls to the default branch.
     */
    private String getCustomerState(int state) {
        String res = "";
        switch (state) {
            case 0:
                res = "意向状态";
                tvLabelRemark.setText("客户备注");
                break;
            case 1:
                res = "设计状态";
                tvLabelRemark.setText("客户备注");
                break;
            case 2:
                res = "施工状态";
                tvLabelRemark.setText("客户备注");
                break;
            case 3:
                res = "售后状态";
                tvLabelRemark.setText("客户备注");
                break;
            default:
                // For out-of-range states, the customer passed in the arguments decides between
                // the sea-customer texts and the resource-customer texts.
                if(mCustomer.isSeaCustomer()){
                    res = "公海池客户";
                    tvLabelRemark.setText("公海池客户备注");
                }
                else{
                    res = "资源客户";
                    tvLabelRemark.setText("资源客户备注");
                }
                break;
        }
        return res;
    }


    /**
     * 显示消息界面
     *
     * @param msg
     */
    private void showMsgView(String msg) {
        // Depends on the stored detail and not on msg: before any successful load the error text
        // and icon replace the grid; after a load the grid stays and the message is cleared.
        if (mCustomerBasicInfo == null) {
            tvResMsg.setText(msg);
            tvResMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_data_error, 0, 0);
            tvResMsg.setVisibility(View.VISIBLE);
            glContent.setVisibility(View.GONE);
        } else {
            glContent.setVisibility(View.VISIBLE);
            tvResMsg.setText(null);
            tvResMsg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerLoadCustomerDetail(CustomerBasicInfo customerBasicInfo) {
        // A response may arrive after the fragment has left its activity; touching views or
        // getString then would fail, so it is dropped.
        if (getActivity() == null) return;
        if (hasPermission) {
            mCustomerBasicInfo = customerBasicInfo;
            setValue(customerBasicInfo);
            //拿到客户的图像url设置默认图像
            if(customerBasicInfo.getPhotoUrl()==null){
                // With no photo URL, the head views stay visible and clickable so the user can
                // open the upload screen.
                ivHead.setVisibility(View.VISIBLE);
                llUploadPic.setVisibility(View.VISIBLE);
                tvHead.setVisibility(View.VISIBLE);
                ivHead.setClickable(true);
            }else if (customerBasicInfo.getPhotoUrl()!=null){
                tvHead.setVisibility(View.VISIBLE);
                ivHead.setVisibility(View.VISIBLE);
                llUploadPic.setVisibility(View.VISIBLE);
                String imageUrl = customerBasicInfo.getPhotoUrl();
                // The photo value is first tried as a local file path, which is loaded from disk;
                // otherwise it is appended to the storage service path and loaded from the server.
                File file=new File(imageUrl);
                if(file.exists()){
                    FrescoUtil.loadImage(Uri.fromFile(file),ivHead);
                }else{
                    FrescoUtil.loadImage(URLUtil.getUri("/StorageService/GetFile/"+imageUrl),ivHead);
                }
            }
            //扩展信息初始化
            Field[] fields = customerBasicInfo.getClass().getDeclaredFields();
            //反射获取所有数据，循环遍历
            extInfoList.clear();
            // Only fields declared directly on the detail class are scanned, not inherited ones.
            // Each field whose name starts with "Ext" becomes one row, keyed by the field name.
            for (Field field : fields) {
                if (field.getName().startsWith("Ext")) {
                    CustomerExtInfo customerExtInfo = new CustomerExtInfo();//赋值给自定义对象
                    customerExtInfo.setKey(field.getName());
                    // A field named ExtC1 is read through getExtC1(); if no such public getter
                    // exists, the helper returns null and the row value becomes an empty string.
                    Object o = getFieldValueByName(field.getName(), customerBasicInfo);
                    if (o != null) {
                        if (o instanceof Date) {
                            customerExtInfo.setValue(DateUtil.getDateYMD((Date) o));
                        } else {
                            String value = String.valueOf(o);
                            // A numeric field holding zero prints as "0.0", and such a value is
                            // shown as blank rather than as a number.
                            if("0.0".equals(value)){
                                value = "";
                            }
                            customerExtInfo.setValue(value);
                        }
                    } else {
                        customerExtInfo.setValue("");
                    }
                    extInfoList.add(customerExtInfo);
                }
            }
            // With no Ext fields, the list is hidden and no title request is sent, so
            // handlerGetExtFieldInfoSuccess has no adapter to update.
            if (extInfoList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
                DividerItemDecoration itemDecoration = new DividerItemDecoration(0.2f, Color.parseColor("#e1e1e1"));
                // Decorations stack on each refresh, so one is added only while the list has none.
                if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(itemDecoration);

                //按键名第4个字符排序：C、N、D、T，同类型按键名降序；之后整体反转
                Collections.sort(extInfoList, new Comparator<CustomerExtInfo>() {
                    @Override
                    public int compare(CustomerExtInfo o1, CustomerExtInfo o2) {
                        // The character after "Ext" gives the type. Ascending order puts types as
                        // C, N, D, T, and keys of the same type sort descending. ExtC2, ExtT1,
                        // ExtN1 and ExtC1 sort to ExtC2, ExtC1, ExtN1, ExtT1.
                        char c1 = o1.getKey().charAt(3);
                        char c2 = o2.getKey().charAt(3);
                        if (c1 == c2) {//同一类型按键名降序
                            return -o1.getKey().compareTo(o2.getKey());
                        } else if (c1 == 'T') {//先比较字符类型
                            return 1;
                        } else if (c1 == 'D') {
                            if (c2 == 'T') {
                                return -1;
                            } else return 1;
                        } else if (c1 == 'N') {
                            if (c2 == 'C') return 1;
                        }
                        return -1;
                    }
                });
                // Reversing the sorted list turns the example into ExtT1, ExtN1, ExtC1, ExtC2:
                // types T, D, N, C, and ascending keys within each type.
                Collections.reverse(extInfoList);
                extInfoAdapter = new CustomerExtInfoAdapter(getBaseActivity(), extInfoList);
                // A new adapter is built on every load; the title request that follows fills in
                // titles on this adapter's rows.
                recyclerView.setAdapter(extInfoAdapter);
                //请求扩展字段名
                extensionFieldPresenter.GetExtFieldInfo();
            }
        } else {
            handlerLoadFailed("您没有查看基础信息的权限！");
        }
    }

    /**
     * @param fieldName 字段名
     * @param o         对象
     * @return Object
     * @function 调用对象的 "get" + fieldName 方法获取字段值
     */
    private Object getFieldValueByName(String fieldName, Object o) {
        // Builds the public no-argument getter name by prefixing "get" to the unchanged field
        // name.
        String getter = "get" + fieldName;

        try {
            // getMethod finds only public methods. Any failure, such as a missing method or an
            // exception thrown by the getter, is printed and turned into null.
            return o.getClass().getMethod(getter).invoke(o);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void handlerEditGpsSucess() {
        // After the presenter reports a saved location, a refresh reloads the detail so the new
        // position text appears.
        ToastUtil.showLongToast(getBaseActivity(), "操作成功");
        onRefresh();
    }

    @Override
    public void handlerEditGpsFailed(String msg) {
        ToastUtil.showLongToast(getBaseActivity(), msg);
    }

    @Override
    public void handlerLoadFailed(String msg) {
        // Same detached-fragment guard as the load handler.
        if (getActivity() == null)
            return;
        showMsgView(msg);
        // With no earlier data, the message view already shows the text, so the snackbar appears
        // only when content is still on screen.
        if (mCustomerBasicInfo != null) {
            getBaseActivity().showSnackbar(mContentView, msg, Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        if (getActivity() == null)
            return;
        // Showing clears the message view and starts the swipe spinner; hiding stops the spinner
        // and also hides the separate progress bar.
        if (isShow) {
            tvResMsg.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(true);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onDetach() {
        // The detail presenter is shut down and dropped when the fragment detaches; the phone and
        // extension presenters are left as they are.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        refreshCount++;
        tvResMsg.setVisibility(View.GONE);
        // Without permission, the failure message is shown at once, but the request below is still
        // sent.
        if (!hasPermission) {
            handlerLoadFailed("您没有查看基础信息的权限！");
        }
        if (mCustomer != null) {
            // Draft customers load through their draft id, and all others through their
            // intent-customer id.
            if (mCustomer.getCustomerState() != CustomerState.STATE_DRAFT) {
                mPresenter.getCustomerBasicInfo(mCustomer.getIntentCustomerId());
            } else {
                mPresenter.getDraftBasicInfo(mCustomer.getDraftCustomerId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                    // Opens the head-picture screen with request code 1000; when it returns OK,
                    // onActivityResult refreshes to show the new picture.
                    Intent intent=new Intent(getActivity(), HeadPicManageActivity.class);
                    intent.putExtra("customer", mCustomer);
                    intent.putExtra("isFromCusManage", isFromCusManage);
                    intent.putExtra("photoUrl", mCustomerBasicInfo.getPhotoUrl());
                    startActivityForResult(intent,1000);
                break;
            case R.id.tv_customer_name://跳转客户跟踪界面
                // The follow-up screen is started without extras, so the customer is handed over
                // through the preference singleton first.
                AppPreference.getAppPreference().setCustomer(this.mCustomer);
                Intent intent1 = new Intent(getActivity(), CustomerFollowTabActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_customer_position://跳转到编辑地址界面
                // Location editing is offered only for non-draft customers. It starts from the
                // loaded coordinates, or from an empty location before any detail has arrived.
                if (this.mCustomer.getCustomerState() != CustomerState.STATE_DRAFT) {
                    final WebLocation location = new WebLocation();
                    if (mCustomerBasicInfo != null) {
                        location.setLatitude(mCustomerBasicInfo.getLatitude());
                        location.setLongitude(mCustomerBasicInfo.getLongitude());
                    }
                    intent = new Intent(getActivity(), LocationActivity.class);
                    intent.putExtra("WebLocation", location);
                    startActivityForResult(intent, 2000);
                }
                break;
            case R.id.tv_customer_tel_number:
                // The number is read from the view's current text, so it holds the full number
                // once it has been revealed.
                String telePhone = tvCustomerTelNumber.getText().toString();
                if (!TextUtils.isEmpty(telePhone)) {
                    // A number that is still masked cannot be dialed; tapping does nothing until
                    // the full number has been fetched.
                    if (telePhone.contains("*")) {
                        return;
                    }
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + telePhone)));
                }
                break;
            case R.id.tv_watch_full_phone_bumber:
                // The first argument selects the kind of id: 0 goes with the draft id and 1 with
                // the intent-customer id.
                if (this.mCustomer.getCustomerState() == CustomerState.STATE_DRAFT) {
                    phonePresenter.getPhoneOutput(0,mCustomer.getDraftCustomerId());
                } else {
                    phonePresenter.getPhoneOutput(1,mCustomer.getIntentCustomerId());
                }
                break;
        }

    }



    //处理编辑地址后
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2000:
                if (data == null) return;
                // The location screen returns its choice as a Parcelable under "resultData"; a
                // missing value ends the handling without a request.
                WebLocationBean result = data.getParcelableExtra("resultData");
                if (result != null) {
                    GpsEditBean gpsEditBean = new GpsEditBean(result.getmLongitude()
                            , result.getmLatitude(), result.getmAddrStr());
                    if (mCustomer != null) {
                        // Draft customers send their draft id in the intent-customer id slot,
                        // matching the id choice in onRefresh.
                        if (mCustomer.getCustomerState() != CustomerState.STATE_DRAFT) {
                            gpsEditBean.setIntentCustomerId(mCustomer.getIntentCustomerId());
                        } else {
                            gpsEditBean.setIntentCustomerId(mCustomer.getDraftCustomerId());
                        }
                        // On success, handlerEditGpsSucess shows a toast and refreshes; on
                        // failure, only the message is shown.
                        mPresenter.editGpsInfo(gpsEditBean);
                    }
                }

                break;
            case 1000://上传图片改变头像
                // Any OK return from the head-picture screen reloads the detail, which picks up
                // the new photo path.
                onRefresh();
                break;

        }
    }

    @Override
    public void handlerGetPhoneSuccess(PhoneBean bean) {
        // The reveal link is hidden and the masked text is replaced, which also makes the number
        // dialable in onClick.
        tvWatchFullPhoneNumber.setVisibility(View.GONE);
        tvCustomerTelNumber.setText(bean.getMobileTelephone());
    }

    @Override
    public void handlerGetPhoneFailed(String message) {
        ToastUtil.showLongToast(getBaseActivity(),message);
    }
    //扩展字段实现区域
    private IExtensionFieldPresenter extensionFieldPresenter;

    @Override
    public void handlerGetExtFieldInfoSuccess(Object object) {

        // Expects a map from field name to display title; anything else, or a response that
        // arrives before an adapter exists, is ignored.
        if(object instanceof Map&& extInfoAdapter!=null){
            Set<Map.Entry<String,String>> entrySet =((Map<String,String>)object).entrySet();
               for(Map.Entry<String,String> entry:entrySet){ //遍历扩展信息
                   String key = entry.getKey();
                   // Each map entry titles at most one row, the first whose key equals the field
                   // name exactly.
                   if(extInfoAdapter.getData()!=null&&key!=null){
                      for(CustomerExtInfo info:extInfoAdapter.getData()){
                          if(key.equals(info.getKey())){
                              info.setTitle(entry.getValue());
                              break;
                          }
                      }
                   }
               }
            if(extInfoAdapter.getData()!=null){
                // Rows whose title stayed empty are removed. Walking from the last index down
                // keeps the indices of unvisited rows valid as items are removed.
                for(int i=extInfoAdapter.getItemCount()-1;i>=0;i--){
                    CustomerExtInfo item = extInfoAdapter.getItem(i);
                    if(TextUtils.isEmpty(item.getTitle())){
                       extInfoAdapter.remove(item);
                    }
                }
            }
            // One full redraw after all titles are set and untitled rows are removed.
            extInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerGetExtFieldInfoFailed(String errorMsg) {

    }
}
