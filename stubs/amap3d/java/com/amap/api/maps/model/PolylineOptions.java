// Stand-in for AMap 3D map's PolylineOptions (com.amap.api:3dmap; the served 8.0.0 lacks the privacy
// calls the app makes and its renderer cannot run here): the points, width, colour and texture images
// of a line, and the texture index list.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    float width = 10;
    int color = 0xff000000;
    List<BitmapDescriptor> customTextureList = new ArrayList<>();
    List<Integer> customTextureIndex = new ArrayList<>();

    public PolylineOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) {
            this.points.add(p);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions setCustomTextureList(List<BitmapDescriptor> list) {
        customTextureList = list == null ? new ArrayList<BitmapDescriptor>() : list;
        return this;
    }

    public PolylineOptions setCustomTextureIndex(List<Integer> list) {
        customTextureIndex = list == null ? new ArrayList<Integer>() : list;
        return this;
    }
}
