/*
 * Robolectric tests that take a customer's detail screen through the map picker, which stores a
 * house location, and through the head-picture manager. A shadow Geocoder answers address lookups
 * from the static `places` list, and `device` fills that list and also sets the LocationManager's
 * last known GPS fix, so call `device` first and add further places after it. `map` drives
 * LocationActivity's lifecycle in a fixed order and returns once its main layout shows. Results
 * from child screens are handed back by hand with `receiveResult`, and each test then checks
 * toasts, shown text or intent extras.
 */
package com.valtefen.zztx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.search.core.PoiInfo;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.WebLocation;
import com.valtefen.zztx.entity.WebLocationBean;
import com.valtefen.zztx.photo.PhotoSelectorActivity;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.ui.customer.CustomerManagementActivity;
import com.valtefen.zztx.ui.customer.CustomerTrackActivity;
import com.valtefen.zztx.ui.headPic.HeadPicManageActivity;
import com.valtefen.zztx.ui.location.LocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** A customer's house location on the map, and a customer's head picture. */
@Config(shadows = LocationAndHeadPicTest.DeviceGeocoder.class)
public class LocationAndHeadPicTest extends DetailBase {

    /** The device's address lookup: the places the test put in, nearest first, or those named in the query. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so its contents outlive a test; tests that rely on it assign it first, as
         * `device` and the no-fix test do.
         */
        static List<Address> places = new ArrayList<>();

        /**
         * Reports geocoding as available, so any `Geocoder.isPresent` check passes under
         * Robolectric.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Sorts a copy so the shared list keeps its order for later lookups.
            List<Address> l = new ArrayList<>(places);
            // Orders by straight-line distance in degrees, not metres: from 39.9336,116.4551 the
            // stadium at 39.9303,116.4473 is hypot(0.0033, 0.0078) ≈ 0.0085 away, while the
            // device's own place is 0 away and sorts first.
            l.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude)));
            // Caps the answer at `max`; if fewer places exist, all of them are returned.
            return l.subList(0, Math.min(max, l.size()));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max, double llLat, double llLng, double urLat, double urLng) {
            List<Address> l = new ArrayList<>();
            // A place matches when the query contains its feature name, so "北京市工人体育场" finds 工人体育场
            // only. The bounding box is ignored.
            for (Address a : places) if (name.contains(a.getFeatureName())) l.add(a);
            return l;
        }
    }

    /**
     * Builds a Locale.CHINA address whose first address line is the text the detail screen later
     * shows as the customer's position.
     */
    static Address place(double lat, double lng, String name, String address) {
        Address a = new Address(Locale.CHINA);
        a.setLatitude(lat);
        a.setLongitude(lng);
        a.setFeatureName(name);
        a.setAddressLine(0, address);
        return a;
    }

