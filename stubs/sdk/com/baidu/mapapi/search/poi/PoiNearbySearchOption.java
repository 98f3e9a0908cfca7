// Stand-in for the Baidu map SDK's PoiNearbySearchOption: keeps what PoiSearch looks up.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    LatLng location;
    String keyword = "";
    int radius;

    public PoiNearbySearchOption radius(int radius) { this.radius = radius; return this; }

    /** Changes nothing here: the one page found holds the first ten places. */
    public PoiNearbySearchOption pageNum(int pageNum) { return this; }

    public PoiNearbySearchOption location(LatLng location) { this.location = location; return this; }

    public PoiNearbySearchOption keyword(String keyword) { this.keyword = keyword; return this; }
}
