/*
 * Lets the user pick a place on a Baidu map and returns it as the activity result. Fixes from
 * LocationClient reach MyLocationListener. The first fix reveals the screen and centers either on
 * a location passed in the intent or on the device, and each centering starts a reverse geocode
 * whose POIs fill the main list through setAdapter. Map taps and typed queries run POI searches
 * whose results fill a second list, and picking any list item moves the single marker and rewrites
 * mLocation. mLocation is the shared selection that the OK menu item packs into a WebLocationBean
 * under RESULT_DATA, and isSearching decides whether back and item taps close the search overlay
 * first.
 */
package com.valtefen.zztx.ui.location;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.LatLngAddress;
import com.valtefen.zztx.entity.WebLocation;
import com.valtefen.zztx.entity.WebLocationBean;
import com.valtefen.zztx.widget.LoadingView;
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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.List;

public class LocationActivity extends AppBaseActivity implements PoiListAdapter.ListItemClickHelp,
        View.OnClickListener,
        OnGetGeoCoderResultListener {

    /**
     * Intent extra key under which onOptionsItemSelected puts the WebLocationBean handed back to
     * the caller.
     */
    public static final String RESULT_DATA = "resultData";
    //地图
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * True while the search overlay is open or POI search results are listed; onBackPressed and
     * onListItemClick check it to close the search instead of leaving or only highlighting an
     * item.
     */
    boolean isSearching = false;
    //poi
    private PoiSearch mPoiSearch;
    private GeoCoder mSearch;
    //列表
    private ListView mList;
    /**
     * Lists reverse geocode POIs around the current point in mList, while mSearchAdapter lists POI
     * search results in sList; each is created on its first data and reused afterwards, and both
     * report taps to onListItemClick.
     */
    private PoiListAdapter mAdapter;
    private PoiListAdapter mSearchAdapter;
    private View vSearchBox;  //搜索输入框容器
    //对我的位置主要标记
    private Marker marker;
    //定位
    private LocationClient mLocationClient;
    /**
     * Set only from a usable fix (GPS, network or offline) and never cleared, so null means no
     * usable fix has arrived yet; the my-location button does nothing until then.
     */
    private MyLocationData mLocData;
    boolean isFirstLoc = true;// 是否首次定位
    private EditText etSearch;
    /**
     * City name taken from the fix; doSearch drops its last character to get the city for queries
     * that name none.
     */
    private String myCity;
    private RelativeLayout llBackground;
    private ListView sList;
    /**
     * Default place read from the intent extra "WebLocation"; it may be null, and a latitude of
     * exactly 0 is treated as no default.
     */
    private WebLocation webLocation;
    /**
     * Current selection, returned by the OK item; written by toDefaultLocation, showMyLocation,
     * onListItemClick and onGetPoiDetailResult, and used as the center when search opens or
     * closes.
     */
    private LatLngAddress mLocation;
    /**
     * Pin icon shared by the marker and the my-location layer, so initView must build it before
     * initMap passes it to setMyLocationConfiguration.
     */
    private BitmapDescriptor bitmap;
    private LinearLayout llMain;

    private String myAddress;
    /**
     * vLoading sits over the lists and shows progress or empty and error text; vMainLoading covers
     * the whole screen until the first fix.
     */
    private LoadingView vLoading;
    private LoadingView vMainLoading;
    private MenuItem sendMenu;

    boolean isSearchNear = false;

    /*定位监听*/
    public BDLocationListener myListener = new MyLocationListener();
    /*poi搜索回调*/
    OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult res) {
            // A null result and RESULT_NOT_FOUND both stop the spinner and go through
            // showToastView, which shows the empty text only while the main list has nothing in
            // it.
            if (res == null || res.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                //没有找到检索结果
                vLoading.showProgress(false);
                showToastView(getString(R.string.toast_empty_data));
                return;
            }
            // Any other error code stops the spinner and shows the failure text instead of
            // results.
            if (res.error != SearchResult.ERRORNO.NO_ERROR) {
                vLoading.showProgress(false);
                showToastView("检索失败");
                return;
            }

            if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                //检索成功
                List<PoiInfo> all = res.getAllPoi();
                // isSearching is set here even for searches started by a map tap, so the next item
                // tap also runs endSearch.
                isSearching = true;
                setSearchAdapter(all);
                vSearchBox.setVisibility(View.GONE);
                sList.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // Centers the map on the POI at zoom 18 and makes it the selection, without moving the
            // marker or touching either list.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                //成功
                MapStatusUpdate newLatLngZoom = MapStatusUpdateFactory.newLatLngZoom(new LatLng(result.getLocation().latitude, result.getLocation().longitude), 18);
                mBaiduMap.animateMapStatus(newLatLngZoom);
                mLocation.setAddress(result.getAddress());
                mLocation.setLatitude(result.getLocation().latitude);
                mLocation.setLongitude(result.getLocation().longitude);
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }
    };
    /**
     * 地图的监听
     */
    BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // A map tap zooms to 18 on the tapped point and searches within 5000 m for the keyword
            // 小区; the answer arrives in onGetPoiResult.
            MapStatusUpdate newLatLngZoom = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), 18);
            mBaiduMap.animateMapStatus(newLatLngZoom);
            nearbySearch(latLng, "小区");
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK gets privacy consent and is initialized before setContentView inflates the
        // layout that holds the TextureMapView.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        try {
            SDKInitializer.initialize(getApplicationContext());
            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_location);
        setDisplayHomeAsUpEnabled(true);

        try {
            mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is registered here, before initMap calls start() on the client.
        mLocationClient.registerLocationListener(myListener);    //注册监听函数

        // initView builds the pin bitmap and finds the views that initMap and the listener use,
        // initMap starts location and creates both search objects, and initData then creates
        // mLocation, which the fix handlers and search callbacks write.
        initView();
        initMap();
        initData();
    }

    private void initView() {
        // Decoded once and reused for every marker placement and for the location layer.
        bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_gcoding));
        mMapView = findViewById(R.id.bmapView);
        mList = findViewById(R.id.list);
        sList = findViewById(R.id.lv_list);//查询列表
        vLoading = findViewById(R.id.v_loading);
        vMainLoading = findViewById(R.id.v_main_loading);
        llBackground = findViewById(R.id.v_background);//搜索中的背景
        vSearchBox = findViewById(R.id.rl_view);//有text搜索框的view
        etSearch = findViewById(R.id.et_search);
        llMain = findViewById(R.id.ll_main);
        Button btnSearch = findViewById(R.id.btn_search);//取消搜索
        ImageView ivLocation = findViewById(R.id.iv_my_location);
        LinearLayout llSearch = findViewById(R.id.ll_search);
        // The main layout stays hidden and the full-screen spinner keeps running until the first
        // fix reaches MyLocationListener.
        llMain.setVisibility(View.INVISIBLE);
        vMainLoading.showProgress(true);
        if (ivLocation != null) {
            ivLocation.setOnClickListener(this);
        }
        if (btnSearch != null) {
            btnSearch.setOnClickListener(this);
        }
        if (llSearch != null) {
            llSearch.setOnClickListener(this);
        }
        vSearchBox.setOnClickListener(this);
        llBackground.setVisibility(View.GONE);
        // Drawable alpha runs from 0 to 255, so 90 gives the search backdrop roughly 35% opacity.
        llBackground.getBackground().setAlpha(90);
        vLoading.showProgress(true);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts the city search, and returning true consumes the key so it is not
                // passed on to the text field.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        mList.setDividerHeight(0);
    }

    private void initData() {
        mLocation = new LatLngAddress();
        // Stays null when the intent carries no such extra; MyLocationListener checks for null
        // before using it.
        webLocation = getIntent().getParcelableExtra("WebLocation");
    }

    /**
     * Fills the main list with reverse geocode POIs. The first call only creates the adapter. Each
     * later call also picks the first POI through onListItemClick, which moves the marker and
     * rewrites mLocation. The first POI's uid is then marked in the adapter.
     */
    private void setAdapter(List<PoiInfo> all) {
        //添加数据
        vLoading.showProgress(false);
        if (mAdapter == null) {
            mAdapter = new PoiListAdapter(all, this, this);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter.setMList(all);
            mAdapter.notifyDataSetChanged();
            if (all != null && all.size() > 0) {
                onListItemClick(all.get(0));
            }
        }
        if (all != null && all.size() > 0) {
            mAdapter.setUid(all.get(0).uid);
        }
        mAdapter.setFirst(true);
        // The empty-data text is passed every time, and showToastView shows it only when the list
        // is empty and otherwise hides vLoading's text.
        showToastView(getString(R.string.toast_empty_data));
    }


    /**
     * Puts POI search results into sList and sets the main adapter's first flag to false, which
     * the next setAdapter call sets back to true.
     */
    private void setSearchAdapter(List<PoiInfo> all) {
        if (mSearchAdapter == null) {
            mSearchAdapter = new PoiListAdapter(all, this, this);
            sList.setAdapter(mSearchAdapter);
        } else {
            mSearchAdapter.setMList(all);
            mSearchAdapter.notifyDataSetChanged();
        }
        if (mAdapter != null) {
            mAdapter.setFirst(false);
        }
    }

    /**
     * Shows no toast despite its name: with the main adapter null or empty the text goes into
     * vLoading, otherwise vLoading's text is hidden.
     */
    private void showToastView(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showText(msg);
        } else {
            vLoading.hideText();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        sendMenu = menu.findItem(R.id.menu_ok);
        // Stays disabled until MyLocationListener enables it on the first fix.
        sendMenu.setEnabled(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns mLocation's address, longitude and latitude exactly as they stand when OK is
        // pressed, then finishes.
        if (item.getItemId() == R.id.menu_ok) {
            Intent intent = new Intent();
            WebLocationBean webLocation = new WebLocationBean();
            webLocation.setmAddrStr(mLocation.getAddress());
            webLocation.setmLongitude(mLocation.getLongitude());
            webLocation.setmLatitude(mLocation.getLatitude());
            intent.putExtra(RESULT_DATA, webLocation);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls initLocation so the options are set before start() below; the PoiSearch and GeoCoder
     * created here are destroyed in onDestroy.
     */
    private void initMap() {
        initLocation();
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        /*定位层的配置*/
        mBaiduMap.setMyLocationEnabled(true);
        //不使用热力图。
        mBaiduMap.setBaiduHeatMapEnabled(false);
        mBaiduMap.setOnMapClickListener(onMapClickListener);
        setMyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL);
        // From here fixes reach myListener, about every 5000 ms as set in initLocation.
        mLocationClient.start();
        // 初始化搜索模块，注册事件监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        // 创建 Geo检索实例
        mSearch = GeoCoder.newInstance();

        // 设置反地理编码检索监听器
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * 设置定位模式
     *
     * @param locationMode 定位模式
     */
    private void setMyLocationConfiguration(MyLocationConfiguration.LocationMode locationMode) {
        // The false argument turns off direction display, and the pin bitmap replaces the default
        // location icon.
        MyLocationConfiguration configuration = new MyLocationConfiguration(locationMode, false, bitmap);
        mBaiduMap.setMyLocationConfigeration(configuration);
    }

    /**
     * Builds the client options and applies them to mLocationClient; with a 5000 ms scan span the
     * client keeps reporting fixes until onDestroy stops it.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        option.setScanSpan(5000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认为false
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果，可以在BDLocation.getPoi里得到
        option.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集，即参数为false
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要，即参数为false
        mLocationClient.setLocOption(option);
    }

    /**
     * 进入会话的时候传入的默认位置
     */
    private void toDefaultLocation() {
        if (marker != null) {
            marker.remove();
        }
        // Uses the intent's coordinates; only latitude and longitude go into mLocation here, and
        // the address waits for a list pick.
        LatLng llA = new LatLng(webLocation.getLatitude(), webLocation.getLongitude());
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions markerOptionsA = new MarkerOptions()
                .position(llA)//设置marker的位置
                .icon(bitmap);
        //在地图上添加Marker，并显示
        marker = (Marker) mBaiduMap.addOverlay(markerOptionsA);
        // Zoom 18 is the close view used for every selection; the search overlay zooms out to 12.
        MapStatusUpdate newLatLngZoom = MapStatusUpdateFactory.newLatLngZoom(llA, 18);
        mBaiduMap.animateMapStatus(newLatLngZoom);
        //地点信息的地址
        searchNearBy(llA);
        mLocation.setLatitude(webLocation.getLatitude());
        mLocation.setLongitude(webLocation.getLongitude());
    }

    /**
     * 展示我的定位信息
     */
    private void showMyLocation() {
        if (marker != null) {
            marker.remove();
        }
        // Called only once mLocData is set, from the first usable fix or from the my-location
        // button.
        LatLng llA = new LatLng(mLocData.latitude, mLocData.longitude);
        searchNearBy(llA);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions markerOptionsA = new MarkerOptions()
                .position(llA)//设置marker的位置
                .icon(bitmap);
        //在地图上添加Marker，并显示
        marker = (Marker) mBaiduMap.addOverlay(markerOptionsA);
        MapStatusUpdate newLatLngZoom = MapStatusUpdateFactory.newLatLngZoom(llA, 18);
        mBaiduMap.animateMapStatus(newLatLngZoom);
        // myAddress comes from getFullAddress on the same fix that built mLocData.
        mLocation.setAddress(myAddress);
        mLocation.setLatitude(mLocData.latitude);
        mLocation.setLongitude(mLocData.longitude);
    }

    /**
     * POI搜索接口
     */
    private void nearbySearch(LatLng l, String key) {
        // 附近检索
        PoiNearbySearchOption nearbyOption = new PoiNearbySearchOption();
        // Searches a 5000 m circle around l for the keyword; results come back in
        // poiSearchListener.onGetPoiResult.
        nearbyOption.radius(5000);//半径
        nearbyOption.pageNum(10);//页数
        nearbyOption.location(l);
        nearbyOption.keyword(key);
        mPoiSearch.searchNearby(nearbyOption);

    }

    /**
     * poi城市内检索
     *
     * @param i   页码
     * @param c   城市
     * @param key 关键字
     */
    private void citySearch(int i, String c, String key) {
        // poi搜索
        PoiCitySearchOption cityOption = new PoiCitySearchOption();
        cityOption.city(c);//城市
        cityOption.keyword(key);//模糊关键字
        // Up to 40 results per page go to onGetPoiResult; doSearch always asks for page 0.
        cityOption.pageCapacity(40);//每页数量
        cityOption.pageNum(i);
        mPoiSearch.searchInCity(cityOption);
    }

    /**
     * Despite its name this reverse geocodes a single point; onGetReverseGeoCodeResult receives
     * the POIs around it.
     */
    private void searchNearBy(LatLng latLng) {
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onListItemClick(PoiInfo info) {
        LatLng latLng = new LatLng(info.location.latitude,
                info.location.longitude);
        MapStatusUpdate newLatLngZoom = MapStatusUpdateFactory.newLatLngZoom(latLng, 18);
        mBaiduMap.animateMapStatus(newLatLngZoom);
        if (isSearching) {
            endSearch();
            //键盘隐藏
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    0);
            if (TextUtils.isEmpty(etSearch.getText().toString())) {
                searchNearBy(latLng);
            } else {
                searchNearBy(latLng);
            }
            // The main list scrolls back to its top so the refreshed nearby POIs show from their
            // first item.
            mList.smoothScrollToPosition(0);
        } else {
            mAdapter.setUid(info.uid);
            mAdapter.notifyDataSetChanged();
        }

        mLocation.setAddress(info.address);
        mLocation.setLatitude(info.location.latitude);
        mLocation.setLongitude(info.location.longitude);
        // Removing the old marker first keeps at most one pin on the map, the same order used in
        // toDefaultLocation and showMyLocation.
        if (marker != null) {
            marker.remove();
        }
        OverlayOptions markerOptionsA = new MarkerOptions()
                .position(latLng)//设置marker的位置
                .icon(bitmap);
        //在地图上添加Marker，并显示
        marker = (Marker) mBaiduMap.addOverlay(markerOptionsA);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_location://我的位置
                // Ignored until a usable fix has built mLocData.
                if (mLocData != null) {
                    showMyLocation();
                }
                break;
            case R.id.btn_search://取消搜索
                onBackPressed();
                break;
            case R.id.ll_search://开始搜索
                // Opening search hides the toolbar, dims the map with the backdrop and zooms out
                // to 12 around the current selection.
                isSearching = true;
                getToolbar().setVisibility(View.GONE);
                llBackground.setVisibility(View.VISIBLE);
                MapStatusUpdate newLatLngZoom = MapStatusUpdateFactory.newLatLngZoom(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 12);
                mBaiduMap.animateMapStatus(newLatLngZoom);
                if (etSearch == null) {
                    etSearch = findViewById(R.id.et_search);
                }
                if (etSearch != null) {
                    etSearch.setText("");
                    etSearch.requestFocus();
                    showSoftInput();
                    // The editor listener is set again on every opening, each one replacing the
                    // last; IME Done runs doSearch.
                    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                doSearch();
                                return true;
                            }
                            return false;
                        }
                    });
                }
                break;
            case R.id.rl_view://输入框隐藏
                endSearch();
                break;
            default:
                break;


        }
    }

    /**
     * Splits the query at 市 (city) and 省 (province) to choose city and keyword for citySearch.
     * With no 市 the keyword is the whole text and the city is myCity minus its last character (杭州市
     * gives 杭州), or the text itself when myCity is empty. 北京市朝阳 gives city 北京 and keyword 朝阳;
     * 广东省广州市天河 splits again at 省 to city 广州 and keyword 天河.
     */
    private void doSearch() {
        if (etSearch == null) {
            etSearch = findViewById(R.id.et_search);
        }

        if (etSearch != null) {
            String text = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                String[] split = text.split("市");
                // String.split drops trailing empty parts, so 北京市 yields one part and searches 北京
                // as a keyword in myCity; with several 市 only the first two parts are used.
                if (split.length == 1) {
                    if (TextUtils.isEmpty(myCity)) {
                        citySearch(0, split[0], split[0]);
                    } else {
                        String city = myCity;
                        citySearch(0, city.substring(0, city.length() - 1), split[0]);
                    }
                } else {
                    String[] split1 = split[0].split("省");
                    if (split1.length == 1) {
                        citySearch(0, split[0], split[1]);
                    } else {
                        citySearch(0, split1[1], split[1]);
                    }
                }
            } else {
                ToastUtil.showToast(this, "搜索内容不能为空");
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Errors are handled as in onGetPoiResult; on success a null POI list is shown as a long
        // toast about positioning and leaves the list as it was.
        if (result == null) {
            vLoading.showProgress(false);
            showToastView(getString(R.string.toast_empty_data));
            return;
        }
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            vLoading.showProgress(false);

            showToastView("检索失败");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            //检索成功
            List<PoiInfo> pois = result.getPoiList();
            if (pois == null) {
                ToastUtil.showLongToast(getApplicationContext(), "GPS异常，请开启位置权限或到开阔处。");
            } else {
                setAdapter(pois);
            }
        }
    }

    /**
     * Closing search restores the toolbar and search box, hides the backdrop and the result list,
     * and zooms back to 18 on mLocation.
     */
    private void endSearch() {
        hideSoftInput();
        isSearching = false;
        getToolbar().setVisibility(View.VISIBLE);
        MapStatusUpdate newLatLngZoom = MapStatusUpdateFactory.newLatLngZoom(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 18);
        mBaiduMap.animateMapStatus(newLatLngZoom);
        vSearchBox.setVisibility(View.VISIBLE);
        llBackground.setVisibility(View.GONE);
        sList.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mMapView.onDestroy();
        // Location updates stop and both search objects are destroyed here, matching their
        // creation in initMap.
        mLocationClient.stop();
        mPoiSearch.destroy();
        mSearch.destroy();
        if (marker != null) {
            marker.remove();
        }
        mBaiduMap.clear();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first; only a back press outside search leaves the activity.
        if (isSearching) {
            endSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 定位监听
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix, or one arriving before initMap has set mBaiduMap, only updates the list
            // text.
            if (location == null || mBaiduMap == null) {
                showToastView("定位失败");
                return;
            } else {
                // The first fix shows the screen, the default view and the send button. Only a
                // usable fix (GPS, network or offline) builds mLocData and sets city and address;
                // after an error fix the first usable one does that and shows my location. With a
                // 5000 ms scan span, later fixes keep arriving but change none of this state.
                boolean usable = location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation;
                // Java groups this as isFirstLoc || (usable && mLocData == null), since && binds
                // tighter than ||.
                if (isFirstLoc || usable && mLocData == null) {
                    if (usable) {
                        // 构造定位数据
                        mLocData = new MyLocationData.Builder()
                                .accuracy(location.getRadius())
                                .direction(100).latitude(location.getLatitude())
                                .longitude(location.getLongitude()).build();
                        myCity = location.getCity();
                        myAddress = getFullAddress(location);
                    }
                    llMain.setVisibility(View.VISIBLE);
                    vMainLoading.showProgress(false);
                    sendMenu.setEnabled(true);

                    // A default from the intent wins over the device position but is applied only
                    // on the first fix; a later first usable fix then only fills mLocData.
                    if (webLocation != null && webLocation.getLatitude() != 0) {
                        if (isFirstLoc) {
                            toDefaultLocation();
                        }
                    } else if (mLocData != null) {
                        showMyLocation();
                    }
                    isFirstLoc = false;
                }
                location.getTime();
                location.getLocType();
                location.getLatitude();
                location.getLongitude();
                location.getRadius();
                if (location.getLocType() == BDLocation
                        .TypeGpsLocation) {// GPS定位结果
                    location.getSpeed();// 单位：公里每小时
                    location.getSatelliteNumber();
                    location.getAltitude();// 单位：米
                    location.getDirection();// 单位度
                    getFullAddress(location);
                } else if (location.getLocType() == BDLocation
                        .TypeNetWorkLocation) {// 网络定位结果
                    getFullAddress(location);
                    // 运营商信息
                    location.getOperators();
                } else if (location.getLocType() != BDLocation.TypeOffLineLocation
                        && location.getLocType() != BDLocation.TypeServerError
                        && location.getLocType() != BDLocation.TypeNetWorkException) {
                    location.getLocType();
                }
                location.getLocationDescribe();// 位置语义化信息
            }
        }
    }

    /**
     * 拼接省市区与首个POI名称，无POI时返回定位地址
     *
     * @param location 定位结果
     * @return 完整地址
     */
    public static String getFullAddress(BDLocation location) {
        // With a missing or empty POI list the SDK's address string is returned; otherwise
        // province P, city C, district D and first POI name N are joined as PCDN with no
        // separators.
        if ((location.getPoiList() == null || location.getPoiList().size() == 0)) {
            return location.getAddrStr();
        } else {
            return location.getProvince() + location.getCity() + location.getDistrict() + location.getPoiList().get(0).getName();
        }
    }

}
