/*
 * Shows one nearby construction site, passed in as a parcel, on a Baidu map with a marker, and
 * fills its detail card with distance, address, state and project staff. It also offers navigation
 * from the device's own position, plus two permission-gated shortcuts to other screens. The
 * location client asks for a single fix each time the activity resumes, and onReceiveLocation
 * caches that fix. A navigation tap made before any fix arrives sets a flag, so the dialog opens
 * as soon as the fix lands.
 */
package com.valtefen.zztx.ui.gongdi;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ActivityToShowLocationBinding;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerMenuItem;
import com.valtefen.zztx.entity.LatLngAddress;
import com.valtefen.zztx.entity.NearByGongdiData;
import com.valtefen.zztx.entity.ProjectUserList;
import com.valtefen.zztx.ui.check.CheckTypeActivity;
import com.valtefen.zztx.ui.patrol.PatrolTypeActivity;
import com.valtefen.zztx.util.MapUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.text.DecimalFormat;
import java.util.List;

public class ShowLocationActivity extends AppBaseActivity implements BDLocationListener {
    private ActivityToShowLocationBinding binding;

    private BaiduMap mBaiduMap;
    private TextureMapView mMapView;
    private TextView tvAddress;

    private LatLngAddress mLocation;
    private LatLngAddress mCurrentLocation;
    private LocationClient mLocationClient;
    private ProgressDialog mProgressDialog;
    private boolean isClickNavigation = false;
    private Customer customer;
    private NearByGongdiData gongdiData;

    /**
     * Packs the site under the key "KEY_DATA", which initData reads back with getParcelableExtra.
     */
    public static Intent newIntent(Context context, NearByGongdiData data) {
        Intent intent = new Intent(context, ShowLocationActivity.class);
        intent.putExtra("KEY_DATA", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location permissions are requested only when MapUtil reports the location service as
        // available.
        if (MapUtil.checkLocationService(this)) {
            requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE);
        }
        // The Baidu map SDK has to be initialized before the layout containing the map view is
        // inflated below.
        SDKInitializer.initialize(getApplicationContext());

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_to_show_location, null, false);
        setContentView(binding.getRoot());

        setDisplayHomeAsUpEnabled(true);

