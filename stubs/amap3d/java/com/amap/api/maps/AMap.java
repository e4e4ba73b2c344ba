// Stand-in for AMap 3D map's AMap (com.amap.api:3dmap): the served 8.0.0 lacks the privacy calls the
// app makes and cannot render here. This map keeps everything the code sets: markers, lines, circles,
// tile layers, camera, UI settings, my-location style and listeners, and gives them back (getters and
// the testHook* methods, which a test uses to read the map and to click on it). Camera changes apply at
// once; the camera listener and the animation callback are told on the main looper (after the
// animation's duration). onMapLoaded is told once the MapView has been created. Once the MapView is
// destroyed the map is gone: pending callbacks are dropped and no listener is told again.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private OnMapLoadedListener onMapLoadedListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private boolean loadedTold;
    private boolean destroyed;

    AMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) { mapType = type; }
    public int getMapType() { return mapType; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, 250, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, durationMs, callback);
    }

    private void changeCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        CameraPosition p = update.apply(camera, view.getWidth(), view.getHeight());
        camera = new CameraPosition(p.target, Math.max(3, Math.min(20, p.zoom)), p.tilt, p.bearing);
        if (destroyed) {
            return;
        }
        final CameraPosition now = camera;
        handler.post(() -> {
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChange(now);
            }
        });
        handler.postDelayed(() -> {
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChangeFinish(now);
            }
            if (callback != null) {
                callback.onFinish();
            }
        }, durationMs);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            if (o.getPosition() != null) {
                bounds.include(o.getPosition());
            }
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(this, options);
        tileOverlays.add(overlay);
        return overlay;
    }

    /** The markers inside the map view (all markers while the view has no size yet). */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> out = new ArrayList<>();
        int w = view.getWidth(), h = view.getHeight();
        Projection projection = getProjection();
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            if (p == null) {
                continue;
            }
            android.graphics.Point s = projection.toScreenLocation(p);
            if (w <= 0 || h <= 0 || (s.x >= 0 && s.y >= 0 && s.x <= w && s.y <= h)) {
                out.add(m);
            }
        }
        return out;
    }

    public void clear() {
        infoWindowOf(infoWindowMarker, false);
        markers.clear();
        polylines.clear();
        circles.clear();
        tileOverlays.clear();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        loadedTold = false;
        viewReady();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { onCameraChangeListener = listener; }
    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { onInfoWindowClickListener = listener; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    void viewReady() {
        if (destroyed || !view.isCreated() || onMapLoadedListener == null || loadedTold) {
            return;
        }
        loadedTold = true;
        handler.post(() -> {
            if (onMapLoadedListener != null) {
                onMapLoadedListener.onMapLoaded();
            }
        });
    }

    // ---- stand-in internals used by the overlays (Marker, Circle, Polyline, TileOverlay) ----

    /** Takes a removed overlay off the map. */
    public void overlayRemoved(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        circles.remove(overlay);
        tileOverlays.remove(overlay);
    }

    /** Shows a marker's info window (built by the InfoWindowAdapter; one at a time) or hides it. */
    public void infoWindowOf(Marker marker, boolean show) {
        if (marker == null) {
            return;
        }
        if (!show) {
            if (infoWindowMarker == marker) {
                infoWindowMarker = null;
                infoWindowView = null;
            }
            return;
        }
        if (marker.getTitle() == null && marker.getSnippet() == null && infoWindowAdapter == null) {
            return;
        }
        View v = null;
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) {
                v = infoWindowAdapter.getInfoContents(marker);
            }
        }
        infoWindowMarker = marker;
        infoWindowView = v;
    }

    /** The marker whose info window is shown, or null. */
    public Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    // ---- test hooks of this stand-in (nothing is drawn; a test reads the map and clicks on it here) ----

    /** Test hook: the lines on the map. */
    public List<Polyline> testHookPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Test hook: the circles on the map. */
    public List<Circle> testHookCircles() {
        return new ArrayList<>(circles);
    }

    /** Test hook: all markers on the map, in the order they were added. */
    public List<Marker> testHookMarkers() {
        return new ArrayList<>(markers);
    }

    /** Test hook: the tile layers on the map. */
    public List<TileOverlay> testHookTileOverlays() {
        return new ArrayList<>(tileOverlays);
    }

    /** Test hook: the view the InfoWindowAdapter made for the shown info window (null: default window or none). */
    public View testHookInfoWindowView() {
        return infoWindowView;
    }

    /** Test hook: the user taps the map at a point. */
    public void testHookClickMap(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /** Test hook: the user taps a marker; unless the listener takes the tap, its info window is shown. */
    public void testHookClickMarker(Marker marker) {
        if (!marker.isClickable()) {
            return;
        }
        boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!handled) {
            marker.showInfoWindow();
        }
    }

    /** Test hook: the user taps the shown info window of a marker. */
    public void testHookClickInfoWindow(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
