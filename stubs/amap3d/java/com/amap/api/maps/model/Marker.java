// Stand-in for AMap 3D map's Marker (com.amap.api:3dmap; the served 8.0.0 lacks the privacy calls the
// app makes and its renderer cannot run here): a point the code put on the map, held either at a map
// position or at a pixel of the map view (then its position follows the camera); shows its info window
// through the map's InfoWindowAdapter and runs a TranslateAnimation over time.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

import java.util.ArrayList;

public final class Marker {
    private final AMap map;
    private LatLng position;
    private Point screenPoint;
    private String title;
    private String snippet;
    private final ArrayList<BitmapDescriptor> icons;
    private final float anchorU;
    private final float anchorV;
    private boolean visible;
    private boolean draggable;
    private boolean clickable = true;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icons = new ArrayList<>(options.icons);
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        visible = options.visible;
        draggable = options.draggable;
    }

    public LatLng getPosition() {
        return screenPoint != null ? map.getProjection().fromScreenLocation(screenPoint) : position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
        screenPoint = null;
    }

    /** Pins the marker to a pixel of the map view. */
    public void setPositionByPixels(int x, int y) {
        screenPoint = new Point(x, y);
    }

    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public ArrayList<BitmapDescriptor> getIcons() { return icons; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public boolean isVisible() { return visible; }
    public boolean isDraggable() { return draggable; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }

    public void showInfoWindow() {
        map.infoWindowOf(this, true);
    }

    public void hideInfoWindow() {
        map.infoWindowOf(this, false);
    }

    public boolean isInfoWindowShown() {
        return map.infoWindowMarker() == this;
    }

    public void remove() {
        hideInfoWindow();
        map.overlayRemoved(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Moves the marker toward the animation's target along its interpolator, over its duration. */
    public boolean startAnimation() {
        if (!(animation instanceof TranslateAnimation)) {
            return false;
        }
        final TranslateAnimation anim = (TranslateAnimation) animation;
        final LatLng from = getPosition();
        final LatLng to = anim.getTarget();
        final boolean pinned = screenPoint != null;
        final long start = SystemClock.uptimeMillis();
        final long duration = Math.max(1, anim.getDuration());
        final Interpolator interpolator = anim.getInterpolator();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
                float f = interpolator == null ? t : interpolator.getInterpolation(t);
                LatLng p = new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                        from.longitude + (to.longitude - from.longitude) * f);
                if (pinned) {
                    Point s = map.getProjection().toScreenLocation(p);
                    setPositionByPixels(s.x, s.y);
                } else {
                    setPosition(p);
                }
                if (t < 1f) {
                    handler.postDelayed(this, 16);
                }
            }
        });
        return true;
    }
}
