// Stand-in for AMap 3D map's CameraUpdate (com.amap.api:3dmap; the served 8.0.0 lacks the privacy calls
// the app makes and its renderer cannot run here): a change of the camera, worked out against the
// current camera and the size of the map view.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
}
