// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays the code adds; nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<Overlay> mOverlays = new ArrayList<>();

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    /** The stand-in draws no map, so nothing is ever tapped. */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void clear() {
        mOverlays.clear();
    }
}
