// Stand-in for AMap 3D map's TileOverlayOptions (com.amap.api:3dmap), see LatLng: which provider a
// tile layer draws from.
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        tileProvider = provider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
