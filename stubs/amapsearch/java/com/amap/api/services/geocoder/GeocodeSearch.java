// Stand-in for AMap search's GeocodeSearch (com.amap.api:search), whose service is a server that can't be
// reached here (see core.LocalPlaces): reverse geocoding over the shipped list of places. A point gets the full
// address of the nearest place within the query's radius; farther from every place, only the area (province,
// city, district) of the nearest place within AREA_RADIUS; farther still, an empty address.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPlaces;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final double AREA_RADIUS = 30000;

    private final Context context;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) throws AMapException {
        LocalPlaces.checkPrivacy();
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LocalPlaces.Place nearest = null;
        double best = Double.MAX_VALUE;
        for (LocalPlaces.Place p : LocalPlaces.get(context)) {
            double d = LocalPlaces.distance(query.getPoint(), p.point);
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        String address = "";
        if (nearest != null && best <= AREA_RADIUS) {
            address = nearest.province + nearest.city + nearest.district;
            if (best <= query.getRadius()) {
                address += nearest.address + nearest.name;
            }
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address));
        final OnGeocodeSearchListener l = listener;
        LocalPlaces.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
