// Stand-in for the Baidu map SDK's BaiduMapOptions: gesture and control switches of a map that is
// not drawn.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions compassEnabled(boolean enabled) { return this; }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) { return this; }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) { return this; }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) { return this; }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) { return this; }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) { return this; }
}
