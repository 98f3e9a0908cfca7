/*
 * Shows a dialog listing the installed map apps and launches route navigation from an origin to a
 * destination in the chosen one. show() packs both LatLngAddress points into the arguments, and
 * onCreate reads them back. onCreateDialog wraps the inflated list in an AlertDialog, then
 * initData creates an empty adapter and refills it from a scan of installed packages. setAdapter
 * decides what happens next: with no map app it toasts and dismisses, with exactly one it launches
 * that app straight away, and with several it lists them for a click. Each launcher builds an
 * app-specific URI. All launchers except the Baidu one first convert coordinates from bd09ll to
 * gcj through the location client.
 */
package com.valtefen.zztx.ui.gongdi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.LatLngAddress;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class NavigationDialogFragment extends DialogFragment implements BaseRecyclerViewAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;

    private NavigationDialogAdapter mAdapter;

    /**
     * Both are read from the arguments in onCreate. They stay null when there are no arguments,
     * and the launchers then substitute 0 or empty text for the guarded fields.
     */
    private LatLngAddress mOrigin, mDestination;

    /**
     * This view is inflated once by whichever of onCreateView or onCreateDialog runs first. The
     * null checks stop a second inflation and a second initView on the same view.
     */
    private View mContentView;

    private static final String KEY_ORIGIN = "origin";
    private static final String KEY_DESTINATION = "destination";

    /**
     * Parcelable arguments survive fragment recreation, and the dialog is added under the tag
     * "NavigationDialogFragment".
     */
    public static void show(FragmentManager fragmentManager, LatLngAddress origin, LatLngAddress destination) {
        NavigationDialogFragment dialog = new NavigationDialogFragment();
        Bundle b = new Bundle();
        b.putParcelable(KEY_ORIGIN, origin);
        b.putParcelable(KEY_DESTINATION, destination);
        dialog.setArguments(b);
        dialog.show(fragmentManager, "NavigationDialogFragment");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrigin = getArguments().getParcelable(KEY_ORIGIN);
            mDestination = getArguments().getParcelable(KEY_DESTINATION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_navigation, null);
            initView();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_navigation, null);
            initView();
        }
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("选择")
                .setView(mContentView)
                .create();
        // initData needs mRecyclerView, which initView sets, so it must run after the content view
        // exists.
        initData();

        return dialog;
    }

    private void initView() {
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);

        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(1f, Color.parseColor("#e5e5e5")));
    }

    private void initData() {
        // The first call always takes the creation branch because mAdapter is still null, so the
        // empty-list check does not run yet. The second call, made from loadData, reaches the else
        // branch and applies the real result.
        setAdapter(null);
        loadData();
    }

    public void setAdapter(ArrayList<PackageInfo> mapPackages) {
        if (mAdapter == null) {
            mAdapter = new NavigationDialogAdapter(getContext(), mapPackages);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mapPackages == null || mapPackages.isEmpty()) {
                ToastUtil.showShortToast(getContext(), "当前没有安装地图应用");
                dismiss();
            } else if (mapPackages.size() == 1) {
                // A single installed map app is launched directly and the dialog is dismissed, so
                // the choice list never shows.
                navigation(mapPackages.get(0).packageName);
            } else {
                mAdapter.setData(mapPackages);
            }
        }
    }

    private void loadData() {
        setAdapter(getMapPackageInfoList(getContext()));
    }

    /**
     * Packages are matched against five fixed package names, and the result keeps the package
     * manager's order. The initial capacity of 4 is only a sizing hint.
     */
    public static ArrayList<PackageInfo> getMapPackageInfoList(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        ArrayList<PackageInfo> mapPackages = new ArrayList<>(4);
        for (PackageInfo pn : packages) {
            if ("com.baidu.BaiduMap".equals(pn.packageName)
                    || "com.autonavi.minimap".equals(pn.packageName)
                    || "com.tencent.map".equals(pn.packageName)
                    || "com.google.android.apps.maps".equals(pn.packageName)
                    || "com.sogou.map.android.maps".equals(pn.packageName)) {
                mapPackages.add(pn);
            }
        }
        return mapPackages;
    }

    /**
     * The input is treated as bd09ll. LocationClient.getBDLocationInCoorType with "bd09ll2gcj"
     * returns the converted point, which is repacked as a LatLng.
     */
    private LatLng bd09llToGcj02(double lat, double lon) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(lat);
        bdLocation.setLongitude(lon);
        bdLocation = LocationClient.getBDLocationInCoorType(bdLocation, "bd09ll2gcj");
        return new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        PackageInfo packageInfo = null;
        if (mAdapter != null) {
            packageInfo = mAdapter.getItem(position);
        }
        // Navigation starts only when the adapter returns a PackageInfo for the clicked position.
        if (packageInfo != null) {
            navigation(packageInfo.packageName);
        }
    }

    /**
     * dismiss() runs after whichever launcher is called, and also when the package matches no
     * branch.
     */
    private void navigation(String packageName) {
        if ("com.baidu.BaiduMap".equals(packageName)) {
            startBaiduMapNavigation();
        } else if ("com.autonavi.minimap".equals(packageName)) {
            startAmapNavigation();
        } else if ("com.tencent.map".equals(packageName)) {
            startQQMapNavigation();
        } else if ("com.sogou.map.android.maps".equals(packageName)) {
            startSogouMapNavigation(packageName);
        }

        dismiss();
    }

    /**
     * Coordinates are passed as-is, without conversion, and names are URL-encoded. For example,
     * origin 39.9,116.4 with address "A B" gives "origin=latlng:39.9,116.4|name:A%20B".
     */
    private void startBaiduMapNavigation() {
        Intent i = null;
        try {
            StringBuilder sb = new StringBuilder("intent://map/direction?");
            //origin latlng
            sb.append("origin=latlng:").append(mOrigin != null ? mOrigin.getLatitude() : 0);
            sb.append(",").append(mOrigin != null ? mOrigin.getLongitude() : 0);
            //origin addr
            sb.append("|name:").append(mOrigin != null ? Uri.encode(mOrigin.getAddress()) : "");

            //dest latlng
            sb.append("&destination=latlng:")
                    .append(mDestination != null ? mDestination.getLatitude() : 0)
                    .append(",").append(mDestination.getLongitude())
                    .append("|name:").append(Uri.encode(mDestination.getAddress()))
                    .append("&mode=driving")
                    .append("&src=thirdapp.navi.zztx.x6")
                    .append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Intent.parseUri reads the "#Intent;scheme=bdapp;package=...;end" suffix and sets
            // both the scheme and the target package on the intent.
            i = Intent.parseUri(sb.toString(), 0);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        startActivity(i);

    }

    /**
     * Only the destination is sent, converted to gcj. The source application name comes from the
     * app_name string resource.
     */
    private void startAmapNavigation() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        LatLng gcj02 = bd09llToGcj02(mDestination != null ? mDestination.getLatitude() : 0, mDestination != null ? mDestination.getLongitude() : 0);
        String uriString = "androidamap://navi?sourceApplication=" + getString(R.string.app_name) +
                "&poiname=" + Uri.encode(mDestination.getAddress()) +
                "&lat=" + gcj02.latitude + "&lon=" + gcj02.longitude +
                "&dev=0" +
                "&style=0";
        intent.setData(Uri.parse(uriString));
        startActivity(intent);
    }

    /**
     * Both endpoints are converted to gcj and sent as "lat,lng" pairs, with the address names
     * URL-encoded. The route type is fixed to walk.
     */
    private void startQQMapNavigation() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        LatLng gcjOrigin = bd09llToGcj02(mOrigin != null ? mOrigin.getLatitude() : 0, mOrigin != null ? mOrigin.getLongitude() : 0);
        LatLng gcjDestination = bd09llToGcj02(mDestination != null ? mDestination.getLatitude() : 0, mDestination != null ? mDestination.getLongitude() : 0);
        String uriString = "qqmap://map/routeplan?type=walk&from=" + (mOrigin != null ? Uri.encode(mOrigin.getAddress()) : "") + "&fromcoord=" + gcjOrigin.latitude + "," + gcjOrigin.longitude
                + "&to=" + (mDestination != null ? Uri.encode(mDestination.getAddress()) : "") + "&tocoord=" + gcjDestination.latitude + "," + gcjDestination.longitude;
        intent.setData(Uri.parse(uriString));
        startActivity(intent);
    }

    private void startSogouMapNavigation(String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // setPackage restricts resolution to the given package, so the wechatnav URI goes only to
        // that app.
        intent.setPackage(packageName);
        LatLng gcjOrigin = bd09llToGcj02(mOrigin != null ? mOrigin.getLatitude() : 0, mOrigin != null ? mOrigin.getLongitude() : 0);
        LatLng gcjDestination = bd09llToGcj02(mDestination != null ? mDestination.getLatitude() : 0, mDestination != null ? mDestination.getLongitude() : 0);
        String uriString = "wechatnav://type=nav?&from=" + (mOrigin != null ? Uri.encode(mOrigin.getAddress()) : "") + "&fromcoord=" + gcjOrigin.latitude + "," + gcjOrigin.longitude
                + "&to=" + Uri.encode(mDestination.getAddress()) + "&tocoord=" + gcjDestination.latitude + "," + gcjDestination.longitude;

        intent.setData(Uri.parse(uriString));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rows show each PackageInfo's application icon and label. Both are loaded through the
     * PackageManager captured at construction, on every bind.
     */
    private static class NavigationDialogAdapter extends BaseRecyclerViewAdapter<PackageInfo, VH> {
        PackageManager pm;

        NavigationDialogAdapter(Context context, List<? extends PackageInfo> datas) {
            super(context, datas);
            pm = context.getPackageManager();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.simple_list_item_single_choice, parent, false);

            // The inherited itemClickListener is passed to each holder, so row clicks reach the
            // fragment's onItemClick with the row position.
            return new VH(v, itemClickListener);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            PackageInfo packageInfo = getItem(position);
            if (packageInfo != null) {
                holder.icon.setImageDrawable(packageInfo.applicationInfo.loadIcon(pm));
                holder.name.setText(packageInfo.applicationInfo.loadLabel(pm));
            }
        }
    }

    /**
     * Holds the label and icon views that are looked up once from the
     * simple_list_item_single_choice row layout.
     */
    private static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView name;
        ImageView icon;

        VH(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(itemView, listener);

            name = itemView.findViewById(R.id.tv_name);
            icon = itemView.findViewById(R.id.icon);
        }
    }

}