        try {
            // A scan span of 0 makes the client return a single fix per start() rather than a
            // stream, so onResume and the navigation button each trigger one fresh fix.
            mLocationClient = getLocationClient(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: initView assigns mMapView, initMap reads it to obtain mBaiduMap, and
        // initData needs mBaiduMap to move the camera and add the marker.
        initView();
        initMap();
        initData();

    }

    /**
     * Builds a client for high-accuracy, GPS-enabled fixes in bd09ll coordinates with address,
     * location description and POI list. getFullAddress relies on the POI list requested here.
     */
    public LocationClient getLocationClient(Context context, int scanSpan) throws Exception {
        LocationClientOption option = new LocationClientOption();
        //创建LocationClientOption对象
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
       //可选，设置定位模式，默认高精度：设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
       //可选，设置返回经纬度坐标类型，默认gcj02：设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setScanSpan(scanSpan);
      //scanSpan可选，设置发起定位请求的间隔，int类型，单位ms 如果设置为0，则代表单次定位，即仅定位一次，默认为0如果设置非0，需设置1000ms以上才有效；
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
       //可选，设置是否使用gps，默认false：设置是否使用gps
        option.setLocationNotify(false);
      //可选，设置是否当gps有效时按照1S/1次频率输出GPS结果，默认false：设置是否当gps有效时按照1S/1次频率输出GPS结果；
        option.setIsNeedLocationDescribe(true);
      //可选，设置是否需要位置描述信息，默认为不需要，即参数为false：设置是否需要位置语意化结果，可以在BDLocation. getLocationDescribe里得到，结果类似于“在北京天安门附近”；
        option.setNeedNewVersionRgc(true);
      //可选，设置是否需要最新版本的位置信息，默认为true，即参数为true：设置是否需要最新版本的地址信息；
        option.setIsNeedLocationPoiList(true);
      //可选，设置是否需要位置POI信息，可以在BDLocation. getPoiList里得到 设置是否需要POI结果，可以在BDLocation. getPoiList里得到；
        option.setIgnoreKillProcess(false);
      //可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        return new LocationClient(context.getApplicationContext(), option);

    }

    private void initView() {
        mMapView = findViewById(R.id.bmapView);
        tvAddress = findViewById(R.id.tv_address);
        binding.btnNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached fix yet, the tap is remembered in isClickNavigation and a fix is
                // requested; onReceiveLocation then opens the navigation dialog.
                if (mCurrentLocation == null) {
                    isClickNavigation = true;
                    showDialogProgress(true);
                    mLocationClient.start();
                } else {
                    // The dialog gets the device position as the origin and the site address as
                    // the destination.
                    NavigationDialogFragment.show(getSupportFragmentManager(), mCurrentLocation, mLocation);
                }
            }
        });
        binding.yanshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument is a comma-separated permission list; hasPermission accepts
                // the item if the user holds any one of these codes.
                CustomerMenuItem yanshou = new CustomerMenuItem("施工验收", R.drawable.ic_construction_check,
                        "WeiXinApp_AcceptMange,WeiXinApp_ConstructAcceptanceView",
                        new Intent(ShowLocationActivity.this, CheckTypeActivity.class));
                toActivity(yanshou);
            }
        });
        binding.btnXunjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerMenuItem xunjian = new CustomerMenuItem("施工巡检 ", R.drawable.ic_main_patrol,
                        "WeiXinApp_Insepction,WeiXinApp_InspectionView",
                        new Intent(ShowLocationActivity.this, PatrolTypeActivity.class));

                toActivity(xunjian);
            }
        });
    }

    /**
     * Before launching, stores the customer built in initData in AppPreference; without permission
     * only a toast is shown.
     */
    private void toActivity(CustomerMenuItem menuItem) {
        if (hasPermission(menuItem.getPermission())) {
            if (menuItem != null && menuItem.getIntent() != null) {
                AppPreference.getAppPreference().setCustomer(customer);
                startActivity(menuItem.getIntent());
            }
        } else {
            ToastUtil.showLongToast(getApplicationContext(), "您没有相关权限");
        }
    }

    private boolean hasPermission(String permissions) {
        List<String> list = AppPreference.getAppPreference().getUserPermission();
        /**
         * 如果权限为Null 则不需要权限， 如果有权限则判断 是否包含改权限， 如果多权限 则包含一个即可。
         */
        if (TextUtils.isEmpty(permissions)) return true;
        // Worked example: for "WeiXinApp_Insepction,WeiXinApp_InspectionView", the string is split
        // into two codes and checked in order. A user list holding only the second code returns
        // true on the second pass. Codes are compared exactly as split, without trimming.
        if (permissions.contains(",")) {
            String[] mUnits = permissions.split(",");
            for (int i = 0; i < mUnits.length; i++) {
                if (list.contains(mUnits[i])) {
                    return true;
                }
            }
        } else {
            // A single code without a comma must appear verbatim in the user's permission list.
            return list.contains(permissions);
        }
        return false;
    }

    private void initMap() {
        // Scale and zoom controls are hidden. Enabling my-location lets onReceiveLocation draw the
        // device position with setMyLocationData.
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setBaiduHeatMapEnabled(false);
    }

    private void initData() {
       // The site coordinates and address are copied into mLocation, which serves as the map
       // target and the navigation destination.
       NearByGongdiData data = getIntent().getParcelableExtra("KEY_DATA");
        gongdiData = data;
        LatLngAddress address = new LatLngAddress();
        address.setAddress(data.getDecorationFullAddress());
        address.setLongitude(data.getLongitude());
        address.setLatitude(data.getLatitude());

        mLocation = address;
        // binding.tvAddress is bound to the same tv_address view, so setBinding below replaces
        // this text with the trimmed or fallback address.
        tvAddress.setText(address.getAddress());
        gotoLocation(mLocation);
        setBinding(gongdiData);

        // The customer is rebuilt from the site fields here and handed to AppPreference only when
        // a shortcut is launched; the intent customer id is narrowed to int by the cast.
        customer = new Customer();
        customer.setCustomerName(gongdiData.getCustomerName());
        customer.setCustomerNo(gongdiData.getCustomerNo());
        customer.setIntentCustomerId((int) gongdiData.getIntentCustomerId());
    }

    private void gotoLocation(LatLngAddress address) {
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        // Zoom 18 centres the camera on the site. Each call adds another marker overlay rather
        // than moving an existing one.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
        mBaiduMap.animateMapStatus(update);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_gcoding);
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        mBaiduMap.addOverlay(option);
    }

    /**
     * Creates the dialog lazily on first show and reuses it afterwards. Hiding before it has ever
     * been created does nothing.
     */
    private void showDialogProgress(boolean isShow) {
        if (isShow) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(ShowLocationActivity.this);
                mProgressDialog.setMessage(getString(R.string.getting_location));
                mProgressDialog.setCancelable(true);
            }
            mProgressDialog.show();
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The progress dialog is dismissed before the null check, so a failed fix does not leave
        // the spinner on screen.
        if (!isFinishing()) {
            showDialogProgress(false);
        }
        if (location == null || isFinishing() || mBaiduMap == null) {
            return;
        }

        // Accuracy and direction are fixed at 0, so only the position dot is drawn, with no
        // accuracy circle or heading.
        MyLocationData loc = new MyLocationData.Builder()
                .accuracy(0)
                .direction(0)
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(loc);

        // Caching the fix lets later navigation taps open the dialog immediately, without
        // requesting a new location.
        mCurrentLocation = new LatLngAddress(location.getLatitude(), location.getLongitude(),
                getFullAddress(location));
        if (isClickNavigation) {
            // The flag is cleared before the dialog opens, so fixes from later resumes do not
            // reopen it.
            isClickNavigation = false;
            NavigationDialogFragment.show(getSupportFragmentManager(), mCurrentLocation, mLocation);
        }
    }

    public String getFullAddress(BDLocation location) {
        // Without POIs the SDK's own address string is used. Otherwise province, city, district
        // and the first POI name are joined with no separator.
        if (location.getPoiList() == null || location.getPoiList().size() == 0) {
            return location.getAddrStr();
        }
        return location.getProvince() + location.getCity() + location.getDistrict() + location.getPoiList().get(0).getName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration and start here are paired with the unregister and stop calls in onPause, so
        // fixes arrive only while the activity is in the foreground.
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client and dismisses the dialog so neither outlives the activity, which would
        // leak its window.
        mMapView.onDestroy();
        mLocationClient.stop();
        showDialogProgress(false);
    }

    void setBinding(NearByGongdiData data) {
        // The pattern prints the distance with no decimals followed by the unit suffix; for
        // example, 1234.6 becomes "1235米".
        DecimalFormat df = new DecimalFormat("#0米");
        binding.tvDistance.setText("距离你" + df.format(data.getDistance()));
        // An empty full address falls back to the position text; otherwise the full address is
        // trimmed.
        binding.tvAddress.setText(TextUtils.isEmpty(data.getDecorationFullAddress()) ? data.getPosition()
                : data.getDecorationFullAddress().trim());
        binding.tvPos.setText(data.getPosition());
        binding.tvDealy.setText(GongdiNearbyAdapter.GongdiHolder.getStateString(data));

        updateStatus(data.getConstructionState(), binding.tvStatus);

        ProjectUserList zhuguan = null;
        ProjectUserList zonggong = null;
        if(data.getProjectUserList() != null) {
            // Only the two post codes are picked out. If several users share a code, the last one
            // in the list wins, and any other codes are ignored.
            for(ProjectUserList user: data.getProjectUserList()) {
                if(user.getPostCode().equals("WorkerPrincipal")) {//项目总工
                    zonggong = user;
                }else if(user.getPostCode().equals("Supervisor")) {//项目主管
                    zhuguan = user;
                }
            }
        }
        // Each staff row is hidden when no matching user was found, and otherwise shows the post
        // name and user name joined by a dash.
        if(zonggong == null) {
            binding.tvWorkerPrincipal.setVisibility(View.GONE);
        }else {
            binding.tvWorkerPrincipal.setVisibility(View.VISIBLE);
            binding.tvWorkerPrincipal.setText(zonggong.getPostName()+"-"+zonggong.getUserName());
        }
        if(zhuguan == null) {
            binding.tvSupervisor.setVisibility(View.GONE);
        }else {
            binding.tvSupervisor.setVisibility(View.VISIBLE);
            binding.tvSupervisor.setText(zhuguan.getPostName()+"-"+zhuguan.getUserName());
        }
    }

    private static void updateStatus(int state, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        // States 1, 2 and 3 get their own label and colour. Any other value, including 0 or a
        // negative number, falls to the default branch.
        switch (state) {
            case 1://施工中
                textView.setText("已开工");
                textView.setBackgroundColor(Color.parseColor("#ff9d4c"));
                break;
            case 2://已完工
                textView.setText("已完工");
                textView.setBackgroundColor(Color.parseColor("#24b37e"));
                break;
            case 3://暂停
                textView.setText("停工");
                textView.setBackgroundColor(Color.parseColor("#F86666"));
                break;
            default://未开工
                textView.setText("待开工");
                textView.setBackgroundColor(Color.parseColor("#989898"));
                break;
        }
    }
}
