// Stand-in for the Baidu map SDK's PoiCitySearchOption: keeps what PoiSearch looks up.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city = "", keyword = "";
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) { this.city = city; return this; }

    public PoiCitySearchOption keyword(String keyword) { this.keyword = keyword; return this; }

    public PoiCitySearchOption pageCapacity(int capacity) { pageCapacity = capacity; return this; }

    /** Changes nothing here: the one page found holds the first pageCapacity places. */
    public PoiCitySearchOption pageNum(int pageNum) { return this; }
}
