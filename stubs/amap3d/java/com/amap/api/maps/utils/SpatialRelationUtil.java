// Stand-in for AMap 3D map's SpatialRelationUtil (com.amap.api:3dmap; the served 8.0.0 lacks the
// privacy calls the app makes and its renderer cannot run here): the point of a line nearest to a given
// point, with the index of the segment it lies on.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {

    /** Returns (index of the segment's first point, nearest point on the line); null for an empty line. */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) {
            return null;
        }
        if (points.size() == 1) {
            return new Pair<>(0, points.get(0));
        }
        // Local plane around the point: metres east (x) and north (y).
        double kx = Math.cos(Math.toRadians(point.latitude));
        Pair<Integer, LatLng> best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            double ax = a.longitude * kx, ay = a.latitude, bx = b.longitude * kx, by = b.latitude;
            double px = point.longitude * kx, py = point.latitude;
            double dx = bx - ax, dy = by - ay, len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / len2));
            LatLng foot = new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            float d = AMapUtils.calculateLineDistance(foot, point);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Pair<>(i, foot);
            }
        }
        return best;
    }
}
