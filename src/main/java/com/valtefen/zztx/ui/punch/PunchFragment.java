/*
 * Shows a map-backed attendance punch screen in one of two modes, fixed by the boolean argument:
 * inside mode, where punch in/out is allowed only near an attendance point, and outside mode,
 * which lists outside punch records for a day the user can step through. Location fixes arrive
 * through onReceiveLocation, which centres the map and, in inside mode, asks the presenter for the
 * closest attendance point. The presenter answers through the IPunchView callbacks, which draw the
 * point's circle and set isCanInsidePunch. Button clicks open PunchDialogFragment, and the public
 * punch method routes a button id, remark and photo prefix to the matching presenter call. A
 * successful punch reloads the current day's data.
 */
package com.valtefen.zztx.ui.punch;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.OutsidePunchListAdapter;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.AttendancePoint;
import com.valtefen.zztx.entity.OutSidePunch;
import com.valtefen.zztx.entity.PunchRecord;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.valtefen.zztx.presenter.i.IPunchPresenter;
import com.valtefen.zztx.presenter.impl.GalleryPresenter;
import com.valtefen.zztx.presenter.impl.PunchPresenter;
import com.valtefen.zztx.ui.view.ICameraView;
import com.valtefen.zztx.ui.view.IPunchView;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.widget.TextClock;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * 打卡Fragment.
 */
