/*
 * Shows one construction plan: a list of its details under a header with planned and actual start
 * and completion dates, early or late badges and photo counts. A permitted user can start, finish
 * or extend the plan, or replace its photos. The plan and customer arrive as intent extras.
 * onResume asks the presenter for the full detail, which comes back through setPlanDetail, while a
 * delayed request fetches the execute-operation reply that gates the bottom buttons and menu
 * items. Start, finish and extension screens return to onActivityResult, which refetches the
 * detail; in photo-edit mode the picked pictures are uploaded on a worker thread, posted in one
 * request and then refetched, and back hands the last loaded detail to the caller.
 */
package com.valtefen.zztx.ui.plan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.PlanDetailAdapter;
import com.valtefen.zztx.adapter.PlanDetailPictureAdapter;
import com.valtefen.zztx.dao.PlanPictureDao;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.ConstructionPlanExtension;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.PlanExecuteOpration;
import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.entity.WorkerUploadPic;
import com.valtefen.zztx.entity.punch.PunchImages;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.presenter.i.IPlanDetailPresenter;
import com.valtefen.zztx.presenter.impl.PlanDetailPresenter;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.tools.UploadPictureThread;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.patrol.bean.JsonRootBean;
import com.valtefen.zztx.ui.punch.LoadImageFragment;
import com.valtefen.zztx.ui.view.IPlanDetailView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.entity.ResponseResult;
import com.android.common.http.ResponseError;
import com.android.common.util.MLog;
import com.android.common.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the presenter's view (setPlanDetail, showProgress, setError) and as the one click
 * listener for the three bottom buttons and the header's photo rows, dispatching on view id in
 * onClick.
 */
public class PlanDetailActivity extends AppBaseActivity implements IPlanDetailView,View.OnClickListener {

    private static final String TAG = "PlanDetailActivity";
    public static final String EXTRA_PLAN_STATE = "planState";
    public static final String EXTRA_CURRENT_USER = "CURR_USER_BEAN";
    public static final String EXTRA_PLAN_DETAIL = "planDetail";
    public static final String EXTRA_CUSTOMER = "customer";

    private IPlanDetailPresenter mPlanDetailPresenter;
    /**
     * Plan being shown: first the intent extra, then replaced by each detail the presenter
     * delivers. onClick and the upload path change it in place.
     */
    private ConstructionPlanDetail mPlanDetail;
    /**
     * Null until the first detail arrives; while null, back is ignored and menu selection does
     * nothing. After setPlanDetail it is the same object as mPlanDetail, carries the edit-photo
     * flag, and is what back returns to the caller.
     */
    private ConstructionPlanDetail mPlanDetailResult;

    private ListView mListView;
    private Button btnDelay;
    private Button btnFinish;
    private Button btnStart;
    private PlanDetailAdapter mPlanDetailAdapter;
    /**
     * Requests 2 to 4 (start, finish, extension) only lead to a refetch of the detail in
     * onActivityResult; request 1 also needs a positive "count" extra.
     */
    private static final int REQUEST_CODE_START = 2;
    private static final int REQUEST_CODE_FINISH = 3;
    private static final int REQUEST_CODE_EXTENSION = 4;
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Checked together with isCanOperate in setPlanDetail before the bottom bar is shown for an
     * open plan.
     */
    private boolean hasRequirePostIds = true;
    /**
     * Holds the plan's extension list; setPlanDetail replaces it with the fetched list, or with an
     * empty one when the detail has none.
     */
    private List<ConstructionPlanExtension> mNewExtensionList;
    private static final String EXTRA_PLAN_DETAIL_RESULT = "planDetailResult";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, computed in int arithmetic, which stays well below
     * Integer.MAX_VALUE before widening to long.
     */
    private static final long DAYS_MILLIS = 1000 * 60 * 60 * 24;
    private ProgressDialog mProgressDialog;

    private View mHeaderView;
    private View completedView;
    private TextView tvPlanStartDate;
    private View viewAboveRealStart;
    private LinearLayout llRealStartDate;
    private TextView tvRealStartDate;
    private TextView tvStartExtensionDay;
    private View viewAboveStartPhoto;
    private LinearLayout llStartPhoto;
    private TextView tvStartPhoto;
    private TextView tvPlanCompleteDate;
    private View viewAboveRealComplete;
    private LinearLayout llRealCompleteDate;
    private TextView tvRealCompleteDate;
    private TextView tvCompleteExtensionDay;
    private View viewAboveCompletePhoto;
    private LinearLayout llCompletePhoto;
    private TextView tvCompletePhoto;
    private View viewAboveCompleteRemark;
    private LinearLayout llCompleteRemark;
    private TextView tvCompletRemark;
    private LinearLayout llProcessMain;
    private LinearLayout llProcessPhoto;
    private TextView tvProcessLabel;
    private TextView tvProcessPhoto;
    private TextView tvProcessTitle;
    private SimpleDateFormat dateFormat;
    /**
     * Both format strings take the day count as their one argument. setStart and setFinnish colour
     * the badge by looking for 提前 or 延期 in the formatted text, so the resource texts must contain
     * those words for the colour to change.
     */
    private String planExtensionDayFormat;
    private String planAdvanceDayFormat;

    /**
     * Gallery requests from the header's start and completion photo rows in edit mode; their
     * results are uploaded before any refetch.
     */
    private static final int REQUEST_CODE_CAMERA_START = 100;
    private static final int REQUEST_CODE_CAMERA_FINISH = 200;

    /**
     * Launches this screen for a result; the caller gets RESULT_OK with the plan under "result"
     * when the user backs out after the detail has loaded. Both extras are required, since
     * initData and the delayed request dereference them.
     */
    public static void startActivityForResult(Activity activity, ConstructionPlanDetail planDetail,
                                              Customer mCustomer, int requestCode) {
        Intent intent = new Intent(activity, PlanDetailActivity.class);
        intent.putExtra(EXTRA_PLAN_DETAIL, planDetail);
        intent.putExtra(EXTRA_CUSTOMER,mCustomer);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_plan_detail);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        planExtensionDayFormat = getString(R.string.plan_extension_day_format);
        planAdvanceDayFormat = getString(R.string.plan_advance_day_format);

