// Stand-in for the Baidu map SDK's PoiNearbySearchOption.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    public PoiNearbySearchOption radius(int radius) { return this; }

    public PoiNearbySearchOption pageNum(int pageNum) { return this; }

    public PoiNearbySearchOption location(LatLng location) { return this; }

    public PoiNearbySearchOption keyword(String keyword) { return this; }
}
