/*
 * Places the device at a fixed GPS point, grants location and phone-state permissions, and opens
 * the nearby-sites screen from the main grid as zhangsan. One test checks that the nearest site
 * comes first and what a site's patrol and acceptance actions do. It also checks navigation, first
 * with one map app installed and then with two. The other test checks that a search narrows the
 * list from two sites to one.
 */
package com.valtefen.zztx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.gongdi.GongdiNearbyActivity;
import com.valtefen.zztx.ui.gongdi.ShowLocationActivity;
import com.valtefen.zztx.ui.patrol.PatrolTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Construction sites near me, nearest first, and what a site offers. */
public class NearbyTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Permissions and the last known GPS fix are set before the screen opens, so the screen's
     * first location read gets this point.
     */
    private GongdiNearbyActivity nearby(double lat, double lng) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        return open(tapItem(main("zhangsan"), "附近工地"));
    }

    @Test
    public void sitesComeNearestFirstAndASiteOpensItsPatrol() throws Exception {
        // The position is one site's own coordinates, which is why the first row reads 0 metres
        // and the navigation URI later carries 39.929,116.417.
        GongdiNearbyActivity g = nearby(39.929, 116.417);
        RecyclerView list = g.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> distances = rows(list, R.id.tv_distance);
        assertEquals("距离你0米", distances.get(0));
        assertEquals("北京市朝阳区阳光花园3号楼2单元501", rows(list, R.id.tv_address).get(1));
        // Tapping the nearest site opens its location screen, where patrol starts the patrol type
        // screen and records that site's customer id, 3.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShowLocationActivity site = open(nextStarted(g));
        site.findViewById(R.id.btn_xunjian).performClick();
        assertEquals(PatrolTypeActivity.class.getName(), nextStarted(site).getComponent().getClassName());
        assertEquals(3, AppPreference.getAppPreference().getCustomer().getIntentCustomerId());
        site.findViewById(R.id.yanshou).performClick();
        // Acceptance is refused for this user with a toast instead of a new screen.
        assertEquals("您没有相关权限", toast());
        // navigation hands the route to the one map app installed
        android.content.pm.PackageInfo map = new android.content.pm.PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        // Installing the package in the shadow package manager is enough for the app to find that
        // map app.
        shadowOf(app.getPackageManager()).installPackage(map);
        site.findViewById(R.id.btn_navigation).performClick();
        android.content.Intent nav = nextStarted(site);
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        // The built URI is passed as the failure message, so a mismatch shows what was sent.
        assertTrue(nav.getData().toString(), nav.getData().toString().contains("destination=latlng:39.929,116.417"));
        // with a second one installed, the map app is picked from a list
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        site.findViewById(R.id.btn_navigation).performClick();
        // With two map apps the choice comes as a dialog holding a list, so the wait checks both
        // that the view is a RecyclerView and that it has two entries.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) instanceof RecyclerView rv && rv.getAdapter().getItemCount() == 2);
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The row is found by its shown name, so the test does not rely on the order the apps are
        // listed in.
        apps.findViewHolderForAdapterPosition(rows(apps, R.id.tv_name).indexOf("com.autonavi.minimap")).itemView.performClick();
        assertEquals("androidamap", nextStarted(site).getData().getScheme());
    }

    @Test
    public void searchNarrowsTheSites() throws Exception {
        GongdiNearbyActivity g = nearby(39.915, 116.404);
        RecyclerView list = g.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((EditText) g.findViewById(R.id.et_search)).setText("孙");
        g.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(rows(list, R.id.tv_address).get(0));
    }
}
