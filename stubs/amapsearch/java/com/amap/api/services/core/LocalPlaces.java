// Part of the stand-in for AMap's search service (com.amap.api:search): that service is a server that can't be
// had here, so PoiSearch, GeocodeSearch and RouteSearch work over a small list of places shipped beside them
// (res/raw/amap_places.json, read once through the app's resources). This class reads that list and holds what
// the three share: the privacy check, the great-circle distance, and the delivery of results on the main looper.
package com.amap.api.services.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalPlaces {
    private static final double EARTH_RADIUS = 6371008.8;
    private static List<Place> sPlaces;

    /** One place of the list: its name, street address, area names and codes, position and AMap type. */
    public static final class Place {
        public final String id, name, address, province, city, citycode, district, adcode, type;
        public final LatLonPoint point;

        Place(JSONObject o, JSONObject area) throws JSONException {
            id = o.getString("id");
            name = o.getString("name");
            address = o.optString("address");
            province = o.optString("province", area.optString("province"));
            city = o.optString("city", area.optString("city"));
            citycode = o.optString("citycode", area.optString("citycode"));
            district = o.optString("district");
            adcode = o.optString("adcode");
            type = o.optString("type");
            point = new LatLonPoint(o.getDouble("lat"), o.getDouble("lon"));
        }

        public PoiItem toPoiItem() {
            return new PoiItem(id, point, name, address);
        }
    }

    private LocalPlaces() {
    }

    public static void checkPrivacy() throws AMapException {
        if (!ServiceSettings.isPrivacyAgreed()) {
            throw new AMapException("privacy terms not shown and agreed (ServiceSettings.updatePrivacyShow/updatePrivacyAgree)");
        }
    }

    /** The shipped places, read from the raw resource amap_places of the context's package. */
    public static synchronized List<Place> get(Context context) {
        if (sPlaces != null) {
            return sPlaces;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier("amap_places", "raw", context.getPackageName());
        if (id == 0) {
            return Collections.emptyList();
        }
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject area = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            JSONArray array = area.getJSONArray("places");
            List<Place> places = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                places.add(new Place(array.getJSONObject(i), area));
            }
            sPlaces = Collections.unmodifiableList(places);
            return sPlaces;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("amap_places: " + e.getMessage(), e);
        }
    }

    /** Great-circle distance in metres (haversine on a sphere of the Earth's mean radius). */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Initial bearing from a to b in degrees clockwise from north, in [0, 360). */
    public static double bearing(LatLonPoint a, LatLonPoint b) {
        double p1 = Math.toRadians(a.getLatitude());
        double p2 = Math.toRadians(b.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dLon) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** Runs the delivery of a result later on the main looper, as the service's answers arrive. */
    public static void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
