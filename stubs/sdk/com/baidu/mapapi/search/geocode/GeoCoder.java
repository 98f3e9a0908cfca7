// Stand-in for the Baidu map SDK's GeoCoder: hands each reverse geocode on to Android's own
// Geocoder (with the context given to SDKInitializer) and answers, on the main thread, the places
// it finds at the point. No place found, or no Geocoder, is RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;

public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                try {
                    result.mPoiList = PoiInfo.of(new Geocoder(SDKInitializer.getContext())
                            .getFromLocation(option.location.latitude, option.location.longitude, 10));
                } catch (IOException | IllegalArgumentException e) {
                    result.mPoiList = PoiInfo.of(null);
                }
                result.error = result.mPoiList.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
                mListener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }
}
