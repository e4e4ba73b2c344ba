// Stand-in for AMap 3D map's AMapOptions (com.amap.api:3dmap; the served 8.0.0 lacks the privacy calls
// the app makes and its renderer cannot run here): the positions of the map's controls.
package com.amap.api.maps;

public class AMapOptions {
    public static final int ZOOM_POSITION_RIGHT_CENTER = 1;
    public static final int ZOOM_POSITION_RIGHT_BUTTOM = 2;
}
