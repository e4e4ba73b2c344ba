// Stand-in for AMap location's AMapLocationListener (com.amap.api:location): the served 6.5.1 client finds the
// phone over AMap's network and gives no fix here, so AMapLocationClient is a stand-in; this gets its fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
