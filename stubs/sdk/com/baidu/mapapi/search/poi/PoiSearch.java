// Stand-in for the Baidu map SDK's PoiSearch: hands each search on to Android's own Geocoder (with
// the context given to SDKInitializer) and answers on the main thread. A city search looks up the
// keyword in the city; a nearby search looks up the keyword within the square that holds the
// circle of the radius around the point. No place found, or no Geocoder, is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;

public class PoiSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        double lat = option.location.latitude, lng = option.location.longitude;
        double dLat = option.radius / 111320.0, dLng = dLat / Math.cos(Math.toRadians(lat));
        return search(option.keyword, 10, lat - dLat, lng - dLng, lat + dLat, lng + dLng);
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return search(option.city + option.keyword, option.pageCapacity, 0, 0, 0, 0);
    }

    private boolean search(final String name, final int max, final double... box) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                PoiResult result = new PoiResult();
                try {
                    result.mAllPoi = PoiInfo.of(new Geocoder(SDKInitializer.getContext())
                            .getFromLocationName(name, max, box[0], box[1], box[2], box[3]));
                } catch (IOException | IllegalArgumentException e) {
                    result.mAllPoi = PoiInfo.of(null);
                }
                result.error = result.mAllPoi.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
                mListener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
