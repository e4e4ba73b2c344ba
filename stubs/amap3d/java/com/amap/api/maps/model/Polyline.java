// Stand-in for AMap 3D map's Polyline (com.amap.api:3dmap; the served 8.0.0 lacks the privacy calls the
// app makes and its renderer cannot run here): a line the code put on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final AMap map;
    private List<LatLng> points;
    private float width;
    private int color;
    private final List<BitmapDescriptor> customTextureList;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
        customTextureList = new ArrayList<>(options.customTextureList);
    }

    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public List<BitmapDescriptor> getCustomTextureList() { return customTextureList; }

    public void remove() {
        map.overlayRemoved(this);
    }
}
