// Stand-in for the Baidu map SDK's Circle.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Circle extends Overlay {
    final LatLng mCenter;
    final int mRadius;

    Circle(LatLng center, int radius) {
        mCenter = center;
        mRadius = radius;
    }
}