public class PunchFragment extends BaseFragment implements PunchActivity
        .OnLocationListener, View.OnClickListener, IPunchView, ICameraView {
    /**
     * Bundle key for the mode flag written by newInstance and read back in onCreate.
     */
    private static final String KEY_IS_OUTSIDE = "isOutside";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) maps to index 0.
     */
    private static final String[] WEEK = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;

    private FrameLayout mapLayout;
    private TextView tvAddress;
    private TextClock textClock;
    private TextView tvDate;
    private ProgressBar mProgressBar;
    private View mContentView;

    /**
     * Last point returned by the presenter, or null when the lookup returned none.
     */
    private AttendancePoint mAttendancePoint;

    private OverlayOptions circleOption;
    private Circle circle;

    private PunchActivity mActivity;

    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Latest location fix; null blocks both showPunchDialog and punch.
     */
    private BDLocation mLocation;

    /**
     * Set once in onCreate from the arguments and decides which ViewStub is inflated.
     */
    private boolean isOutside = false;
    /**
     * True only after handlerGetCloseAttendancePoint finds the point's radius greater than its
     * distance; it gates inside punch in/out.
     */
    private boolean isCanInsidePunch = false;

    private Button btnPunchIn;
    private Button btnPunchOut;

    /**
     * Day whose outside punch records are shown; starts at now, moves by whole days through
     * tv_pre/tv_next, and is reset to now after a successful punch.
     */
    private Calendar calendar;

    private Button btnPunchIOutside;
    private OutsidePunchListAdapter mAdapter;
    private TextView tvCurrentDate;
    private TextView tvNext;
    private TextView tvPre;
    private TextView tvNoDate;

    private RecyclerView list;
    private PunchDialogFragment mPunchDialogFragment;
    private IPunchPresenter mPunchPresenter;
    private Vibrator mVibrator;
    private IGalleryPresenter mCameraPresenter;
    /**
     * Passed to the punch dialog; stays null until handleOrgShortName reports success.
     */
    private String orgShortName;

    /**
     * Loaded lazily from UserDao on the first punch and cached.
     */
    private User mUser;

    private ProgressDialog mProgressDialog;

    /**
     * 实例化.
     *
     * @param isOutside 是否是室外打卡:true-室外
     * @return 打卡Fragment
     */
    public static PunchFragment newInstance(boolean isOutside) {
        // The flag travels in the arguments Bundle so it survives fragment recreation.
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_OUTSIDE, isOutside);
        PunchFragment fragment = new PunchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a PunchActivity, which this fragment relies
        // on for location.
        mActivity = (PunchActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments Bundle exists, so the fragment must be created through
        // newInstance.
        isOutside = getArguments().getBoolean(KEY_IS_OUTSIDE, false);
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Presenter
        mPunchPresenter = new PunchPresenter(this);
        // Presenters are created here because initData, run from onCreateView, already calls them.
        mCameraPresenter = new GalleryPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated once and reused when the view is requested again, so initView and
        // initData run only on first creation.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_punch, container, false);

            // initView
            initView();

            // initData
            initData();
        }

        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Requires initMap to have run, which onCreateView ensures before onResume.
        mBaiduMap.setMyLocationEnabled(true);
        BDLocation location = mActivity.getLocation();
        // Replays the activity's cached fix so the map and address update again when the screen
        // returns.
        if (mActivity.isLocation()) {
            onReceiveLocation(location);
        }
        // Refreshed on each resume so the header follows a day change.
        setDate();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mPunchPresenter != null) {
            mPunchPresenter.onDestroy();
            mPunchPresenter = null;
        }

        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }

        // Dismisses any open progress dialog so it is not left showing after the fragment is
        // destroyed.
        showProgressDialog(false);

        super.onDestroy();
    }

    private void initView() {
        mapLayout = mContentView.findViewById(R.id.map_layout);
        textClock = mContentView.findViewById(R.id.tv_time);
        tvDate = mContentView.findViewById(R.id.tv_date);
        tvAddress = mContentView.findViewById(R.id.tv_address);

        mProgressBar = mContentView.findViewById(R.id.progress_view);

        // The location button asks the host activity to locate again; the result comes back
        // through onReceiveLocation.
        mContentView.findViewById(R.id.btn_location).setOnClickListener(this);

        // 地图
        initMap();

        // Only one ViewStub is inflated, so the other mode's widgets (btnPunchIn/btnPunchOut, or
        // list, tvNext and the rest) stay null; code touching them must match the mode.
        if (isOutside) {
            // 室外打卡
            initOutsideView();
        } else {
            // 室内打卡
            initAttendanceView();
        }
    }

    /**
     * 室内打卡.
     */
    private void initAttendanceView() {
        // ViewStub.inflate works only once, which holds because initView runs once per content
        // view.
        View view = ((ViewStub) mContentView.findViewById(R.id.vs_attendance)).inflate();
        btnPunchIn = view.findViewById(R.id.btn_punch_in);
        btnPunchOut = view.findViewById(R.id.btn_punch_out);
        btnPunchIn.setOnClickListener(this);
        btnPunchOut.setOnClickListener(this);

        PunchRecordFragment punchRecordFragment = (PunchRecordFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_record);
        // Clears both record rows until today's record arrives through setPunchRecord.
        punchRecordFragment.setData(null);
    }

    /**
     * 室外打卡.
     */
    private void initOutsideView() {
        View view = ((ViewStub) mContentView.findViewById(R.id.vs_outside)).inflate();
        btnPunchIOutside = view.findViewById(R.id.btn_punch_outside);
        tvCurrentDate = view.findViewById(R.id.tv_current_date);
        tvNext = view.findViewById(R.id.tv_next);
        tvPre = view.findViewById(R.id.tv_pre);
        tvNoDate = view.findViewById(R.id.tv_no_date);
        list = view.findViewById(R.id.list);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));

        // The label starts at today because calendar was set to now in onCreate.
        String text = "当前时间：" + DateUtil.getDateString("yyyy-MM-dd", new Date());
        tvCurrentDate.setText(text);

        tvNoDate.setVisibility(View.GONE);

        // 下划线
        tvNext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPre.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tvNext.setOnClickListener(this);
        tvPre.setOnClickListener(this);
        btnPunchIOutside.setOnClickListener(this);

        // The next-day link is greyed while today is shown, since tv_next never moves past today.
        if (DateUtil.isSameDate(calendar.getTime(), new Date())) {
            tvNext.setTextColor(ContextCompat.getColor(getContext(), R.color.bg_gray));
        }

        // Creates the adapter with no data and attaches it to the list.
        setAdapter(null);
    }

    /**
     * 初始化地图.
     */
    private void initMap() {
        //实例化地图配置内容
        BaiduMapOptions mapOptions = new BaiduMapOptions();
        // All gestures are off, so the map moves only when onReceiveLocation animates it.
        mapOptions.compassEnabled(false)  //不启用指南针图层
                .zoomControlsEnabled(false)  //不启用缩放控件
                .zoomGesturesEnabled(false)  //不启用缩放手势
                .scrollGesturesEnabled(false) //不启用拖动手势
                .overlookingGesturesEnabled(false) //不启用俯视手势
                .rotateGesturesEnabled(false);

        // TextureMapView设置地图配置方式
        Context context = getContext();
        // Throws NullPointerException if the fragment has no context.
        Objects.requireNonNull(context);
        mMapView = new TextureMapView(context, mapOptions);
        //把mapView设置到布局中--》也可以直接在xml中写好
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(2, 2, 2, 2);
        // Index 0 puts the map beneath any other children of map_layout.
        mapLayout.addView(mMapView, 0, layoutParams);
        mBaiduMap = mMapView.getMap();
        mMapView.setEnabled(true);
        // The location layer stays off until onResume turns it on.
        mBaiduMap.setMyLocationEnabled(false);
        // 定位图标
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration
                .LocationMode.NORMAL;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
        // NORMAL mode, direction shown (true), with a custom marker icon.
        MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true,
                mCurrentMarker);
        mBaiduMap.setMyLocationConfigeration(config);

        // 隐藏比例尺
        mMapView.showScaleControl(false);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
    }

    private void initData() {
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The first load matches the mode: outside records for calendar's day (today), or today's
        // inside record.
        if (isOutside) {
            // 获取打卡数据
            mPunchPresenter.getOutsidePunch(DateUtil.getDateString("yyyy-MM-dd",
                    calendar.getTime()));
        } else {
            // 获取今日打卡记录
            mPunchPresenter.getTodayPunchRecord();
        }
        // 获取公司简称
        mCameraPresenter.getOrgShortName();
    }


    /**
     * 设置适配器.
     *
     * @param data 图文记录
     */
    private void setAdapter(ArrayList<OutSidePunch> data) {
        // The first call builds the adapter and its click listener; later calls only replace the
        // data.
        if (mAdapter == null) {
            mAdapter = new OutsidePunchListAdapter(getContext(), data);
            mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int viewType) {
                    // Only taps on an item's image button act: they open LoadImageFragment for
                    // that item's file referer id, also used as the dialog tag.
                    switch (view.getId()) {
                        case R.id.btn_image:
                            OutSidePunch outSidePunch = mAdapter.getItem(position);
                            LoadImageFragment
                                    .newInstance(outSidePunch.getFileRefererId())
                                    .show(getChildFragmentManager(), outSidePunch.getFileRefererId());
                            break;

                        default:
                            break;
                    }
                }
            });
            list.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
        }
    }

    /**
     * 设置日期.
     */
    private void setDate() {
        // This local calendar shadows the field, so the header always shows today, not the browsed
        // outside day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int day_week = calendar.get(Calendar.DAY_OF_WEEK);
        // Year-month-day text followed by the weekday name; on a Wednesday DAY_OF_WEEK is 4,
        // giving WEEK[3] "星期三".
        tvDate.setText(String.format("%s %s",
                DateFormat.format("yyyy年MM月dd日", calendar),
                WEEK[day_week - 1]));
    }

    /**
     * 显示打卡对话框.
     *
     * @param actionId 打卡类型ID
     */
    private void showPunchDialog(int actionId) {
        // All three actions need a location fix.
        if (mLocation == null) {
            getBaseActivity().showLongToast("操作失败,不能获取当前位置信息.");
            return;
        }

        // Inside punch also needs to be within the attendance point; outside punch needs only the
        // fix.
        if ((actionId == R.id.btn_punch_in || actionId == R.id.btn_punch_out)
                && !isCanInsidePunch) {
            getBaseActivity().showLongToast("未进入考勤点");
            return;
        }

        mPunchDialogFragment = PunchDialogFragment.newInstance(actionId, orgShortName);
        // The action id doubles as the fragment tag, so each action has its own tag.
        mPunchDialogFragment.show(getChildFragmentManager(), String.valueOf(actionId));
    }

    /**
     * 打卡.
     *
     * @param type        打卡类型
     * @param remark      备注
     * @param photoPrefix 照片前缀
     */
    public void punch(int type, String remark, String photoPrefix) {
        // If the database read fails, mUser stays null and the load is tried again on the next
        // call.
        if (mUser == null) {
            try {
                mUser = UserDao.getDao().getLoginUser();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Uses the fix held at call time; a later onReceiveLocation does not change this punch.
        BDLocation location = mLocation;

        if (location == null) {
            ToastUtil.showLongToast(getContext(), "定位失败");
            return;
        }
        // type is the button id passed to showPunchDialog; any other id does nothing.
        switch (type) {
            case R.id.btn_punch_in:
                mPunchPresenter.punchIn(mUser, location, remark, photoPrefix);
                break;

            case R.id.btn_punch_out:
                mPunchPresenter.punchOut(mUser, location, remark, photoPrefix);
                break;

            case R.id.btn_punch_outside:
                mPunchPresenter.punchOutside(mUser, location, remark, photoPrefix);
                break;
        }
    }

    @Override
    public void response(boolean success, String message) {
    }

    @Override
    public boolean save(boolean success) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location:
                mActivity.location();
                break;
            // The three punch buttons fall through to one showPunchDialog call, with the clicked
            // id as the action.
            case R.id.btn_punch_in:
                // 室内签到--》签入
            case R.id.btn_punch_out:
                // 室内签到--》签出
            case R.id.btn_punch_outside:
                // 室外打卡
                showPunchDialog(v.getId());
                break;
            case R.id.tv_next:
                // 下一天
                if (!DateUtil.isSameDate(calendar.getTime(), new Date())) {
                    calendar.add(Calendar.DATE, 1);
                    String text = "当前时间：" + DateUtil.getDateString("yyyy-MM-dd", calendar
                            .getTime());
                    tvCurrentDate.setText(text);
                    mPunchPresenter.getOutsidePunch(DateUtil.getDateString("yyyy-MM-dd",
                            calendar.getTime()));
                }

                if (DateUtil.isSameDate(calendar.getTime(), new Date())) {
                    tvNext.setTextColor(getResources().getColor(R.color.bg_gray));
                }

                break;
            case R.id.tv_pre:
                // 上一天
                calendar.add(Calendar.DATE, -1);
                String text = "当前时间：" + DateUtil.getDateString("yyyy-MM-dd", calendar.getTime());
                tvCurrentDate.setText(text);
                mPunchPresenter.getOutsidePunch(DateUtil.getDateString("yyyy-MM-dd",
                        calendar.getTime()));

                if (DateUtil.isSameDate(calendar.getTime(), new Date())) {
                    tvNext.setTextColor(getResources().getColor(R.color.bg_gray));
                } else {
                    tvNext.setTextColor(getResources().getColor(R.color.colorAccent));
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void setPunchRecord(PunchRecord punchRecord) {
        // Calls after detach are ignored, and a null record leaves the shown record unchanged.
        if (getActivity() == null || punchRecord == null) {
            return;
        }
        PunchRecordFragment punchRecordFragment = (PunchRecordFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_record);
        punchRecordFragment.setData(punchRecord);
    }

    @Override
    public void handlerGetPunchRecordFailed(String message) {
        if (getActivity() == null) {
            return;
        }
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void handlerPunchResponse(boolean success, String message) {
        if (getActivity() == null) {
            return;
        }

        if (mPunchDialogFragment != null) {
            // Allowing state loss lets the dialog close even if the response arrives after state
            // was saved.
            mPunchDialogFragment.dismissAllowingStateLoss();
        }

        // 打卡成功刷新列表
        if (success) {
            // On success, outside mode jumps back to today and reloads its list; inside mode
            // reloads today's record.
            if (isOutside) {
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateUtil.isSameDate(calendar.getTime(), new Date())) {
                    tvNext.setTextColor(ContextCompat.getColor(getContext(), R.color.bg_gray));
                }
                String text = "当前时间：" + DateUtil.getDateString("yyyy-MM-dd", calendar.getTime());
                tvCurrentDate.setText(text);
                mPunchPresenter.getOutsidePunch(DateUtil.getDateString("yyyy-MM-dd",
                        calendar.getTime()));
            } else {
                mPunchPresenter.getTodayPunchRecord();
            }
        }
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            // The dialog is created on first show and reused afterwards.
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(getContext(), null,
                        getString(R.string.toast_please_wait));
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
    public void handlerGetCloseAttendancePoint(AttendancePoint attendancePoint) {
        if (getActivity() == null) {
            return;
        }
        mAttendancePoint = attendancePoint;
        // Removes the previous circle and any other overlays before drawing the new point.
        mBaiduMap.clear();
        if (mAttendancePoint == null) {
            isCanInsidePunch = false;
            ToastUtil.showLongToast(getContext(), "考勤点获取失败!");
        } else {
            LatLng latLng = new LatLng(mAttendancePoint.getLatitude(), mAttendancePoint
                    .getLongitude());
            circleOption = new CircleOptions().center(latLng)
                    .radius((int) mAttendancePoint.getRadius())
                    .fillColor(0x60836FFF)
                    .stroke(new Stroke(2, 0x60836FFF));
            circle = (Circle) mBaiduMap.addOverlay(circleOption);

            // 是否进入打卡范围：
            if (mAttendancePoint.getRadius() > mAttendancePoint.getDistance()) {
                isCanInsidePunch = true;
            } else {
                getBaseActivity().showShortToast("未进入考勤");
                String address = "(不在范围内)" + (mLocation == null ? "" : AppUtil.getFullAddress
                        (mLocation));
                tvAddress.setText(address);
                isCanInsidePunch = false;
            }
            // The buttons are enabled whenever a point was found, even out of range;
            // showPunchDialog then rejects through isCanInsidePunch.
            btnPunchIn.setEnabled(true);
            btnPunchOut.setEnabled(true);
        }
    }

    @Override
    public void handlerGetCloseAttendancePointFailed(String message) {
        if (getActivity() == null) {
            return;
        }
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void handlerGeOutsidePunch(ArrayList<OutSidePunch> outsidePunchList) {
        if (getActivity() == null) {
            return;
        }
        setAdapter(outsidePunchList);

        // A null or empty list shows the no-record label instead of a blank list.
        if (outsidePunchList == null || outsidePunchList.size() == 0) {
            tvNoDate.setVisibility(View.VISIBLE);
            tvNoDate.setText(R.string.toast_no_field_record);
        } else {
            tvNoDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerGeOutsidePunchFailed(String message) {
        if (getActivity() == null) {
            return;
        }
        // On failure the message goes into the label and a toast, and the list is emptied.
        tvNoDate.setVisibility(View.VISIBLE);
        tvNoDate.setText(message);
        setAdapter(null);
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void showProgress(boolean show) {
        if (getActivity() == null) {
            return;
        }
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 接收定位(地址)信息.
     *
     * @param location 位置信息
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stored even when null, so a failed fix replaces the previous one and blocks punching.
        mLocation = location;
        if (mLocation == null) {
            tvAddress.setText(R.string.toast_location_failed);
            ToastUtil.showShortToast(getContext(), R.string.toast_location_failed);
            return;
        }
        // The map view is nulled in onDestroy, so later fixes stop here.
        if (mMapView == null) {
            return;
        }
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0) // 设置定位数据的精度信息，单位：米
                .direction(0) // 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(mLocation.getLatitude()) // 纬度
                .longitude(mLocation.getLongitude()) // 经度
                .build();
        mBaiduMap.setMyLocationData(locData); // 设置定位数据
        // 显示当前位置
        LatLng ll = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 centres closely on the fix.
        builder.target(ll).zoom(18f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        tvAddress.setText(AppUtil.getFullAddress(mLocation));
        // 室内打卡时获取附近考勤点
        if (!isOutside) {
            mPunchPresenter.getCloseAttendancePoint(mLocation);
        }
    }

    @Override
    public void handleOrgShortName(boolean success, String orgShortName) {
        // A failed lookup keeps the previous name.
        if (success) {
            this.orgShortName = orgShortName;
        }
    }

    @Override
    public void setPictureSave(boolean success, String refererId) {

    }
}
