// Stand-in for the Baidu map SDK's PoiInfo: one place in a search result.
package com.baidu.mapapi.search.core;

import android.location.Address;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PoiInfo {
    public String name;
    public String uid;
    public String address;
    public LatLng location;

    /**
     * The places of addresses that Android's Geocoder found (null or empty when none): named by the
     * feature, else by the first address line, and told apart by address and point.
     */
    public static List<PoiInfo> of(List<Address> found) {
        List<PoiInfo> places = new ArrayList<>();
        for (Address a : found == null ? new ArrayList<Address>() : found) {
            PoiInfo p = new PoiInfo();
            p.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
            p.name = a.getFeatureName() != null ? a.getFeatureName() : p.address;
            p.uid = p.address + "@" + a.getLatitude() + "," + a.getLongitude();
            p.location = new LatLng(a.getLatitude(), a.getLongitude());
            places.add(p);
        }
        return places;
    }
}
