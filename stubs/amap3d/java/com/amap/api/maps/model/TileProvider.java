// Stand-in for AMap 3D map's TileProvider (com.amap.api:3dmap), see LatLng: gives the image of tile
// (x, y) at a zoom level.
package com.amap.api.maps.model;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);

    int getTileWidth();

    int getTileHeight();
}
