// Stand-in for AMap location's AMapLocationClient (com.amap.api:location). The phone's position is a device:
// the served 6.5.1 client looks for it through AMap's network hosts, which can't be reached here, and never
// reports a fix. This one reports, on the main looper, the position the system properties yydj.phone.lat and
// yydj.phone.lon name (read at each fix; by default a point in Taiyuan, where the search stand-in's places
// are): once, or every interval until stopped. Like the served client, it can't be made before the privacy
// terms are shown and agreed (here or, as in AMap's combined map+search+location package, to the map's
// MapsInitializer), and gives no more fixes once destroyed.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LAT_PROPERTY = "yydj.phone.lat";
    public static final String LON_PROPERTY = "yydj.phone.lon";
    private static final String DEFAULT_LAT = "37.8630";
    private static final String DEFAULT_LON = "112.5650";

    private static boolean sPrivacyContained;
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            report();
        }
    };
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean destroyed;

    public AMapLocationClient(Context context) throws Exception {
        if (!(sPrivacyContained && sPrivacyShown && sPrivacyAgreed)
                && !com.amap.api.maps.MapsInitializer.isPrivacyAgreed()) {
            throw new Exception("privacy terms not shown and agreed (AMapLocationClient.updatePrivacyShow/updatePrivacyAgree)");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyContained = isContains;
        sPrivacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (destroyed || started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private void report() {
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(fix, option.getInterval());
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty(LAT_PROPERTY, DEFAULT_LAT)));
        location.setLongitude(Double.parseDouble(System.getProperty(LON_PROPERTY, DEFAULT_LON)));
        location.setTime(System.currentTimeMillis());
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
