// Stand-in for AMap 3D map's Polyline (com.amap.api:3dmap), see LatLng: a line the code put on the map.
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
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public List<BitmapDescriptor> getCustomTextureList() { return customTextureList; }

    public void remove() {
        map.overlayRemoved(this);
    }
}
