/*
 * Tests attendance punching with a shadowed geocoder. The at helper sets the device's last GPS fix
 * and the one address Geo returns, and then the punch screen is opened from the main grid. The
 * tests cover a punch-in at a point in range, a refusal outside every point, a field punch listed
 * for today but not the day before, and photos answered after the screen has stopped. Helpers find
 * each tab's fragment by its title tag and the punch dialog among that fragment's children.
 */
package com.valtefen.zztx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.http.RequestManager;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.punch.LoadImageFragment;
import com.valtefen.zztx.ui.punch.PunchActivity;
import com.valtefen.zztx.ui.punch.PunchFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

/** Punch in at the nearest attendance point, field punches by day. */
@Config(shadows = PunchTest.Geo.class)
public class PunchTest extends JobTest {
    /** The system geocoder, answering every Geocoder the app makes with the address the test sets. */
    @Implements(Geocoder.class)
    public static class Geo {
        /**
         * Static so every Geocoder the app creates sees the list set by at; it starts empty and is
         * replaced with an immutable list, not edited.
         */
        static List<Address> addresses = List.of();

        @Implementation
        protected static boolean isPresent() {
            // Geocoder.isPresent is answered true, so the app goes on to ask for an address.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Ignores the coordinates and the max count and gives the same list for any position.
            return addresses;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Granted before each test: location, phone state and camera.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** The device's position and its address. */
    private void at(double lat, double lng, String street) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        // The address has a full line, city, district and street; the tests wait for the street to
        // appear in the tab's address text.
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, "北京市东城区" + street);
        a.setLocality("北京市");
        a.setSubLocality("东城区");
        a.setThoroughfare(street);
        Geo.addresses = List.of(a);
    }

    private PunchActivity punchScreen() throws Exception {
        return open(tapItem(main("zhangsan"), "考勤签到"));
    }

    private static View tab(PunchActivity p, String title) {
        // Tabs are fragments tagged with their titles, so a tab not yet created gives null, which
        // callers poll on.
        Fragment f = p.getSupportFragmentManager().findFragmentByTag(title);
        return f == null ? null : f.getView();
    }

