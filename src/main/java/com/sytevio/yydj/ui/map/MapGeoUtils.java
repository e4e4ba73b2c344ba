/*
 * Converts between the two coordinate types of the map library's map and search packages, copying
 * latitude and longitude unchanged. Also reads a stream to its end and scales a bitmap. Every
 * method is static, and the only shared state is the buffer size.
 */
package com.sytevio.yydj.ui.map;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图控件的简易工具类，作用有：<p>
 * 1.转换LatLng和LatLonPoint对象的工具方法<p>
 * 2.简易的读取输入流与缩放位图的工具方法
 */
public class MapGeoUtils {
    /**
     * 将LatLonPoint对象列表转换为LatLng对象列表
     *
     * @param latLonPoints 包含多个LatLonPoint的列表
     * @return LatLng对象列表
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> latLonPoints) {
        // Output keeps the input order; an empty input list gives an empty list.
        ArrayList<LatLng> point = new ArrayList<>();
        for (LatLonPoint latLonPoint : latLonPoints) {
            point.add(toLatLng(latLonPoint));
        }
        return point;
    }

    /**
     * 转换LatLonPoint对象为LatLng对象
     *
     * @param latLonPoint 坐标点对象
     * @return LatLng实例
     */
    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }


    /**
     * Public and mutable, and readAllBytes reads it on each call, so a change affects every later
     * read; it must stay above zero for the read loop to make progress.
     */
    public static int bufferSize = 2048;

    /**
     * 简单的从输入流读取所有字节数据
     *
     * @param in 需要读取的输入流
     * @return 读取到的字节数组
     * @throws IOException 可能发生的IO异常
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        int len;
        // The loop ends only when read returns -1 at end of stream; a short read writes just len
        // bytes. The stream is left open for the caller to close.
        while (-1 != (len = in.read(buffer, 0, bufferSize))) {
            outputStream.write(buffer, 0, len);
        }
        return outputStream.toByteArray();
    }

    public static Bitmap scaleBitmap(Bitmap src, float scale) {
        if (src == null) return null;
        // Sizes are truncated to int: a 100x75 bitmap at scale 0.5 becomes 50x37. A scale that
        // makes either side zero or less makes createScaledBitmap throw.
        return Bitmap.createScaledBitmap(src, (int) (src.getWidth() * scale), (int) (src.getHeight() * scale), true);
    }
}
