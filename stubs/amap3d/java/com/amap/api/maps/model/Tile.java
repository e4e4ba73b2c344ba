// Stand-in for AMap 3D map's Tile (com.amap.api:3dmap; the served 8.0.0 lacks the privacy calls the app
// makes and its renderer cannot run here): one tile image (PNG bytes).
package com.amap.api.maps.model;

public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