    /** Taps the punch button, writes the remark in the dialog and confirms. */
    private static void punch(PunchActivity p, View tab, int button, String remark) {
        tab.findViewById(button).performClick();
        // Waits until either a fragment tagged with the button's id or a dialog under the tab
        // exists, since the tap shows its dialog only some time after the click.
        waitFor(() -> p.getSupportFragmentManager().findFragmentByTag("" + button) != null || findDialog(tab) != null);
        DialogFragment d = findDialog(tab);
        ((EditText) d.getDialog().findViewById(R.id.et_remark)).setText(remark);
        ((AlertDialog) d.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static DialogFragment findDialog(View tab) {
        // Searches the tab fragment's child fragments for a dialog fragment whose dialog has been
        // created, and gives null if there is none.
        for (Fragment f : androidx.fragment.app.FragmentManager.findFragment(tab).getChildFragmentManager().getFragments())
            if (f instanceof DialogFragment df && df.getDialog() != null) return df;
        return null;
    }

    @Test
    public void punchInAtTheNearestPointIsStoredAndShown() throws Exception {
        at(39.9087, 116.3976, "东长安街");
        PunchActivity p = punchScreen();
        View tab = tab(p, "考勤");
        // The address shows once the geocoder has answered.
        waitFor(() -> ((TextView) tab.findViewById(R.id.tv_address)).getText().toString().contains("东长安街"));
        // the nearest point's answer, which lets the punch in, comes after the address
        Field inside = PunchFragment.class.getDeclaredField("isCanInsidePunch");
        // The flag is private, so reflection reads it from the 考勤 fragment until the nearest
        // point's answer sets it true; punching before then would be refused.
        inside.setAccessible(true);
        waitFor(() -> {
            try {
                return inside.getBoolean(p.getSupportFragmentManager().findFragmentByTag("考勤"));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        punch(p, tab, R.id.btn_punch_in, "准时");
        // The result toast comes only after the server answers.
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        String today = http("/Api/SignClock/GetSignRecordByTotay");
        // Today's record must show a sign-in at the point named 公司总部 with the remark; the whole
        // body is the failure message.
        assertTrue(today, today.contains("\"IsSignIn\":true") && today.contains("\"SignInPointName\":\"公司总部\"") && today.contains("准时"));
        View toWork = tab.findViewById(R.id.to_work);
        waitFor(() -> ((TextView) toWork.findViewById(R.id.tv_punch_remark)).getText().toString().contains("准时"));
    }

    @Test
    public void outsideEveryPointPunchInIsRefused() throws Exception {
        at(39.99, 116.50, "远处路");
        PunchActivity p = punchScreen();
        View tab = tab(p, "考勤");
        // At 39.99, 116.50 no point is in range, and the address text gets the out-of-range
        // prefix.
        waitFor(() -> ((TextView) tab.findViewById(R.id.tv_address)).getText().toString().startsWith("(不在范围内)"));
        tab.findViewById(R.id.btn_punch_in).performClick();
        // The refusal comes as a toast, with no dialog opened.
        assertEquals("未进入考勤点", toast());
    }

    @Test
    public void fieldPunchIsListedForTodayAndNotTheDayBefore() throws Exception {
        at(39.95, 116.45, "工地路");
        PunchActivity p = punchScreen();
        ((com.google.android.material.tabs.TabLayout) p.findViewById(android.R.id.tabs)).getTabAt(1).select();
        waitFor(() -> tab(p, "外勤") != null);
        View tab = tab(p, "外勤");
        waitFor(() -> ((TextView) tab.findViewById(R.id.tv_address)).getText().toString().contains("工地路"));
        punch(p, tab, R.id.btn_punch_outside, "量房");
        RecyclerView list = tab.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("量房", rows(list, R.id.tv_remark).get(0));
        // tv_pre moves the list to the day before, which has no field punch, so the list empties
        // and the no-data view shows.
        tab.findViewById(R.id.tv_pre).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_no_date).getVisibility());
    }

    /** The photos of a field punch, asked for just before the user leaves the app, answer without a crash. */
    @Test
    public void photosAnsweredAfterLeavingTheAppDoNotCrash() throws Exception {
        at(39.95, 116.45, "工地路");
        // Built through a controller rather than start, so the test can pause and stop this
        // activity itself.
        ActivityController<PunchActivity> c = Robolectric.buildActivity(PunchActivity.class, tapItem(main("zhangsan"), "考勤签到")).setup();
        PunchActivity p = c.get();
        ((com.google.android.material.tabs.TabLayout) p.findViewById(android.R.id.tabs)).getTabAt(1).select();
        waitFor(() -> tab(p, "外勤") != null);
        View tab = tab(p, "外勤");
        waitFor(() -> ((TextView) tab.findViewById(R.id.tv_address)).getText().toString().contains("工地路"));
        punch(p, tab, R.id.btn_punch_outside, "量房");
        RecyclerView list = tab.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        rows(list, R.id.tv_remark); // lays the rows out
        // the photo request waits until the screen has been left and its state saved
        RequestManager.getRequestQueue().stop();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_image).performClick();
        // Idling the main looper lets the click add the photo fragment before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.FragmentManager photos = androidx.fragment.app.FragmentManager.findFragment(tab).getChildFragmentManager();
        assertTrue(photos.getFragments().stream().anyMatch(f -> f instanceof LoadImageFragment));
        // Pausing and stopping puts the screen where the user leaving the app would; only then is
        // the queue started, so the held answer arrives late.
        c.pause().stop();
        RequestManager.getRequestQueue().start();
        // The test passes if the photo fragment is removed after the late answer without a crash.
        waitFor(() -> photos.getFragments().stream().noneMatch(f -> f instanceof LoadImageFragment));
    }
}
