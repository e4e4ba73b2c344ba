package com.sytevio.yydj.ui.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.sytevio.yydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route layers drawn on a map: keeps the markers and lines a route adds so they can be
 * removed again, and fits the camera to the route. prepare/initOverlay clear what was drawn before,
 * drawRoute/showOverlay show the drawn route in view.
 */
public class RouteOverlay {
    private static final int SPAN_PADDING = 100;
    protected final Context mContext;
    protected AMap aMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected boolean nodeIconVisible = false;
    private final List<Marker> stationMarkers = new ArrayList<>();
    private final List<Polyline> allPolyLines = new ArrayList<>();

    public RouteOverlay(Context context) {
        mContext = context;
    }

    protected Marker addMarker(MarkerOptions options) {
        Marker marker = aMap.addMarker(options);
        if (marker != null) {
            stationMarkers.add(marker);
        }
        return marker;
    }

    protected Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = aMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
        return polyline;
    }

    protected BitmapDescriptor getDefaultMarkerIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location);
    }

    /**
     * Removes everything this route drew.
     */
    public void removeFromMap() {
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        stationMarkers.clear();
        allPolyLines.clear();
    }

    public void prepare() {
        removeFromMap();
    }

    public void initOverlay() {
        prepare();
    }

    /**
     * Moves the camera so the route's start and end are both in view.
     */
    public void drawRoute() {
        if (aMap == null || startPoint == null || endPoint == null) {
            return;
        }
        LatLngBounds bounds = LatLngBounds.builder().include(startPoint).include(endPoint).build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, SPAN_PADDING));
    }

    public void showOverlay() {
        drawRoute();
    }
}
