/*
 * Runs a daily patrol screen in two modes, chosen by the detail id extra: id 0 builds a new record
 * that the user fills in and submits, while a nonzero id loads an existing record to view it and
 * add pictures. The adapter list always holds a DailyPatrolSubmit header at position 0, followed
 * by DailyPatrolDetail rows for unqualified items. Child screens (gallery, selection lists, people
 * chooser) return through onActivityResult by request code, and mClickPosition records which row
 * launched them. A location listener keeps the last usable fix in mLocation, and submit copies
 * that fix into the record before handing it to the presenter. The presenter then answers through
 * handlerSubmit, showPatrolDetail and showSubmitPicture.
 */
package com.valtefen.zztx.ui.patrol;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.commonRequest.GetConfigValue.GetConfigValuePresenter;
import com.valtefen.zztx.commonRequest.GetConfigValue.IGetConfigValueView;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.DailyPatrolDetail;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.valtefen.zztx.entity.DailyPatrolUnqualifiedPicture;
import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.presenter.i.IInputDailyPatrolPresenter;
import com.valtefen.zztx.presenter.impl.InputDailyPatrolPresenter;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.patrol.adapter.CheckDailyPatrolDetailAdapter;
import com.valtefen.zztx.ui.patrol.adapter.DailyPatrolDetailAdapter;
import com.valtefen.zztx.ui.patrol.fragment.ChoicePeopleFragment;
import com.valtefen.zztx.ui.penalty.GoFineActivity;
import com.valtefen.zztx.ui.view.IInputDailyPatrolView;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.DevideUtis;
import com.valtefen.zztx.util.StringUtils;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.valtefen.zztx.widget.LoadingView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.ArraysUtil;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;

import java.util.ArrayList;
import java.util.Date;

