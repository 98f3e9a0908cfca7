/*
 * Hosts two tab-switched PunchFragment pages and gives them a location from the Baidu location
 * SDK. onCreate restores the last fix, asks for permissions, builds the tabs and configures the
 * client. onStart and onStop start and stop the client. The listener filters each fix and passes
 * the result to the selected tab's fragment. Fragments read the cached fix through getLocation,
 * request a new one through location, and punch calls go to the selected tab's fragment.
 */
package com.valtefen.zztx.ui.punch;

import android.Manifest;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtefen.zztx.R;
import com.valtefen.zztx.util.StringUtils;
import com.android.common.activity.BaseActivity;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.android.material.tabs.TabLayout;

public class PunchActivity extends BaseActivity {

    private static final String KEY_SELECTED_POSITION = "mSelectedPosition";
    private LocationClient mLocationClient;
    /**
     * This is the last accepted fix, or null when the most recent result was rejected.
     */
    private BDLocation mLocation;
    private TabLayout mTabs;

    /**
     * This becomes true at the first location callback, whether or not that fix was accepted, and
     * nothing resets it.
     */
    private boolean isLocation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the fix from the saved-state "data" entry, so a recreated activity starts
            // with the earlier position.
            mLocation = savedInstanceState.getParcelable("data");
        }

        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_punch);
        initViews();
        // initViews runs first because the location listener reads the selected tab from mTabs.
        initLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mLocationClient != null) {
            // Starting here and stopping in onStop limits location work to the time the activity
            // is visible.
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
        super.onDestroy();
        if (mLocationClient != null)
            mLocationClient.unRegisterLocationListener(mLocationListener);
    }

    private void initLocation() {

        // If an exception occurs before the client is constructed, mLocationClient stays null. The
        // null checks in the lifecycle methods and in location() allow for that.
        try {
            LocationClient.setAgreePrivacy(true);
            //声明LocationClient类
            mLocationClient = new LocationClient(getApplicationContext());
            //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，高精度
            option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
            option.setScanSpan(0);//可选，设置发起单次定位请求的间隔，int类型，单位ms

            option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            //可选，设置是否使用gps，默认false
            option.setOpenGps(true);

            option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果

            option.setIgnoreKillProcess(true);//可选，设置定位SDK内部是否在别的进程杀死时继续工作

            option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要

            option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
            option.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息

            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        mTabs = findViewById(android.R.id.tabs);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabs.setTabMode(TabLayout.MODE_FIXED);

        // Both tabs are added unselected, so the select call below fires onTabSelected and creates
        // the first fragment.
        mTabs.addTab(addTab("考勤", R.drawable.bg_punch_tab_left), false);
        mTabs.addTab(addTab("外勤", R.drawable.bg_punch_tab_right), false);

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                unSelectTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mTabs.getTabAt(0).select();
    }

    private TabLayout.Tab addTab(String title, int bg) {
        // The title is also the tag, and the tag names the tab's fragment in the fragment manager.
        // The background is then set on the custom view's parent.
        TabLayout.Tab tab = mTabs.newTab()
                .setCustomView(R.layout.layout_punch_tab)
                .setText(title)
                .setTag(title);

        ((ViewGroup) tab.getCustomView().getParent()).setBackgroundResource(bg);
        return tab;
    }

    private void selectTab(TabLayout.Tab tab) {
        String tag = (String) tab.getTag();
        // If a fragment exists under the tab's tag, it is shown again rather than recreated, so it
        // keeps its state. Otherwise position 0 gets newInstance(false) and position 1 gets
        // newInstance(true).
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        int pos = tab.getPosition();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            switch (pos) {
                case 0:
                    fragment = PunchFragment.newInstance(false);
                    break;
                case 1:
                    fragment = PunchFragment.newInstance(true);
                    break;
            }
            transaction.add(R.id.tabcontent, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Committing with state loss allowed lets a tab switch after the state save go through
        // without an exception.
        transaction.commitAllowingStateLoss();
    }

    private void unSelectTab(TabLayout.Tab tab) {
        String tag = (String) tab.getTag();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // The fragment is hidden, not removed, so showing it again in selectTab reuses it.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public BDLocation getLocation() {
        return mLocation;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void punch(int type, String remark, String photoPath) {
        // The call goes to the selected tab's fragment, which must already have been added under
        // that tab's tag.
        String tag = (String) mTabs.getTabAt(mTabs.getSelectedTabPosition()).getTag();
        PunchFragment fragment = (PunchFragment) getSupportFragmentManager().findFragmentByTag(tag);
        fragment.punch(type, remark, photoPath);
    }

    /**
     * 位置监听
     */
    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            isLocation = true;
            if (location == null) {
                mLocation = null;
            } else {
                int errorCode = location.getLocType();
                switch (errorCode) {
                    // Each code listed here clears the cached fix. Any other code is accepted only
                    // if it has a non-empty address string, which the setIsNeedAddress option asks
                    // the SDK to supply.
                    case 0:
                    case 162: // http请求失败
                    case 167: // 服务端定位失败
                    case 505: // key失败，不需要在重新请求
                    case 62: // 无法获取有效定位依据，原因：运营商定位失败
                    case 63: // 无法获取有效定位依据，原因：网络异常
                    case 67: // 定位失败，原因：离线定位结果在返回的情况下invalid
                    case 68: // 网络连接失败时，查找本地离线定位时对应的返回结果
                        mLocation = null;
                        break;

                    default:
                        if (StringUtils.isNullOrEmpty(location.getAddrStr())) {
                            mLocation = null;
                        } else {
                            mLocation = location;
                        }
                        break;
                }
            }

            // The toast appears for a null callback, a listed failure code, and a missing address
            // alike.
            if (mLocation == null) {
                ToastUtil.showLongToast(getApplicationContext(), R.string.toast_location_failed);
            }

            // Only the visible tab's fragment is notified, and it receives null on failure. A
            // hidden fragment can still read the latest value through getLocation.
            String tag = (String) mTabs.getTabAt(mTabs.getSelectedTabPosition()).getTag();
            PunchActivity.OnLocationListener fragment = (PunchActivity.OnLocationListener) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                fragment.onReceiveLocation(mLocation);
            }
        }
    };

    /**
     * 重新获取位置
     */
    public void location() {
        if (mLocationClient != null) {
            // A running client is asked for a fresh fix, and a stopped one is started.
            if (mLocationClient.isStarted()) {
                mLocationClient.requestLocation();
            } else {
                mLocationClient.start();
            }

        }
    }

    /**
     * Fragments registered under the tab tags implement this interface, because the listener casts
     * the selected fragment to it.
     */
    public interface OnLocationListener {
        void onReceiveLocation(BDLocation location);
    }

}
