// Stand-in for AMap 3D map's CameraPosition (com.amap.api:3dmap; the served 8.0.0 lacks the privacy
// calls the app makes and its renderer cannot run here): where the map looks, at which zoom, tilt and
// bearing.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target:" + target + ", zoom:" + zoom + ", tilt:" + tilt + ", bearing:" + bearing;
    }
}