public class InputDailyPatrolActivity extends AppBaseActivity implements View.OnClickListener, IInputDailyPatrolView, IGetConfigValueView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request codes that tell results apart in onActivityResult; each launcher method below passes
     * one of them.
     */
    public static final int REQUEST_UNQUALIFIED_PICTURE_CODE = 1;
    public static final int REQUEST_SELECTION_CONTENT_CODE = 2;
    public static final int REQUEST_SELECTION_UNQUALIFIED_TYPE_CODE = 3;
    public static final int REQUEST_SELECTION_RESPONSIBLE_CODE = 4;
    public static final int REQUEST_PICTURE_CODE = 5;
    public static final int REQUEST_PATROL_CONTENT = 6;
    private static final String KEY_IS_SHOW_FINE = "KEY_IS_SHOW_FINE";

    /**
     * Header at index 0 and detail rows after it; every cast in this class depends on that layout.
     * setAdapter picks the concrete adapter once, based on mDetailId.
     */
    private BaseRecyclerViewAdapter<Parcelable, ?> mAdapter;
    /**
     * Row whose child screen is pending; -1 until a launcher sets it, and setReminder and
     * setUnqualifiedPictures ignore results while it is negative.
     */
    private int mClickPosition = -1;
    /**
     * 0 means a new record; any other value switches on view mode for the menu, the adapter type
     * and which picture fields results go to.
     */
    private long mDetailId = 0;
    private IInputDailyPatrolPresenter mPresenter;
    private Customer customer;
    private User mLoginUser;
    private View btnAddUnqualifiedItem;
    private AppSwipeRefreshLayout mRefreshLayout;
    private Button btnFine;
    private ProgressDialog mProgressDialog;
    /**
     * The fine button is made visible only in view mode and only when this extra was true.
     */
    private boolean isShowFineBtn;
    private RecyclerView list;
    private LoadingView vLoading;

    /**
     * View-mode edit state; the action item toggles it and back press clears it.
     */
    private boolean isEdit;
    /**
     * The single action item, kept so its title can be switched between add-pictures and save as
     * isEdit flips.
     */
    private MenuItem menuItem;

    /**
     * Puts detailId under "data", which initData reads with a default of 0, so passing 0 here
     * opens the new-record form instead of a detail view.
     */
    public static Intent newDetailIntent(Context context, long detailId, boolean isShowFineBtn) {
        Intent intent = new Intent(context, InputDailyPatrolActivity.class);
        intent.putExtra("data", detailId);
        intent.putExtra(KEY_IS_SHOW_FINE, isShowFineBtn);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location permissions are asked for up front because the location client set up below is
        // started in onStart.
        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_input_daily_patrol);
        // On an emulator the SDK setup is skipped and mLocationClient stays null; the lifecycle
        // methods check for null, and submit then sends no position.
        isEmulatorDevice = DevideUtis.isEmulatorDevice();
        setTitle("巡检添加");

        // The "size" extra is used only by the new-record adapter.
        size = getIntent().getIntExtra("size", 0);
        if (!isEmulatorDevice) {
            //定位
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            try {
                SDKInitializer.initialize(getApplicationContext());
                initLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        initView();

        initData();
    }

    /**
     * mLocationClient is non-null only if initLocation finished without throwing.
     */
    private LocationClient mLocationClient;
    private boolean isEmulatorDevice;
    private int size;
    /**
     * Last text returned by the patrol-content screen.
     */
    private String content;

    /**
     * Configures a client for bd09ll coordinates with an address; the address is needed because
     * the listener rejects any fix whose address string is empty.
     */
    private void initLocation() throws Exception {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        //设置高精度优先
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        //开启GPS
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        //设置是否启动模拟GPS定位
        option.setEnableSimulateGps(false);

        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        mLocationClient.setLocOption(option);
        // Only registers the listener; the client is started in onStart and stopped in onStop, so
        // fixes arrive while the screen is visible.
        mLocationClient.registerLocationListener(mLocationListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mDetailId == 0) {
            menuItem = menu.add("提交");
        } else {
            if (isEdit) {
                menuItem = menu.add("保存");
            } else {
                menuItem = menu.add("新增图片");
            }
        }
        MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

        if (!AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_Insepction")) {
            menuItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Every other selected item is handled as this single action item.
        if (mDetailId == 0) {
            submit();
        } else {
            if (isEdit) {
                // Save posts the added pictures first, then leaves edit mode and clears the edit
                // flag on every row.
                submitPictures();
                isEdit = false;
                menuItem.setTitle("新增图片");
                doNotifyDataSetChanged(false);
            } else {
                // Edit mode is refused on an empty list because doNotifyDataSetChanged casts item
                // 0.
                if (mAdapter.getItemCount() == 0) {
                    return true;
                }
                isEdit = true;
                doNotifyDataSetChanged(true);
                menuItem.setTitle("保存");
            }
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode; no pictures are posted.
        if (isEdit) {
            isEdit = false;
            doNotifyDataSetChanged(false);
            menuItem.setTitle("新增图片");
            return;
        }

        // For a new record with any input there are three choices. Yes runs submit, which may stop
        // on validation and keep the screen open. No leaves. Cancel stays. View mode always leaves
        // directly.
        if (shoudAlert() && mDetailId == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            submit();
                        }
                    })
                    .setNeutralButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Calls the base implementation to skip this override; calling
                            // onBackPressed() here would show the dialog again.
                            InputDailyPatrolActivity.super.onBackPressed();
                        }
                    })
                    .setNegativeButton(getString(R.string.btn_cancel), null);
            builder.setMessage("是否保存对\"巡检记录\"的修改？");
            builder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets the edit flag on the header and on every detail row, then redraws the whole list; item
     * 0 must exist.
     */
    private void doNotifyDataSetChanged(boolean edit) {
        DailyPatrolSubmit submit = (DailyPatrolSubmit) mAdapter.getItem(0);
        submit.setEdit(edit);
        // With only the header present there are no detail rows to flag, so the loop is skipped.
        if (mAdapter.getData().size() > 1) {
            for (int i = 1; i < mAdapter.getData().size(); i++) {
                DailyPatrolDetail item = (DailyPatrolDetail) mAdapter.getItem(i);
                item.setEdit(edit);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        // Each start asks the client for a fresh fix, so mLocation is refreshed whenever the
        // screen returns to the foreground.
        super.onStart();
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and dropped before the base teardown; the location listener is
        // unregistered after it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        showProgress(false);
        showProgressDialog(false);
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
        }
    }

    /**
     * 百度定位监听器
     */
    private BDLocationListener mLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            // A null location, any listed loc type, or a fix without an address all clear
            // mLocation, so an older fix is never kept after a failed one. For example, type 162
            // is discarded even when it has an address, and a type not in the list is stored only
            // when getAddrStr is non-empty.
            if (location == null) {
                mLocation = null;
            } else {
                int errorCode = location.getLocType();
                // 以下定位类型视为定位失败，其余类型需有地址才算有效
                if (errorCode != 0
                        && errorCode != 162
                        && errorCode != 167
                        && errorCode != 505
                        && errorCode != 62
                        && errorCode != 63
                        && errorCode != 67
                        && errorCode != 68) {
                    if (StringUtils.isNullOrEmpty(location.getAddrStr())) {
                        mLocation = null;
                    } else {
                        mLocation = location;
                    }
                } else {
                    mLocation = null;
                }
            }

            // Each failed or rejected fix shows the failure toast.
            if (mLocation == null) {
                ToastUtil.showLongToast(getApplicationContext(), R.string.toast_location_failed);
            }
        }
    };
    /**
     * Last accepted fix, read only by submit; while it is null the position, longitude and
     * latitude are not set.
     */
    private BDLocation mLocation;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, so cancelling a child screen leaves the rows
        // unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_UNQUALIFIED_PICTURE_CODE:
                setUnqualifiedPictures(data.<DailyPatrolUnqualifiedPicture>getParcelableArrayListExtra("result_data"));

                break;
            case REQUEST_SELECTION_CONTENT_CODE: {
                CustomerInitData initData = data.getParcelableExtra("data");
                DailyPatrolSubmit detail = (DailyPatrolSubmit) mAdapter.getItem(0);
                // A null selection clears the inspection content.
                detail.setInspectionContent(initData == null ? null : initData.getName());
                mAdapter.notifyItemChanged(0);
                break;
            }
            case REQUEST_SELECTION_UNQUALIFIED_TYPE_CODE: {
                CustomerInitData initData = data.getParcelableExtra("data");
                DailyPatrolDetail item = (DailyPatrolDetail) mAdapter.getItem(mClickPosition);
                // Writes the chosen type into the row recorded when the selector was opened.
                item.setType(initData.getName());
                mAdapter.notifyItemChanged(mClickPosition);

                break;
            }
            case REQUEST_SELECTION_RESPONSIBLE_CODE: {
                RoleUser result = data.getParcelableExtra("result_data");
                setReminder(result);
                break;
            }
            case REQUEST_PICTURE_CODE: {
                ArrayList result = data.getParcelableArrayListExtra("result_data");
                DailyPatrolSubmit item = (DailyPatrolSubmit) mAdapter.getItem(0);
                // A new record replaces its attachment list, while view mode stores the list as
                // pictures to add; submitPictures later reads those.
                if (mDetailId == 0) {
                    item.setFileAttachmentList(result);
                } else {
                    item.setAddPictures(result);
                }

                mAdapter.notifyItemChanged(0);
                break;
            }
            case REQUEST_PATROL_CONTENT: {
                // The field is always overwritten, but the header changes only when the returned
                // text is non-empty.
                content = data.getStringExtra("content");
                if (!TextUtils.isEmpty(content)) {
                    DailyPatrolSubmit detail = (DailyPatrolSubmit) mAdapter.getItem(0);
                    detail.setInspectionContent(content);
                    mAdapter.notifyItemChanged(0);
                }
                break;
            }

        }
    }

    private void initView() {
        btnAddUnqualifiedItem = findViewById(R.id.ll_add_unqualified_item);
        mRefreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        btnFine = findViewById(R.id.btn_fine);
        list = (RecyclerView) findViewById(R.id.list);
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        // The list never scrolls by itself, because its layout manager reports no vertical
        // scrolling.
        list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        btnAddUnqualifiedItem.setOnClickListener(this);
    }

    /**
     * Reads the detail id and the login user, then sets up one of the two modes. Pull-to-refresh
     * is disabled in both modes, and the add-row button is shown only for a new record.
     */
    private void initData() {
        mDetailId = getIntent().getLongExtra("data", 0);
        customer = AppPreference.getAppPreference().getCustomer();
        try {
            mLoginUser = UserDao.getDao().queryForId(AppPreference.getAppPreference().getLoginName());
        } catch (Exception e) {
            e.printStackTrace();
            // finish() does not return from this method, so it returns here explicitly.
            finish();
            return;
        }
        isShowFineBtn = getIntent().getBooleanExtra(KEY_IS_SHOW_FINE, false);

        btnFine.setOnClickListener(this);
        mPresenter = new InputDailyPatrolPresenter(this);
        if (mDetailId != 0) {
            setTitle("巡检查看");
            btnFine.setVisibility(isShowFineBtn ? View.VISIBLE : View.GONE);
            // Creates the empty detail adapter before onRefresh, so showProgress can query
            // mAdapter while loading.
            setAdapter(null);
            onRefresh();
        } else {
            ArrayList<Parcelable> datas = new ArrayList<>();
            // The header is seeded from the login user and the stored customer; canSee starts true
            // until the config request answers.
            String inspectionUserName = mLoginUser.getUserName();
            int inspectionUserId = mLoginUser.getUserId();
            DailyPatrolSubmit submit = new DailyPatrolSubmit();
            submit.setInspectionUser(inspectionUserName);
            submit.setCustomerName(customer.getCustomerName());
            submit.setCustomerNo(customer.getCustomerNo());
            submit.setInspectionUserId(inspectionUserId);
            submit.setIntentCustomerId(customer.getIntentCustomerId());
            submit.setCanSee(true);
            datas.add(submit);
            setAdapter(datas);

            // The answer arrives in handlerGetConfigValueSuccess or handlerGetConfigValueFailed,
            // which set canSee on the header.
            new GetConfigValuePresenter(this).getConfigValue("B02048");
        }
        mRefreshLayout.setEnabled(false);
        btnAddUnqualifiedItem.setVisibility(mDetailId != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The first call creates the adapter for the current mode. Later calls only replace the data
     * and show the empty-data text if nothing remains.
     */
    private void setAdapter(ArrayList<Parcelable> datas) {
        if (mAdapter == null) {
            if (mDetailId == 0) {
                mAdapter = new CheckDailyPatrolDetailAdapter(this, datas,size);
            } else {
                mAdapter = new DailyPatrolDetailAdapter(this, datas);
            }
            list.setAdapter(mAdapter);
        } else {
            mAdapter.setData(datas);
            showToastView(getString(R.string.toast_empty_data));
        }
    }

    /**
     * The empty-state text is shown only when the adapter has no items; otherwise it is hidden.
     */
    private void showToastView(String text) {
        if (mAdapter.getItemCount() == 0) {
            vLoading.showText(text);
        } else {
            vLoading.hideText();
        }
    }

    /**
     * Each launcher records the row in mClickPosition before starting the child, so
     * onActivityResult can route the result back to that row. The gallery receives that row's
     * item, a picture type, the request code and the customer's intent id.
     */
    public void startUnqualifiedPictureActivity(int position) {
        Customer customer = AppPreference.getAppPreference().getCustomer();
        mClickPosition = position;
        GalleryActivity.startActivity(this, mAdapter.getItem(position), BasePicture.TYPE_DAILY_PATROL_UNQUALIFIED_PICTURE, REQUEST_UNQUALIFIED_PICTURE_CODE, customer.getIntentCustomerId());
    }

    public void startPictureActivity(int position) {
        Customer customer = AppPreference.getAppPreference().getCustomer();
        mClickPosition = position;
        GalleryActivity.startActivity(this, mAdapter.getItem(position), BasePicture.TYPE_DAILY_PATROL_PICTURE, REQUEST_PICTURE_CODE, customer.getIntentCustomerId());
    }

    public void startUnqualifiedTypeActivity(int position) {
        mClickPosition = position;
        DailyPatrolDetail detail = (DailyPatrolDetail) mAdapter.getItem(position);
        // An unset type is passed on as an empty string.
        String type = detail.getType() == null ? "" : detail.getType();
        DailyPatrolSelectionActivity.startActivity(this, 3, type, REQUEST_SELECTION_UNQUALIFIED_TYPE_CODE);
    }

    /**
     * Only records the row; setReminder writes the chosen person into it.
     */
    public void startSelectionResponsible(int position) {
        mClickPosition = position;
        startFragmentForResult(ChoicePeopleFragment.class, REQUEST_SELECTION_RESPONSIBLE_CODE);
    }

    private void setReminder(RoleUser user) {
        // Returns when no row is pending or the list is empty.
        if (mClickPosition < 0 || mAdapter == null || mAdapter.getData().size() == 0) {
            return;
        }
        DailyPatrolDetail detail = (DailyPatrolDetail) mAdapter.getItem(mClickPosition);
        // A null user clears both the id and the name; otherwise the user id is stored as a
        // string.
        if (user == null) {
            detail.setHeaderId(null);
            detail.setHeaderName(null);
        } else {
            detail.setHeaderId(String.valueOf(user.getUserId()));
            detail.setHeaderName(user.getUserName());
        }
        mAdapter.notifyItemChanged(mClickPosition);
    }

    private void setUnqualifiedPictures(ArrayList<DailyPatrolUnqualifiedPicture> pictures) {
        if (mClickPosition < 0) return;
        DailyPatrolDetail detail = (DailyPatrolDetail) mAdapter.getItem(mClickPosition);
        // A new record replaces the row's inspection pictures, while view mode keeps them as
        // pictures to add.
        if (mDetailId == 0) {
            detail.setDailyInspectionPicList(pictures);
        } else {
            detail.setAddPicList(pictures);
        }
        mAdapter.notifyItemChanged(mClickPosition);
    }

    /**
     * Returns true when content is set, attachments exist, or any detail row exists; the size is
     * at least 2 because the header is at 0. For example, with only a title typed and no rows, the
     * result is false and back leaves without a prompt.
     */
    private boolean shoudAlert() {
        DailyPatrolSubmit submit = (DailyPatrolSubmit) mAdapter.getItem(0);
        if (!TextUtils.isEmpty(submit.getInspectionContent())) {
            return true;
        }
        if (!ArraysUtil.isNullOrEmpty(submit.getFileAttachmentList())) {
            return true;
        }
        ArrayList<Parcelable> details = mAdapter.getData();
        if (details != null && details.size() >= 2) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: title, then content, then the responsible person for each rectification
     * row. The first failure shows a toast and sends nothing, although the date is already stamped
     * by then.
     */
    private void submit() {
        Object item = mAdapter.getItem(0);
        if (!(item instanceof DailyPatrolSubmit)) return;
        DailyPatrolSubmit submit = (DailyPatrolSubmit) item;
        if (TextUtils.isEmpty(submit.getInspectionName())) {
            showShortToast("请输入巡检标题");
            return;
        }
        if (TextUtils.isEmpty(submit.getInspectionContent())) {
            showShortToast("请输入巡检内容");
            return;
        }
        submit.setInspectionDate(DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", new Date()));
        // Collects the header attachments plus every row's inspection pictures into one upload
        // list.
        ArrayList<BasePicture> pictures = new ArrayList<>();
        ArrayList<Parcelable> details = mAdapter.getData();
        ArrayList<DailyPatrolDetail> validDetails = new ArrayList<>();
        // The list is attached before the loop fills it, so the record holds the same list object
        // that ends up populated.
        submit.setDailyInspectionDetailList(validDetails);
        if (!ArraysUtil.isNullOrEmpty(submit.getFileAttachmentList())) {
            pictures.addAll(submit.getFileAttachmentList());
        }
        if (!ArraysUtil.isNullOrEmpty(details)) {
            for (Parcelable p : details) {
                if (p instanceof DailyPatrolSubmit) continue;
                DailyPatrolDetail detail = (DailyPatrolDetail) p;
                // This check runs before the blank-row filter, so a blank rectification row
                // without a person still blocks the submit.
                if (detail.isRectification()) {
                    if (TextUtils.isEmpty(detail.getHeaderId()) || TextUtils.isEmpty(detail.getHeaderName())) {
                        ToastUtil.showLongToast(this, "请选择责任人");
                        return;
                    }
                }

                if (detail.getDailyInspectionPicList() != null) {
                    pictures.addAll(detail.getDailyInspectionPicList());
                }

                // Drops rows with no type, no description and no pictures. For example, [header,
                // blank row, row with a type] yields one detail.
                if (TextUtils.isEmpty(detail.getType()) && TextUtils.isEmpty(detail.getDescription()) && ArraysUtil.isNullOrEmpty(detail.getDailyInspectionPicList())) {
                    continue;
                }

                validDetails.add(detail);
            }
        }

        if (mLocation != null) {
            String position = AppUtil.getFullAddress(mLocation);
            String longitude = String.valueOf(mLocation.getLongitude());
            String latitude = String.valueOf(mLocation.getLatitude());
            submit.setPosition(position);
            submit.setLongitude(longitude);
            submit.setLatitude(latitude);
        }
        // The record counts as qualified only when no detail row survived the filter.
        submit.setQualified(ArraysUtil.isNullOrEmpty(validDetails));
        mPresenter.submit(submit, mLoginUser, pictures);
    }

    /**
     * In view mode, sends the header's added pictures and each row's added pictures. When none
     * were added, nothing is sent. The customer number comes from the stored customer.
     */
    private void submitPictures() {
        DailyPatrolSubmit result = (DailyPatrolSubmit) mAdapter.getItem(0);
        ArrayList<BasePicture> pictures = new ArrayList<>();
        ArrayList<Parcelable> details = mAdapter.getData();
        if (!ArraysUtil.isNullOrEmpty(result.getAddPictures())) {
            pictures.addAll(result.getAddPictures());
        }

        if (!ArraysUtil.isNullOrEmpty(details)) {
            for (Parcelable p : details) {
                if (p instanceof DailyPatrolSubmit) continue;
                DailyPatrolDetail detail = (DailyPatrolDetail) p;
                if (!ArraysUtil.isNullOrEmpty(detail.getAddPicList())) {
                    pictures.addAll(detail.getAddPicList());
                }
            }
        }
        if (ArraysUtil.size(pictures) > 0) {
            result.setCustomerNo(customer.getCustomerNo());
            mPresenter.submit(result, mLoginUser, pictures);
        }
    }

    /**
     * Starts at 1 to skip the header. For example, [header, typed row, untyped row] returns true
     * at index 2.
     */
    private boolean hasEmptyUnqualifiedType() {
        for (int i = 1; i < mAdapter.getItemCount(); i++) {
            if (TextUtils.isEmpty(((DailyPatrolDetail) mAdapter.getItem(i)).getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty strings are used rather than nulls for the description and person fields; the whole
     * list is redrawn.
     */
    private void addUnqualifiedItem() {
        DailyPatrolDetail detail = new DailyPatrolDetail();
        detail.setDescription("");
        detail.setHeaderName("");
        detail.setHeaderId("");
        mAdapter.add(detail);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_unqualified_item:
                // A new row is refused while any detail row has no type.
                if (hasEmptyUnqualifiedType()) {
                    ToastUtil.showToast(this, "当前有为空的不合格类型");
                } else {
                    addUnqualifiedItem();
                }
                break;
            // Opens the chooser without setting mClickPosition, so setReminder targets the last
            // recorded row, or ignores the result while none is recorded.
            case R.id.tv_alert_person:
                startFragmentForResult(ChoicePeopleFragment.class, REQUEST_SELECTION_RESPONSIBLE_CODE);
                break;
            case R.id.btn_fine:
                // Opens the fine screen with the fixed type 1 and this record's id.
                startActivity(GoFineActivity.newIntent(this, 1, mDetailId));
                break;
            default:
                break;
        }
    }

    @Override
    public void handlerSubmit(boolean success, String msg) {
        showProgress(false);
        showProgressDialog(false);
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        // Ignored while finishing. The first show creates the dialog, and later calls reuse it.
        if (isFinishing()) return;
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, "正在执行...");
            } else {
                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void showPatrolDetail(DailyPatrolSubmit result) {
        if (isFinishing()) return;
        ArrayList<Parcelable> details = new ArrayList<>();
        if (result != null) {
            ArrayList<DailyPatrolDetail> validDetail = result.getDailyInspectionDetailList();
            result.setDailyInspectionDetailList(null);
            details.add(result);
            if (!ArraysUtil.isNullOrEmpty(validDetail)) {
                details.addAll(validDetail);
            }
        }
        setAdapter(details);
    }

    @Override
    public void showPatrolDetailFailed(String msg) {
        // The message appears both as empty-state text and as a toast, but only while the list is
        // empty; with rows present nothing is shown.
        showToastView(msg);
        if (mAdapter.getItemCount() == 0) {
            ToastUtil.showLongToast(this, msg);
        }
    }

    @Override
    public void showSubmitPicture(boolean success, String msg) {
        showProgressDialog(false);
        // After a successful picture post the result is set to OK and the detail reloads, while
        // the screen stays open.
        if (success) {
            ToastUtil.showLongToast(this, "提交成功");
            setResult(RESULT_OK);
            onRefresh();
        } else {
            ToastUtil.showLongToast(this, msg);
        }
    }

    @Override
    public void showProgress(boolean pullRefresh) {
        // True shows the full-screen loader when the list is empty, unless a swipe refresh is
        // already running; otherwise it shows the swipe indicator. False hides both.
        if (pullRefresh) {
            if (mAdapter.isEmpty()) {
                vLoading.showProgress(!mRefreshLayout.isRefreshing());
            } else {
                mRefreshLayout.setRefreshing(true);
                vLoading.showProgress(false);
            }
        } else {
            vLoading.showProgress(false);
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads by mDetailId; initData calls this only for a nonzero id.
        mPresenter.getPatrolDetail(mDetailId);
    }

    @Override
    public void handlerGetConfigValueSuccess() {
        updateCanSeeStatus(true);
    }

    @Override
    public void handlerGetConfigValueFailed() {
        updateCanSeeStatus(false);
    }

    /**
     * Changes canSee on the header object in place and redraws row 0; it returns when there is no
     * adapter or data yet.
     */
    private void updateCanSeeStatus(boolean canSee) {
        if (mAdapter == null || mAdapter.getData() == null) return;
        DailyPatrolSubmit detail = (DailyPatrolSubmit) mAdapter.getItem(0);
        detail.setCanSee(canSee);
        mAdapter.notifyItemChanged(0);
    }


}
