// Stand-in for the Baidu location SDK's LocationClient: takes the fix from Android's own
// LocationManager (last known GPS, then network location) and the address from the system
// Geocoder, and reports it on the main thread to the registered listeners. Without a fix the
// listeners get a TypeCriteriaException location.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private LocationClientOption mOption = new LocationClientOption();
    private final List<BDLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mStarted;
    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            locate();
        }
    };

    public LocationClient(Context context) {
        mContext = context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this(context);
        setLocOption(option);
    }

    /**
     * Empty here: consent is not recorded and clients work without it, unlike the Baidu SDK, which
     * requires agreeing before a LocationClient is built.
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    /**
     * Only "bd09ll2gcj" (Baidu BD-09 to GCJ-02) is converted; other types come back unchanged.
     */
    public static BDLocation getBDLocationInCoorType(BDLocation from, String coorType) {
        BDLocation to = new BDLocation();
        to.locType = from.locType;
        to.setLatitude(from.getLatitude());
        to.setLongitude(from.getLongitude());
        if ("bd09ll2gcj".equals(coorType)) {
            double xPi = Math.PI * 3000.0 / 180.0;
            double x = from.getLongitude() - 0.0065, y = from.getLatitude() - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
            to.setLongitude(z * Math.cos(theta));
            to.setLatitude(z * Math.sin(theta));
        }
        return to;
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Each start gives a fix; a scan span of 1000 ms or more repeats it until stop.
     */
    public void start() {
        mStarted = true;
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * @return 0 when a fix was requested, 1 when the client is not started
     */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
        return 0;
    }

    private void locate() {
        if (!mStarted) {
            return;
        }
        BDLocation loc = new BDLocation();
        Location fix = null;
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (mOption.openGps) {
                fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (fix == null) {
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            fix = null;
        }
        if (fix == null) {
            loc.locType = BDLocation.TypeCriteriaException;
        } else {
            loc.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
            // Android's coordinates are passed on as they are, because the option's coordinate
            // type is ignored; the Baidu client reports them in the coordinate type it is set to.
            loc.setLatitude(fix.getLatitude());
            loc.setLongitude(fix.getLongitude());
            loc.altitude = fix.getAltitude();
            loc.radius = fix.getAccuracy();
            loc.direction = fix.getBearing();
            loc.speed = fix.getSpeed() * 3.6f;
            loc.satelliteNumber = fix.getExtras() == null ? 0 : fix.getExtras().getInt("satellites");
            loc.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(fix.getTime()));
            if (mOption.needAddress && Geocoder.isPresent()) {
                try {
                    List<Address> list = new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        Address a = list.get(0);
                        loc.addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                        loc.province = a.getAdminArea();
                        loc.city = a.getLocality();
                        loc.district = a.getSubLocality();
                        loc.street = a.getThoroughfare();
                        loc.streetNumber = a.getSubThoroughfare();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        for (BDLocationListener listener : mListeners) {
            listener.onReceiveLocation(loc);
        }
        if (mStarted && mOption.scanSpan >= 1000) {
            mHandler.postDelayed(mLocate, mOption.scanSpan);
        }
    }
}