    /** The device stands at this point and address. */
    static void device(double lat, double lng, String address) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Gives the fix the current time as its timestamp.
        fix.setTime(System.currentTimeMillis());
        // Registers the fix as the shadow LocationManager's last known GPS location.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Replaces every earlier place with the device's own spot, using the address as both
        // feature name and address line.
        DeviceGeocoder.places = new ArrayList<>(List.of(place(lat, lng, address, address)));
    }

    /** The map screen; as on a phone its title bar is drawn before the first location fix arrives. */
    static LocationActivity map(Intent intent) {
        // Only `create` runs here, so the options menu is built next, before start and resume
        // deliver a location.
        ActivityController<LocationActivity> c = Robolectric.buildActivity(LocationActivity.class, intent).create();
        c.get().onCreateOptionsMenu(new RoboMenu(c.get()));
        LocationActivity m = c.start().postCreate(null).resume().visible().get();
        // Returns only once the main layout is visible.
        waitFor(() -> m.findViewById(R.id.ll_main).getVisibility() == View.VISIBLE);
        return m;
    }

    @Test
    public void houseLocationIsPickedFromThePlacesFoundAndStored() {
        device(39.9336, 116.4551, "北京市朝阳区工体北路8号");
        // Added after `device`, this place is about 0.0085° away, so it sorts second among the
        // places around.
        DeviceGeocoder.places.add(place(39.9303, 116.4473, "工人体育场", "北京市朝阳区工人体育场北路"));
        CustomerTrackActivity a = track();
        CustomerDetailActivity d = detail(a, tab(a, 3), "赵先生");
        d.findViewById(R.id.tv_customer_position).performClick();
        Intent li = nextStarted(d);
        // Before picking, the map is asked to open at the customer's stored latitude of 39.915.
        assertEquals(39.915f, ((WebLocation) li.getParcelableExtra("WebLocation")).getLatitude(), 1e-4);
        LocationActivity m = map(li);
        // the place list holds the places around where the user stands, nearest first
        m.findViewById(R.id.iv_my_location).performClick();
        ListView around = m.findViewById(R.id.list);
        // Two places: the device's own address comes first at distance 0, then the stadium.
        waitFor(() -> around.getCount() == 2 && ((PoiInfo) around.getItemAtPosition(0)).name.equals("北京市朝阳区工体北路8号"));
        // searching with nothing typed is refused
        m.findViewById(R.id.ll_search).performClick();
        EditText search = m.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // a place searched for by city and name is picked
        search.setText("北京市工人体育场");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ListView found = m.findViewById(R.id.lv_list);
        waitFor(() -> found.getVisibility() == View.VISIBLE && found.getCount() == 1);
        // The adapter builds a fresh row view, and clicking its address area picks the place.
        found.getAdapter().getView(0, null, found).findViewById(R.id.ll_address).performClick();
        // The picked place moves to the top of the places-around list.
        waitFor(() -> ((PoiInfo) around.getItemAtPosition(0)).name.equals("工人体育场"));
        shadowOf(m).clickMenuItem(R.id.menu_ok);
        assertTrue(m.isFinishing());
        // Robolectric does not deliver the map's result to the detail screen, so it is passed on
        // here.
        shadowOf(d).receiveResult(li, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> text(d, R.id.tv_customer_position).equals("北京市朝阳区工人体育场北路"));
        // read back: the map opens at the stored point
        d.findViewById(R.id.tv_customer_position).performClick();
        assertEquals(39.9303f, ((WebLocation) nextStarted(d).getParcelableExtra("WebLocation")).getLatitude(), 1e-4);
    }

    @Test
    public void withoutAFixTheMapOpensAtTheStoredPointAndMyLocationIsTheFirstRealFix() {
        // With no places and no fix set, the map opens with nothing to locate.
        DeviceGeocoder.places = new ArrayList<>();
        CustomerTrackActivity a = track();
        CustomerDetailActivity d = detail(a, tab(a, 3), "赵先生");
        d.findViewById(R.id.tv_customer_position).performClick();
        LocationActivity m = map(nextStarted(d));
        // the device finds itself only after the screen opened; its next fix comes 5 s later
        device(39.9336, 116.4551, "北京市朝阳区工体北路8号");
        // Advances the main looper 5 s so the delayed fix is taken up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        m.findViewById(R.id.iv_my_location).performClick();
        shadowOf(m).clickMenuItem(R.id.menu_ok);
        WebLocationBean picked = shadowOf(m).getResultIntent().getParcelableExtra(LocationActivity.RESULT_DATA);
        assertEquals(39.9336, picked.getmLatitude(), 1e-4);
        assertEquals(116.4551, picked.getmLongitude(), 1e-4);
    }

    @Test
    public void headPictureIsReplacedFromCustomerManagementButOnlyShownFromOtherLists() throws Exception {
        CustomerManagementActivity a = start(CustomerManagementActivity.class, mainItem("admin", "客户管理"));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Picks the list of the fragment whose `customerState` argument is 2; `l` stays null if
        // none matches.
        ListView l = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("customerState") == 2) l = f.getView().findViewById(R.id.list);
        // A final copy is needed so the lambdas below can read it.
        ListView rows = l;
        // Waits until the adapter holds rows beyond its footer views.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getFooterViewsCount());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        CustomerDetailActivity d = loaded(start(CustomerDetailActivity.class, nextStarted(a)));
        d.findViewById(R.id.iv_head).performClick();
        Intent hi = nextStarted(d);
        HeadPicManageActivity h = start(HeadPicManageActivity.class, hi);
        h.findViewById(R.id.tv_head_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_pics).performClick();
        Intent pick = nextStarted(h);
        assertEquals(PhotoSelectorActivity.class.getName(), pick.getComponent().getClassName());
        Photo photo = new Photo();
        photo.setOriginalPath(jpeg("head.jpg").getPath());
        ArrayList<Photo> photos = new ArrayList<>(Collections.singletonList(photo));
        // Returns one photo, built from a test JPEG's path, under the "photos" extra as the
        // selector would.
        shadowOf(h).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        waitFor(h::isFinishing);
        // The head screen's result goes back to the detail screen with no data.
        shadowOf(d).receiveResult(hi, shadowOf(h).getResultCode(), null);
        SwipeRefreshLayout r = d.findViewById(R.id.refresh_layout);
        // The detail screen reloads after the change; waiting for the refresh to stop ensures the
        // new picture URL is in place.
        waitFor(() -> !r.isRefreshing());
        d.findViewById(R.id.iv_head).performClick();
        String url = nextStarted(d).getStringExtra("photoUrl");
        // The stored picture's URL is a folder name followed by a word-character file name ending
        // in .jpg.
        assertTrue(url, url.matches("zztx_Crm_IntentCustomer/\\w+\\.jpg"));
        // The file can be fetched back from the storage service.
        assertTrue(http("/StorageService/GetFile/" + url).length() > 0);
        // from the tracking list the picture can only be looked at
        CustomerTrackActivity t = track();
        CustomerDetailActivity seen = detail(t, tab(t, 3), "赵先生");
        seen.findViewById(R.id.iv_head).performClick();
        Intent vi = nextStarted(seen);
        assertEquals(url, vi.getStringExtra("photoUrl"));
        // Opened from the tracking list, the same URL is shown but the replace menu is hidden.
        assertEquals(View.GONE, start(HeadPicManageActivity.class, vi).findViewById(R.id.tv_head_more).getVisibility());
    }
}
