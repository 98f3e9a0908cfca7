/*
 * Finds construction sites near the device and shows them both as a list and as numbered markers
 * on a Baidu map. onCreate binds views, sets up the map and starts a one-shot location client, and
 * asks for fine location permission when the location service check passes; onPermissionSuccess
 * then registers this activity as listener and starts the client again. Each location fix centres
 * the map and requests sites near it, and the search button repeats that request at the last fix
 * with a keyword. setAdapter fills or replaces the list and redraws one marker per item, and
 * onPause unregisters and stops the client.
 */
package com.valtefen.zztx.ui.gongdi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.NearByGongdiData;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.util.BitmapUtil;
import com.valtefen.zztx.util.MapUtil;
import com.valtefen.zztx.widget.LoadingView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.http.ResponseError;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GongdiNearbyActivity extends AppBaseActivity implements BDLocationListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.bd_map_view)
    TextureMapView mapView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    private GongdiNearbyAdapter mAdapter;
    private LocationClient mLocationClient;

    private BaiduMap mBaiduMap;

    /**
     * Last location fix; null until the first callback, and getGongdisNearby returns at once while
     * it is null, so a search before any fix does nothing.
     */
    private BDLocation bdLocation;

    /**
     * When 0, setAdapter replaces the list; any other value appends to it.
     */
    private int page = 0;
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongdi_nearby);
        setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        initView();

        initMap();

        try {
            // A scan span of 0 asks for a single fix per start.
            mLocationClient = getLocationClient(this, 0);
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingView.showProgress(true);
        // The permission request, and with it listener registration, happens only when
        // checkLocationService returns true.
        if (MapUtil.checkLocationService(this)) {
            requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }


    // 位置监听
    public LocationClient getLocationClient(Context context, int scanSpan) throws Exception {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        option.setScanSpan(scanSpan);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(false);// 可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setNeedNewVersionRgc(true);// 可选，默认false，设置是否需要返回最新版本rgc信息
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要返回周边poi信息
        option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(true);// 可选，默认false，设置是否需要过滤GPS仿真结果，默认需要

        // Built on the application context, so the client does not hold the activity.
        return new LocationClient(context.getApplicationContext(), option);
    }


    @Override
    public void onPermissionSuccess() {
        super.onPermissionSuccess();
        // Registered here, so fixes are only delivered after permission is granted; start is
        // called again for a fresh fix.
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
    }

    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searches with the trimmed keyword around the last known fix.
                String search = etSearch.getText().toString().trim();

                getGongdisNearby(bdLocation, search);
            }
        });

    }

    private void initMap() {
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setBaiduHeatMapEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while the screen is hidden; onResume does not restart them.
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        mLocationClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Ignores null fixes and fixes that arrive while finishing or before the map exists.
        if (location == null || isFinishing() || mBaiduMap == null) {
            return;
        }
        bdLocation = location;

        // Draws the own-location dot with a zero accuracy radius and no heading.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .direction(0).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        if (mBaiduMap != null) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

        loadingView.showProgress(false);
        // Each fix runs a new search with an empty keyword.
        getGongdisNearby(location, "");
    }


    /**
     * The index is drawn onto the marker bitmap; each marker also animates the map to itself at
     * zoom 18, so after a redraw the last-added marker ends up centred.
     */
    private void addLocationIcon(NearByGongdiData data, int index) {
        //定义Maker坐标点
        LatLng point = new LatLng(data.getLatitude(), data.getLongitude());
        Bitmap bd = BitmapUtil.drawTextToBitmap(this, R.drawable.pic_location_icon, String.valueOf(index));

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(bd);

        if (bitmap != null) {
            MarkerOptions markerOptions = new MarkerOptions().position(point).icon(bitmap);

            //在地图上设置Maker覆盖物
            mBaiduMap.addOverlay(markerOptions);

            //把地图的中心点设置在图标icon上，缩放到18级
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 18.0f);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }


    }

    /**
     * Always six decimals, and no leading zero for values below 1: 31.2 gives "31.200000" and 0.5
     * gives ".500000".
     */
    public static String userDecimalFormat(double value) {
        DecimalFormat df = new DecimalFormat("#.000000");
        return df.format(value);
    }

    /**
     * 获取附近工地
     *
     * @param name 名称
     */
    public void getGongdisNearby(BDLocation location, String name) {

        if (location == null) {
            return;
        }

        // Sends lat, lng and keyWords as GET parameters; the progress view is hidden again in both
        // callbacks.
        loadingView.showProgress(true);
        Map<String, Object> params = new HashMap<>();
        params.put("lat", location.getLatitude());
        params.put("lng", location.getLongitude());
        params.put("keyWords", name);

        VolleyRequest<NormalResult<ArrayList<NearByGongdiData>>> listVolleyRequest = new VolleyRequest<NormalResult<ArrayList<NearByGongdiData>>>("api/WebIntentCustomer/GetConstructionList") {
            @Override
            public void onErrorResponse(ResponseError cause) {
                loadingView.showProgress(false);
            }

            @Override
            public void onResponse(NormalResult<ArrayList<NearByGongdiData>> result) {
                loadingView.showProgress(false);
                // getData may be null, and setAdapter treats null as no change.
                setAdapter(result.getData());
            }
        };
        listVolleyRequest.executeGet(params);
    }

    public void setAdapter(List<NearByGongdiData> gongdis) {
        // Null data only stops the load-more state; the list and markers stay as they are.
        if (gongdis == null) {
            if (mAdapter != null) {
                mAdapter.setLoadingMore(false);
            }
            return;
        }

        loadingView.hideText();
        // The first non-null data creates the adapter and an item click that opens
        // ShowLocationActivity for the tapped site.
        if (mAdapter == null) {
            mAdapter = new GongdiNearbyAdapter(this, gongdis);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int viewType) {
                    NearByGongdiData data = mAdapter.getItem(position);
                    if (data != null) {
                        Intent intent = ShowLocationActivity.newIntent(GongdiNearbyActivity.this, data);
                        startActivity(intent);
                    }
                }
            });
            if (gongdis.size() == 0) {
                loadingView.showText("空空如也");
            }
        }

        else {
            // Page 0 clears the list and sets the new data (showing the empty text for no
            // results); other pages append.
            if (page == 0) {
                if (gongdis.size() == 0) {
                    loadingView.showText("空空如也");
                }
                mAdapter.clear();
                mAdapter.setData(gongdis);
            } else {
                mAdapter.addAll(gongdis);
            }
            mAdapter.notifyDataSetChanged();
        }


        // Clears the map and adds one marker per adapter item, numbered from 1, so marker numbers
        // match list positions.
        mBaiduMap.clear();
        if (mAdapter.getData() != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                NearByGongdiData data = mAdapter.getItem(i);
                addLocationIcon(data, i + 1);
            }
        }


    }

    @Override
    public void onRefresh() {
        // Resets to the first page and searches again at the last fix with no keyword.
        page = 0;
        getGongdisNearby(bdLocation, "");
    }
}