        initViews();
        initData();
        // The delayed request reads mCustomer and mPlanDetail, so initData must run before it. Its
        // reply decides whether the bottom bar and the menu actions stay available.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The no-argument Handler binds to the looper of the thread running onCreate, the
                // main thread, so this request starts there 200 ms later.
                getPlanExecuteOpration(mCustomer.getIntentCustomerId(),mPlanDetail.getConstructionPlanId());
            }
        },200);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter and fetches the detail only on the first resume; later refreshes
        // come from onActivityResult and from the picture submit. The presenter answers through
        // setPlanDetail.
        if (mPlanDetailPresenter == null) {
            mPlanDetailPresenter = new PlanDetailPresenter(this);
            mPlanDetailPresenter.getPlanDetail(mPlanDetail.getConstructionPlanId());
        }
    }

    private void initData() {
        mNewExtensionList = new ArrayList<>(4);
        // getParcelableExtra returns null when the extra is absent, and the next lines dereference
        // the plan, so the launcher must supply it.
        mPlanDetail = getIntent().getParcelableExtra(EXTRA_PLAN_DETAIL);
        mCustomer = getIntent().getParcelableExtra(EXTRA_CUSTOMER);
        setTitle(mPlanDetail.getConstructionProjectName());
        // isPermission becomes true only when the stored permission list contains this exact key;
        // a null list leaves it false, which blocks the three bottom actions.
        ArrayList<String> userPermisssion = AppPreference.getAppPreference().getUserPermission();
        if (userPermisssion!=null){
            isPermission = userPermisssion.contains("WeiXinApp_InsPlanExecute");
        }
    }

    private void initViews() {
        mListView = findViewById(R.id.list);
        llBottom = findViewById(R.id.ll_bottom);
        btnStart = findViewById(R.id.btn_start);
        btnFinish = findViewById(R.id.btn_finish);
        btnDelay = findViewById(R.id.btn_delay);
        mListView.setDividerHeight(0);
        // The header is added as non-selectable before any adapter is set; its stubs are inflated
        // later by initHeaderView, once a detail arrives.
        View header = getLayoutInflater().inflate(R.layout.list_plan_detail_header, mListView, false);
        mListView.addHeaderView(header, null, false);

        btnDelay.setOnClickListener(this);
        btnStart.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
    }

    /**
     * Returns the view with this id if it is already visible, otherwise treats it as a ViewStub
     * and returns the root inflated from it. A hidden view that is not a ViewStub would throw
     * ClassCastException, and a stub inflates only once, so the caller caches the result.
     */
    private View getHeaderView(int id) {
        View view = findViewById(id);
        if (view.getVisibility() == View.VISIBLE) {
            return view;
        }
        return ((ViewStub) view).inflate();
    }

    private void initHeaderView() {
        // The completed-layout stub is inflated on the first call only and cached in
        // completedView.
        if (completedView == null) {
            completedView = getHeaderView(R.id.vs_completed);
        }
        View headerView = completedView;
        // With completedView as the only header, the lookups and listener setup below run on the
        // first call only; later calls just reassign mHeaderView.
        if (this.mHeaderView != null && this.mHeaderView != headerView) {
            this.mHeaderView.setVisibility(View.GONE);
        }
        if (this.mHeaderView == null || this.mHeaderView != headerView) {
            headerView.setVisibility(View.VISIBLE);
            tvPlanStartDate = headerView.findViewById(R.id.tv_plan_start_date);
            viewAboveRealStart = headerView.findViewById(R.id.view_above_real_start);
            llRealStartDate = headerView.findViewById(R.id.ll_real_start_date);
            tvRealStartDate = headerView.findViewById(R.id.tv_real_start_date);
            tvStartExtensionDay = headerView.findViewById(R.id.tv_start_extension_date);
            viewAboveStartPhoto = headerView.findViewById(R.id.view_above_start_photo);
            llStartPhoto = headerView.findViewById(R.id.ll_start_photo);
            tvStartPhoto = headerView.findViewById(R.id.tv_start_photo);

            tvPlanCompleteDate = headerView.findViewById(R.id.tv_plan_complete_date);
            viewAboveRealComplete = headerView.findViewById(R.id.view_above_real_complete);
            llRealCompleteDate = headerView.findViewById(R.id.ll_real_complete);
            tvRealCompleteDate = headerView.findViewById(R.id.tv_real_complete_date);
            tvCompleteExtensionDay = headerView.findViewById(R.id.tv_complete_extension);
            viewAboveCompletePhoto = headerView.findViewById(R.id.view_above_complete_photo);
            llCompletePhoto = headerView.findViewById(R.id.ll_complete_photo);
            tvCompletePhoto = headerView.findViewById(R.id.tv_complete_photo);
            viewAboveCompleteRemark = headerView.findViewById(R.id.view_above_complete_remark);
            llCompleteRemark = headerView.findViewById(R.id.ll_complete_remark);
            tvCompletRemark = headerView.findViewById(R.id.tv_complete_remark);

            llProcessMain = headerView.findViewById(R.id.ll_process_main);
            llProcessPhoto = headerView.findViewById(R.id.ll_process_photo);
            tvProcessLabel = headerView.findViewById(R.id.tv_process_lable);
            tvProcessPhoto = headerView.findViewById(R.id.tv_process_photo);
            tvProcessTitle = headerView.findViewById(R.id.tv_process_title);
            viewStartPhoto = headerView.findViewById(R.id.view_start_photo);
            viewFinishPhoto = headerView.findViewById(R.id.view_complete_photo);

            llWorkerStartPhoto = headerView.findViewById(R.id.ll_worker_start_photo);
            tvWorkerStartPhoto = headerView.findViewById(R.id.tv_worker_start_photo);
            llWorkerCompletePhoto = headerView.findViewById(R.id.ll_worker_complete_photo);
            tvWorkerCompletePhoto = headerView.findViewById(R.id.tv_worker_complete_photo);

            // Header rows share onClick with the buttons. They are wired only here, reached from
            // setPlanDetail after mPlanDetailResult is set, so it is non-null when they are
            // clicked.
            llStartPhoto.setOnClickListener(this);
            llCompletePhoto.setOnClickListener(this);
            llProcessPhoto.setOnClickListener(this);
            llWorkerStartPhoto.setOnClickListener(this);
            llWorkerCompletePhoto.setOnClickListener(this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        mHeaderView = headerView;
    }

    private String getDateString(Date date) {
        // Null stays null, which TextView.setText shows as empty text.
        if (date == null) {
            return null;
        }
        return dateFormat.format(date);
    }

    /**
     * Returns the badge text for the gap between a planned and an actual date, or null when either
     * date is missing, both fall on the same day, or parsing fails.
     */
    private String getExtensionDay(Date planDate, Date realDate) {
        if (planDate == null || realDate == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());

        Calendar calendar =  Calendar.getInstance();
        try {

            // Formatting and then parsing drops the time of day, so both values become midnight of
            // their calendar day in the default time zone.
            calendar.setTime(simpleDateFormat.parse(simpleDateFormat.format(planDate)));
            long planTime = calendar.getTimeInMillis();
            calendar.setTime(simpleDateFormat.parse(simpleDateFormat.format(realDate)));
            long realTime = calendar.getTimeInMillis();
            long days = realTime - planTime;
            // Rounding absorbs days of 23 or 25 hours around daylight-saving changes: 82,800,000 /
            // 86,400,000 ≈ 0.96 rounds to 1. Example: plan on day D at 18:00 and real on day D+2
            // at 09:00 give exactly 172,800,000 ms, so 2 and the extension format; real on day D-1
            // gives -1 and the advance format with 1.
            long timeMillis = Math.round((double) days / DAYS_MILLIS);
            Log.d(TAG,"extensionDay "+(realDate.getTime() - planDate.getTime())+" "+days);
            if (timeMillis > 0) {
                return String.format(planExtensionDayFormat, timeMillis);
            }
            if (timeMillis < 0) {  //表示提前几天
                return String.format(planAdvanceDayFormat, Math.abs(timeMillis));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Filled by initHeaderData from the detail's pictures: completion pictures (type 1) and start
     * pictures (every other type). The photo rows show these lists outside edit mode.
     */
    private ArrayList<PlanPicture> pictureCompleteList = new ArrayList<>(); //完工的
    private ArrayList<PlanPicture> pictureStartList = new ArrayList<>(); //开工的
    private LinearLayout llWorkerStartPhoto;
    private TextView tvWorkerStartPhoto;
    private LinearLayout llWorkerCompletePhoto;
    private TextView tvWorkerCompletePhoto;

    private void initRecyclerView(List<PlanPicture> items) {
        if (items == null || items.size() == 0) {
            items = loadLocalPicture();
        }
        List<PlanPicture> pictureList = new ArrayList<>();
        for (PlanPicture picture : items) {
            if (picture.getPictureType() == 0) {
                pictureList.add(picture);
            }
        }
        if (mPictureAdapter == null) {
            mPictureAdapter = new PlanDetailPictureAdapter(this, pictureList);
        }
    }

    private PlanDetailPictureAdapter mPictureAdapter;

    private List<PlanPicture> loadLocalPicture() {
        List<PlanPicture> items = null;
        try {
            PlanPictureDao pictureDao = PlanPictureDao.getDao();
            if (mPlanDetail.getCompleteState() !=88 ) { //未完成
                if (mPlanDetail.getStartState() == 0) {
                    items = pictureDao.queryNotUpload(mPlanDetail.getConstructionPlanId(), 6);
                } else {
                    items = pictureDao.queryNotUpload(mPlanDetail.getConstructionPlanId(), 5);
                }
            } else { //已完成
                items = pictureDao.queryAll(mPlanDetail.getConstructionPlanId());
            }
            if (items != null && items.size() > 0) {
                mPlanDetail.setPicCount(items.size());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * The completion badge is shown only when the dates differ by at least a day. The real
     * completion date text is always written.
     */
    private void setFinnish(Date planFinishDate, Date realEndDate) {
        String extensionDay = getExtensionDay(planFinishDate, realEndDate);
        Log.d(TAG,"setFinnish "+extensionDay);
        // Visibility follows the text, so null or empty hides the badge. When the text contains
        // neither marker, the colour and background stay as they were.
        tvCompleteExtensionDay.setVisibility(TextUtils.isEmpty(extensionDay) ? View.GONE : View.VISIBLE);
        tvRealCompleteDate.setText(getDateString(realEndDate));
        if (!TextUtils.isEmpty(extensionDay)) {
            tvCompleteExtensionDay.setText(extensionDay);
            if (extensionDay.contains("提前")) {
                tvCompleteExtensionDay.setTextColor(Color.parseColor("#666666"));
                tvCompleteExtensionDay.setBackgroundResource(R.drawable.bg_user_type_shape_666666);
            } else if (extensionDay.contains("延期")) {
                tvCompleteExtensionDay.setTextColor(Color.parseColor("#7373ff"));
                tvCompleteExtensionDay.setBackgroundResource(R.drawable.bg_user_type_shape_7373ff);
            }
        }
    }

    /**
     * Fills the start row the way setFinnish fills the completion row: badge text and visibility
     * from getExtensionDay, then the real date, then the colour chosen by the 提前 or 延期 marker.
     */
    private void setStart(Date planStartDate, Date realStartDate) {
        String extensionDay = getExtensionDay(planStartDate, realStartDate);
        Log.d(TAG,"setStart "+extensionDay);
        tvStartExtensionDay.setText(extensionDay);
        tvStartExtensionDay.setVisibility(extensionDay == null ? View.GONE : View.VISIBLE);
        tvRealStartDate.setText(getDateString(realStartDate));
        if (extensionDay != null && extensionDay.contains("提前")) {
            tvStartExtensionDay.setTextColor(Color.parseColor("#666666"));
            tvStartExtensionDay.setBackgroundResource(R.drawable.bg_user_type_shape_666666);
        }
        if (extensionDay != null && extensionDay.contains("延期")) {
            tvStartExtensionDay.setTextColor(Color.parseColor("#7373ff"));
            tvStartExtensionDay.setBackgroundResource(R.drawable.bg_user_type_shape_7373ff);
        }
    }

    /**
     * Back is swallowed until the first detail arrives. In photo-edit mode it leaves edit mode and
     * redraws the header instead of closing; otherwise it returns the detail to the caller and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (mPlanDetailResult == null) {
            return;
        }
        if (mPlanDetailResult.isEditPhoto()) {
            mPlanDetailResult.setEditPhoto(false);
            menuAddPhoto.setVisible(true);
            setPlanDetail(mPlanDetailResult);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", mPlanDetailResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    private LinearLayout llBottom;
    private View viewStartPhoto;
    private View viewFinishPhoto;
    private MenuItem menuAddPhoto;
    private MenuItem menuSaveItem;
    private boolean isPermission = false;
    private Customer mCustomer;

    /**
     * The three bottom buttons apply the same gate in order. First the permission check, then the
     * execute-operation reply: it must have arrived (while null the click does nothing), must
     * allow operation and must report state "00" or "33". Otherwise the first reason from the
     * reply, or a generic message, is toasted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delay:
                if (!isPermission){
                    showShortToast("你只有施工查看的权限，不允许做操作！");
                    break;
                }
                if (mPlanExecuteOpration!=null) {
                    if (mPlanExecuteOpration.isCanOperate() && (mPlanExecuteOpration.getState().equals("00")||mPlanExecuteOpration.getState().equals("33"))) {
                        // After setPlanDetail, mPlanDetail is the same object as
                        // mPlanDetailResult, so these lists are also cleared on the plan the header
                        // reads until the next refetch; the header keeps the pictures shown last.
                        mPlanDetail.setFormConstructionPlanPicList(null);
                        mPlanDetail.setFormConstructionPlanExtensionList(null);
                        PlanExtensionApplyActivity.startActivityForResult(this, mPlanDetail, mCustomer,mPlanExecuteOpration,REQUEST_CODE_EXTENSION);
                    }else{
                        // The reasons list must be non-null; an empty one falls back to the
                        // generic message.
                        if (mPlanExecuteOpration.getReasons().size()>0) {
                            showShortToast(mPlanExecuteOpration.getReasons().get(0));
                        }
                        else showShortToast("当前计划不允许操作");
                    }
                }
                break;
            case R.id.btn_start:
                if (!isPermission){
                    showShortToast("你只有施工查看的权限，不允许做操作！");
                    break;
                }
                if (mPlanExecuteOpration!=null){
                    if(mPlanExecuteOpration.isCanOperate() &&(mPlanExecuteOpration.getState().equals("00")||mPlanExecuteOpration.getState().equals("33"))) {
                        // For start only the picture list is cleared; the extension list stays on
                        // the plan that is passed on.
                        mPlanDetail.setFormConstructionPlanPicList(null);
                        PlanOkStartActivity.startActivityForResult(this, mPlanDetail, mCustomer, REQUEST_CODE_START);
                    }else{
                        if (mPlanExecuteOpration.getReasons().size()>0)
                            showShortToast(mPlanExecuteOpration.getReasons().get(0));
                        else showShortToast("当前计划不允许操作");
                    }
                }
                break;
            case R.id.btn_finish:
                if (!isPermission){
                    showShortToast("你只有施工查看的权限，不允许做操作！");
                    break;
                }
                if(mPlanExecuteOpration!=null) {
                    if (mPlanExecuteOpration.isCanOperate() &&(mPlanExecuteOpration.getState().equals("00")||mPlanExecuteOpration.getState().equals("33"))) {
                        mPlanDetail.setFormConstructionPlanPicList(null);
                        // The finish screen receives the plan as a Gson JSON string, unlike start
                        // and extension, which receive the parcelable.
                        PlanOkFinishActivity.startActivityForResult(this, new Gson().toJson(mPlanDetail), mCustomer, REQUEST_CODE_FINISH);
                    }else{
                        if (mPlanExecuteOpration.getReasons().size()>0){
                            showShortToast(mPlanExecuteOpration.getReasons().get(0));
                        }
                        else {showShortToast("当前计划不允许操作");
                        }
                    }
                }
                break;
            case R.id.btn_camera: //上传图片
                if (mPlanDetail.getCompleteState() != 88) {
                    if (mPlanDetail.getStartState() == 0) {
                        if (isPermission)
                            GalleryActivity.startActivity(this, mPlanDetail, BasePicture.TYPE_PLAN_START_PICTURE, REQUEST_CODE_CAMERA, mCustomer.getIntentCustomerId());
                        else showShortToast("您没有权限进行开工拍照");
                        return;
                    }
                    GalleryActivity.startActivity(this, mPlanDetail, BasePicture.TYPE_PLAN_COMPILATION_PICTURE, REQUEST_CODE_CAMERA, mCustomer.getIntentCustomerId());
                }
                break;
            // In edit mode the plan gets an empty picture list before the gallery opens for start
            // pictures; the picked pictures return under REQUEST_CODE_CAMERA_START and are
            // uploaded with type 6. Outside edit mode the current start pictures are shown.
            case R.id.ll_start_photo://开工照片
                if (mPlanDetailResult.isEditPhoto()) {
                    ArrayList<PlanPicture> pictures = new ArrayList<>();
                    mPlanDetail.setFormConstructionPlanPicList(pictures);
                    GalleryActivity.startActivity(this, mPlanDetail, BasePicture.TYPE_PLAN_START_PICTURE, REQUEST_CODE_CAMERA_START, mCustomer.getIntentCustomerId());
                } else {
                    ShowPictures(pictureStartList);
                }
                break;

            // Same as the start row but for completion pictures, which return under
            // REQUEST_CODE_CAMERA_FINISH and are uploaded with type 5.
            case R.id.ll_complete_photo://完工照片
                if (mPlanDetailResult.isEditPhoto()) {
                    ArrayList<PlanPicture> pictures = new ArrayList<>();
                    mPlanDetail.setFormConstructionPlanPicList(pictures);
                    GalleryActivity.startActivity(this, mPlanDetail, BasePicture.TYPE_PLAN_COMPILATION_PICTURE, REQUEST_CODE_CAMERA_FINISH, mCustomer.getIntentCustomerId());
                } else {
                    ShowPictures(pictureCompleteList);
                }
                break;
            case R.id.ll_process_photo://进度说明
                // The file referer id is both the fragment's argument and its tag.
                LoadImageFragment loadImageFragment = LoadImageFragment.newInstance(mPlanDetailResult.getFileRefererId());
                loadImageFragment.show(getSupportFragmentManager(), mPlanDetailResult.getFileRefererId());
                break;
            // Type 0 asks for the workers' start pictures and type 1 for their completion
            // pictures, matching the two worker counts filled in initHeaderData.
            case R.id.ll_worker_start_photo:
                getWorkerUploadedPictures(0,mPlanDetailResult.getConstructionPlanId());
                break;
            case R.id.ll_worker_complete_photo:
                getWorkerUploadedPictures(1,mPlanDetailResult.getConstructionPlanId());
                break;
        }
    }

    /**
     * Wraps each picture's remote path in a DailyPatrolPicture with only the path set, so
     * PictureListActivity can show the list; an empty list still opens the screen.
     */
    public void ShowPictures(List<PlanPicture> pictureList) {
        ArrayList<DailyPatrolPicture> dailyPlanPictures = new ArrayList<>();
        DailyPatrolPicture dailyPatrolPicture;
        for (PlanPicture picture : pictureList) {
            dailyPatrolPicture = new DailyPatrolPicture();
            dailyPatrolPicture.setPath(picture.getPicture());
            dailyPlanPictures.add(dailyPatrolPicture);
        }
        PictureListActivity.startActivity(this, dailyPlanPictures, 1);
    }
    /**
     * Fetches the worker-uploaded pictures of one type for the plan by GET and opens them in
     * PictureListActivity.
     */
    public void getWorkerUploadedPictures(int type,long planId){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("planId",planId);
        new VolleyRequest<JsonRootBean<WorkerUploadPic>>("/api/ConstructionPlan/GetWorkerUploadPicList"){

            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getApplicationContext(),error.getMessage());
            }

            @Override
            public void onResponse(JsonRootBean<WorkerUploadPic> bean) {
                // Status 0 counts as success; any other status toasts the server message, and a
                // transport error toasts its own message.
                if (bean.getStatus()==0){
                    ArrayList<DailyPatrolPicture> dailyPlanPictures = new ArrayList<>();
                    DailyPatrolPicture dailyPatrolPicture;

                    for (WorkerUploadPic picture : bean.getData()) {
                        dailyPatrolPicture = new DailyPatrolPicture();
                        dailyPatrolPicture.setPath(picture.getPicture());
                        dailyPlanPictures.add(dailyPatrolPicture);
                    }
                    PictureListActivity.startActivity(PlanDetailActivity.this, dailyPlanPictures, 1);
                }else {
                    ToastUtil.showLongToast(getApplicationContext(),bean.getMsg());
                }
            }
        }.executeGet(map);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_patrol_question, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Caches the item references used elsewhere and hides both items each time the menu is
        // prepared. Visibility set earlier by setPlanDetail or by the operation reply is reset to
        // hidden on every new preparation. Until this first runs both references are null, which
        // is why the other methods null-check them.
        menuSaveItem = menu.findItem(R.id.menu_save);
        menuAddPhoto = menu.findItem(R.id.menu_add_photo);
        menuAddPhoto.setVisible(false);
        menuSaveItem.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Up behaves like back. Any other selected item switches to photo-edit mode once, after the
     * detail has loaded, and hides the add item. Returning true keeps the base class from also
     * handling it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (mPlanDetailResult != null && !mPlanDetailResult.isEditPhoto()) {
            mPlanDetailResult.setEditPhoto(true);
            menuAddPhoto.setVisible(false);
            setPlanDetail(mPlanDetailResult);
        }
        return true;
    }

    @Override
    public void setPlanDetail(ConstructionPlanDetail planDetail) {
        showProgress(false);
        if (isFinishing()) {
            return;
        }
        if (planDetail != null) {
            mPlanDetail = planDetail;
            mPlanDetailResult = planDetail;
            if (mPlanDetailAdapter != null) {
                mPlanDetailAdapter.setPlanDetail(planDetail);
                mPlanDetailAdapter.notifyDataSetChanged();
            } else {
                mPlanDetailAdapter = new PlanDetailAdapter(this, planDetail);
                mListView.setAdapter(mPlanDetailAdapter);
            }
            List<ConstructionPlanExtension> extensionList = planDetail.getFormConstructionPlanExtensionList();
            // A missing extension list becomes an empty one.
            if (extensionList == null) {
                extensionList = new ArrayList<>(0);
            }
            mNewExtensionList = extensionList;
            planDetail.getFormConstructionPlanPicList();

            initHeaderView();
            initHeaderData(planDetail);
            // Completed plans (88) hide the bottom bar and show the start photo row.
            if (mPlanDetail.getCompleteState() == 88) { //已完成
                llBottom.setVisibility(View.GONE);
                llStartPhoto.setVisibility(View.VISIBLE);
            } else {
                // isCanOperate starts true, so before the operation reply arrives the bar shows
                // for an open plan. The start button shows only while startState is 0, while
                // finish and delay stay visible.
                if (hasRequirePostIds && isCanOperate) {
                    if (mPlanDetail.getStartState() == 0) {//未开工
                        llBottom.setVisibility(View.VISIBLE);
                        btnStart.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.VISIBLE);
                        btnStart.setVisibility(View.GONE);
                    }
                } else {
                    llBottom.setVisibility(View.GONE);
                    if (menuAddPhoto != null) {
                        menuAddPhoto.setVisible(false);
                    }
                    if (menuSaveItem != null) {
                        menuSaveItem.setVisible(false);
                    }
                }
            }

            // Applied even to completed plans, after initHeaderData may have shown the add item.
            if (!isCanOperate){
                if (menuAddPhoto != null) {
                    menuAddPhoto.setVisible(false);
                }
                if (menuSaveItem != null) {
                    menuSaveItem.setVisible(false);
                }
            }
        }
    }

    private void initHeaderData(ConstructionPlanDetail planDetail) {
        // Edited planned dates take precedence over the original ones, both for the displayed
        // dates and for the badge calculations.
        Date planStartDate = planDetail.getPlanStartEditDate() == null ? planDetail.getPlanStartDate()
                : planDetail.getPlanStartEditDate();
        Date planFinishDate = planDetail.getPlanFinishEditDate() == null ? planDetail.getPlanFinishDate()
                : planDetail.getPlanFinishEditDate();
        Date realStartDate = planDetail.getRealStartDate();
        Date realEndDate = planDetail.getRealEndDate();
        tvPlanStartDate.setText(getDateString(planStartDate));
        tvPlanCompleteDate.setText(getDateString(planFinishDate));

        // Read from mPlanDetail rather than the parameter; setPlanDetail makes them the same
        // object before calling this.
        int completeState = mPlanDetail.getCompleteState(); // 0--未完工 88-已完工
        int startState = mPlanDetail.getStartState(); //0--未开工

        // Completed: both real dates with badges, the remark row only for a non-empty remark, and
        // the completion photo row. The add item shows outside edit mode, and the edit markers on
        // both photo rows show only in edit mode.
        if (completeState == 88) { //已完工
            setFinnish(planFinishDate, realEndDate);
            setStart(planStartDate, realStartDate);
            viewAboveRealComplete.setVisibility(View.VISIBLE);
            llRealCompleteDate.setVisibility(View.VISIBLE);
            viewAboveRealStart.setVisibility(View.VISIBLE);
            llRealStartDate.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(planDetail.getRemark())) {
                viewAboveCompleteRemark.setVisibility(View.GONE);
                llCompleteRemark.setVisibility(View.GONE);
            } else {
                viewAboveCompleteRemark.setVisibility(View.VISIBLE);
                llCompleteRemark.setVisibility(View.VISIBLE);
                tvCompletRemark.setText(planDetail.getRemark());
            }
            llCompletePhoto.setVisibility(View.VISIBLE);
            if (!mPlanDetailResult.isEditPhoto()) { //不是编辑照片，才显示添加按钮
                if (menuAddPhoto != null) {
                    menuAddPhoto.setVisible(true);
                }
            }
            if (mPlanDetailResult.isEditPhoto()){
                viewFinishPhoto.setVisibility(View.VISIBLE);
            }else {
                viewFinishPhoto.setVisibility(View.GONE);
            }
            if (mPlanDetailResult.isEditPhoto()){
                viewStartPhoto.setVisibility(View.VISIBLE);
            }else {
                viewStartPhoto.setVisibility(View.GONE);
            }
        } else { // 未完工
            if (menuAddPhoto != null) {
                menuAddPhoto.setVisible(false);
            }
            // Not started: the real start and start photo rows are hidden. Started: they show with
            // their badge, with the add item outside edit mode and the start edit marker only in
            // edit mode. The completion rows are hidden in both cases.
            if (startState == 0) { //未开工
                viewAboveRealStart.setVisibility(View.GONE);
                llRealStartDate.setVisibility(View.GONE);
                viewAboveStartPhoto.setVisibility(View.GONE);
                llStartPhoto.setVisibility(View.GONE);
                viewStartPhoto.setVisibility(View.GONE);
            } else { //已经开工
                viewAboveRealStart.setVisibility(View.VISIBLE);
                llRealStartDate.setVisibility(View.VISIBLE);
                viewAboveStartPhoto.setVisibility(View.VISIBLE);
                llStartPhoto.setVisibility(View.VISIBLE);
                setStart(planStartDate, realStartDate);
                if (!mPlanDetailResult.isEditPhoto()) {
                    //不是编辑照片，才显示添加按钮
                    if (menuAddPhoto != null) {
                        menuAddPhoto.setVisible(true);
                    }
                }
                if (mPlanDetailResult.isEditPhoto()){
                    viewStartPhoto.setVisibility(View.VISIBLE);
                }else {
                    viewStartPhoto.setVisibility(View.GONE);
                }
            }
            viewAboveRealComplete.setVisibility(View.GONE);
            llRealCompleteDate.setVisibility(View.GONE);
            viewAboveCompletePhoto.setVisibility(View.GONE);
            llCompletePhoto.setVisibility(View.GONE);
            viewAboveCompleteRemark.setVisibility(View.GONE);
            llCompleteRemark.setVisibility(View.GONE);
        }
        // Type 1 goes to the completion list and every other type to the start list. A null list
        // from getFormConstructionPlanPicList (cleared before start, finish or delay) keeps the
        // pictures shown last.
        List<PlanPicture> planPictures = planDetail.getFormConstructionPlanPicList();
        if (planPictures == null) {
            planPictures = new ArrayList<>(pictureStartList);
            planPictures.addAll(pictureCompleteList);
        }
        // Both lists are rebuilt on each redraw, so each picture lands in exactly one of them.
        pictureCompleteList.clear();
        pictureStartList.clear();
        for (PlanPicture picture : planPictures) {
            int pictureType = picture.getPictureType();
            if (pictureType == 1) { //完工照片
                pictureCompleteList.add(picture);
            } else {
                pictureStartList.add(picture);
            }
        }

        // Counts show as "*N", for example three start pictures give "*3". In edit mode both read
        // "*0" and their separators hide, whatever the lists hold, overriding the start separator
        // visibility set above.
        if (pictureCompleteList.size() > 0 && !mPlanDetailResult.isEditPhoto()) {
            tvCompletePhoto.setText("*" + pictureCompleteList.size());
            viewAboveCompletePhoto.setVisibility(View.VISIBLE);
        } else {
            tvCompletePhoto.setText("*0");
            viewAboveCompletePhoto.setVisibility(View.GONE);
        }
        if (pictureStartList.size() > 0 && !mPlanDetailResult.isEditPhoto()) {
            tvStartPhoto.setText("*" + pictureStartList.size());
            viewAboveStartPhoto.setVisibility(View.VISIBLE);
        } else {
            tvStartPhoto.setText("*0");
            viewAboveStartPhoto.setVisibility(View.GONE);
        }
        // The process row shows when either the explanation or the file referer id is non-empty,
        // and only then is the attachment count fetched; each redraw issues a new request.
        if (TextUtils.isEmpty(planDetail.getConstructionExplain()) && TextUtils.isEmpty(planDetail.getFileRefererId())) {
            llProcessMain.setVisibility(View.GONE);
            tvProcessLabel.setVisibility(View.GONE);
        } else {
            llProcessMain.setVisibility(View.VISIBLE);
            tvProcessLabel.setVisibility(View.VISIBLE);
            tvProcessTitle.setText(planDetail.getConstructionExplain());
            getPhotoCount();
        }

        // Worker counts come straight from the detail and are formatted as "*N".
        tvWorkerStartPhoto.setText(String.format("*%d",planDetail.getWorkerStartPicCount()));
        tvWorkerCompletePhoto.setText(String.format("*%d",planDetail.getWorkerCompletePicCount()));
    }

    /**
     * Fetches the attachments for the process file referer id and writes their count as "*N". A
     * null response, result or file list writes "*0"; an error also writes "*0" and toasts its
     * message.
     */
    private void getPhotoCount() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("refId", mPlanDetailResult.getFileRefererId());
        new VolleyRequest<ResponseResult<PunchImages>>("/Api/FileAttachment/GetAttachments") {
            @Override
            public void onResponse(ResponseResult<PunchImages> stringResponseResult) {
                if (stringResponseResult != null && stringResponseResult.getResult() != null && stringResponseResult.getResult().getFiles() != null) {
                    tvProcessPhoto.setText("*" + stringResponseResult.getResult().getFiles().size());
                } else {
                    tvProcessPhoto.setText("*0");
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getApplicationContext(), error.getMessage());
                tvProcessPhoto.setText("*0");
            }
        }.executeGet(map);
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing()) {
            return;
        }
        if (isShow) {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, getString(R.string.toast_please_wait));
            } else {
                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    private void cameraResult(Intent data) {
        int cameraCount = data.getIntExtra("count", 0);
        if (cameraCount > 0) {
            List<PlanPicture> pictureList = data.getParcelableArrayListExtra("result_data");
            MLog.d(TAG, "pictureList " + pictureList);
            addPicture(pictureList);
            mPlanDetailResult = mPlanDetail;
        }
    }

    private void addPicture(List<PlanPicture> pictureList) {
        if (mPictureAdapter == null) {
            return;
        }
        if (pictureList != null) {
            mPictureAdapter.addAll(pictureList);
            mPictureAdapter.notifyDataSetChanged();
        }
    }
    private void extensionResult(Intent data) {
        ConstructionPlanExtension extension = data.getParcelableExtra("result");
        mNewExtensionList.add(extension);
        if (TextUtils.isEmpty(mPlanDetail.getExtensionCounts())) {
            mPlanDetail.setExtensionCounts("1");
        }
        mPlanDetailResult = mPlanDetail;
        if (mPlanDetailAdapter != null) {
            mPlanDetailAdapter.addExtension(extension);
            mPlanDetailAdapter.notifyDataSetChanged();
        }
    }

    private void planStartResult(Intent data) {
        ConstructionPlanDetail planDetail = data.getParcelableExtra("result");
        mPlanDetail.setRealEndDate(planDetail.getRealEndDate());
        mPlanDetail.setCompleteState(planDetail.getCompleteState());
        mPlanDetail.setStartState(1);
        mPlanDetail.setRealStartDate(planDetail.getRealStartDate());
        mPlanDetail.setStartState(planDetail.getStartState());
        mPlanDetail.setRemark(planDetail.getRemark());
        mPlanDetailResult = mPlanDetail;
        mPictureAdapter = null;
        setPlanDetail(mPlanDetailResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (data.getIntExtra("count", 0) <= 0) {
                    return;
                }
                break;
            case REQUEST_CODE_FINISH:
            case REQUEST_CODE_START:
            case REQUEST_CODE_EXTENSION:
                break;
            case REQUEST_CODE_CAMERA_START:
                // The local pictureStartList shadows the field, which stays unchanged here. The
                // upload batch and the plan's picture list are the same picked list, and pictures
                // is cleared so only this batch's uploads are submitted.
                showProgress(true);
                pictures.clear();
                ArrayList<PlanPicture> pictureStartList = data.getParcelableArrayListExtra("result_data");
                uploadPics = pictureStartList;
                mPlanDetail.setFormConstructionPlanPicList(pictureStartList);
                uploadPic(6);
                return;
            case REQUEST_CODE_CAMERA_FINISH:
                showProgress(true);
                pictures.clear();
                ArrayList<PlanPicture> pictureEndList = data.getParcelableArrayListExtra("result_data");
                uploadPics = pictureEndList;
                mPlanDetail.setFormConstructionPlanPicList(pictureEndList);
                uploadPic(5);
                return;
            default:
                return;
        }
        // When the presenter does not exist yet, onResume creates it and fetches the detail
        // anyway.
        if (mPlanDetailPresenter != null && mPlanDetail != null) {
            mPlanDetailPresenter.getPlanDetail(mPlanDetail.getConstructionPlanId());
            mPlanDetailResult = mPlanDetail;
        }
    }
    //上传计划照片
    private UploadPictureThread uploadPictureThread;
    /**
     * Looks up the logged-in user's org code, falling back to an empty string on a database error.
     * It then starts a worker thread that uploads uploadPics with the given picture type and
     * reports through mUploadPictureListener; each batch gets a new thread and replaces the stored
     * reference.
     */
    private void uploadPic(int PictureType){
        String orgCode;
        try {
            orgCode = UserDao.getDao().queryForId(AppPreference.getAppPreference().getLoginName()).getOrgCode();
        } catch (SQLException e) {
            e.printStackTrace();
            orgCode = "";
        }
        uploadPictureThread = new UploadPictureThread(mPlanDetail,uploadPics,orgCode,mCustomer.getCustomerNo(),PictureType,mUploadPictureListener);
        uploadPictureThread.start();
    }
    @Override
    protected void onDestroy() {
        // Dismisses the dialog so it does not outlive the window, and releases the presenter.
        super.onDestroy();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mPlanDetailPresenter != null) {
            mPlanDetailPresenter.onDestroy();
        }
    }

    /**
     * Null until the delayed operation request succeeds; the bottom buttons ignore clicks while it
     * is null.
     */
    private PlanExecuteOpration mPlanExecuteOpration;
    /**
     * uploadPics is the batch picked in the gallery; pictures collects the entries confirmed
     * uploaded and is cleared before each batch and after each submit.
     */
    private ArrayList<PlanPicture> uploadPics = new ArrayList<>();
    private ArrayList<PlanPicture> pictures = new ArrayList<>();
    /**
     * Each per-picture result is matched to the batch entry with the same local path, which
     * receives the remote picture value, is marked uploaded and is collected. Failed uploads are
     * dropped, so only successes are submitted; two entries sharing a local path are both
     * collected.
     */
    OnUploadPictureListener mUploadPictureListener = new OnUploadPictureListener() {
        @Override
        public void onUploadResult(boolean flag, String error, BasePicture picture) {
            if (flag){
                if (picture instanceof PlanPicture) {
                    for (PlanPicture uploadPic : uploadPics) {
                        // Each batch entry needs a non-null local path for this comparison.
                        if (uploadPic.getLocalPath().equals(picture.getLocalPath())) {
                            uploadPic.setPicture(((PlanPicture) picture).getPicture());
                            uploadPic.setIsUpload(true);
                            pictures.add(uploadPic);
                        }
                    }
                }
            }
        }

        @Override
        public void onUploadCompleted(String error) {
            uploadPictureThread.cancel();
            showProgress(false);
            submitPicture(pictures);

        }
    };
    //提交图片信息
    private void submitPicture(List<PlanPicture> pictureList) {
        showProgress(true);
        Log.d(TAG,"pictureList "+pictureList);
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        new VolleyRequest<String>("/Api/ConstructionPlan/SavePlanPicList") {
            @Override
            public void onResponse(String s) {
                pictures.clear();
                mPlanDetailPresenter.getPlanDetail(mPlanDetail.getConstructionPlanId());
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                Log.d(TAG, "图片信息提交失败" + error.getMessage());
                error.printStackTrace();
                showProgress(false);
                pictures.clear();
            }
        }.executePost(gson.toJson(pictureList));
    }

    /**
     * Starts true so the bottom bar can show before the operation reply arrives; the reply
     * overwrites it.
     */
    private boolean isCanOperate = true;
    /**
     * Shows its own dialog while fetching the execute-operation reply. Success stores the reply
     * and, for an open plan that may be operated, shows the bottom bar; a refusal hides the bar
     * and both menu items. It neither redraws the header nor toggles the start button.
     */
    private void getPlanExecuteOpration(long intentCustomerId,long constructionPlanId) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后...");
        dialog.show();
        Map<String, Object> map = new HashMap<>(1);
        map.put("intentCustomerId", intentCustomerId);
        map.put("constructionPlanId", constructionPlanId);
        new VolleyRequest<PlanExecuteOpration>("api/ConstructionPlan/GetPlanExecuteOpration") {
            @Override
            public void onResponse(PlanExecuteOpration response) {
                mPlanExecuteOpration = response;
                isCanOperate = response.isCanOperate();
                dialog.dismiss();
                if (isCanOperate){
                    if (mPlanDetail.getCompleteState()!=88){
                        llBottom.setVisibility(View.VISIBLE);
                    }
                }else {
                    llBottom.setVisibility(View.GONE);
                    if (menuAddPhoto!=null){
                        menuAddPhoto.setVisible(false);
                    }
                    if (menuSaveItem!=null){
                        menuSaveItem.setVisible(false);
                    }
                }
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(PlanDetailActivity.this, error.getMessage());
                dialog.dismiss();
            }
        }.executeGet(map);
    }
}
