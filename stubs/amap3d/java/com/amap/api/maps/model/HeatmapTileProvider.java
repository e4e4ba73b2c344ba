// Stand-in for AMap 3D map's HeatmapTileProvider (com.amap.api:3dmap; the served 8.0.0 lacks the
// privacy calls the app makes and its renderer cannot run here): draws the heat of the given points
// into 256 px Web Mercator tiles, a soft red spot per point that adds up where points crowd together.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    private static final int TILE = 256;

    private final List<LatLng> data;
    private final int radius;

    private HeatmapTileProvider(Builder builder) {
        data = builder.data;
        radius = builder.radius;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        Bitmap bitmap = Bitmap.createBitmap(TILE, TILE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        double world = TILE * Math.pow(2, zoom);
        for (LatLng p : data) {
            double sin = Math.sin(Math.toRadians(p.latitude));
            float px = (float) ((p.longitude + 180) / 360 * world - x * TILE);
            float py = (float) ((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world - y * TILE);
            if (px < -radius || py < -radius || px > TILE + radius || py > TILE + radius) {
                continue;
            }
            paint.setShader(new RadialGradient(px, py, radius, 0x66ff0000, 0x00ff0000, Shader.TileMode.CLAMP));
            canvas.drawCircle(px, py, radius, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new Tile(TILE, TILE, out.toByteArray());
    }

    @Override
    public int getTileWidth() {
        return TILE;
    }

    @Override
    public int getTileHeight() {
        return TILE;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();
        private int radius = 12;

        public Builder data(Collection<LatLng> points) {
            data = new ArrayList<>(points);
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
