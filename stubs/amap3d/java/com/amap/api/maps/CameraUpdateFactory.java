// Stand-in for AMap 3D map's CameraUpdateFactory (com.amap.api:3dmap; the served 8.0.0 lacks the
// privacy calls the app makes and its renderer cannot run here): camera changes to a zoom level, to a
// position, or to the zoom and centre that fit bounds inside a padding.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                double x1 = Projection.worldX(bounds.southwest.longitude), x2 = Projection.worldX(bounds.northeast.longitude);
                double y1 = Projection.worldY(bounds.northeast.latitude), y2 = Projection.worldY(bounds.southwest.latitude);
                LatLng center = new LatLng(Projection.latitudeOf((y1 + y2) / 2), Projection.longitudeOf((x1 + x2) / 2));
                float zoom = c.zoom;
                if (w > 0 && h > 0) {
                    double dx = Math.max(x2 - x1, 1e-9), dy = Math.max(y2 - y1, 1e-9);
                    double scale = Math.min(Math.max(1, w - 2 * padding) / dx, Math.max(1, h - 2 * padding) / dy);
                    zoom = (float) (Math.log(scale / Projection.TILE_SIZE) / Math.log(2));
                }
                return new CameraPosition(center, zoom, 0, 0);
            }
        };
    }
}
