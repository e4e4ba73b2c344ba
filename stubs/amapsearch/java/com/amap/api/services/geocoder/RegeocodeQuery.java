// Stand-in for AMap search's RegeocodeQuery (com.amap.api:search), whose service is a server that can't be
// reached here (see core.LocalPlaces): the point to name, the radius in metres to look for a place around it,
// and the coordinate system of the point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
