// Stand-in for the Baidu map SDK's BitmapDescriptor: the image of a marker or location icon (the
// stand-in map draws nothing, so it keeps none).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}
