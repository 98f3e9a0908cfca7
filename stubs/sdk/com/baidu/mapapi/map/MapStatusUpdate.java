// Stand-in for the Baidu map SDK's MapStatusUpdate: the status a BaiduMap moves to.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
