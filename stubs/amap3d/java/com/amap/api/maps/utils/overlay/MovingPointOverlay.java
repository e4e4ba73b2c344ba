// Stand-in for AMap 3D map's MovingPointOverlay (com.amap.api:3dmap; the served 8.0.0 lacks the privacy
// calls the app makes and its renderer cannot run here): moves a marker along a line at an even speed,
// covering the whole line in 10 s, ticking on the main looper; it can be stopped, resumed and sent back
// to the start, or destroyed with its marker.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    private static final long TICK_MS = 40;

    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private final List<Double> distances = new ArrayList<>();
    private final long totalDurationMs = 10000;
    private double travelled;
    private int index;
    private boolean moving;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!moving) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            double total = distances.isEmpty() ? 0 : distances.get(distances.size() - 1);
            travelled += total * (now - lastTick) / totalDurationMs;
            lastTick = now;
            if (travelled >= total) {
                travelled = total;
                moving = false;
            }
            place();
            if (moving) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> list) {
        stopMove();
        points.clear();
        distances.clear();
        double sum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sum += AMapUtils.calculateLineDistance(list.get(i - 1), list.get(i));
            }
            points.add(list.get(i));
            distances.add(sum);
        }
        resetIndex();
        if (!points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    public void startSmoothMove() {
        if (points.size() < 2 || moving) {
            return;
        }
        moving = true;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
    }

    public void stopMove() {
        moving = false;
        handler.removeCallbacks(tick);
    }

    public void resetIndex() {
        travelled = 0;
        index = 0;
    }

    public void destroy() {
        stopMove();
        marker.remove();
    }

    public void setPosition(LatLng latLng) {
        marker.setPosition(latLng);
    }

    private void place() {
        while (index < points.size() - 2 && distances.get(index + 1) < travelled) {
            index++;
        }
        double segStart = distances.get(index), segLen = distances.get(index + 1) - segStart;
        double f = segLen <= 0 ? 1 : Math.min(1, (travelled - segStart) / segLen);
        LatLng a = points.get(index), b = points.get(index + 1);
        marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f));
    }
}
