/*
 * Draws a walking route on an AMap map as one thick, textured polyline. The constructor stores the
 * map, a single WalkPath, and the start and end points converted to LatLng. buildRoute then
 * rebuilds the polyline options, appends each step's point list from every stored path in order,
 * and adds the finished line through the inherited addPolyline. The options object is state shared
 * by the add helpers, so buildPolylineOptions has to run before any of them.
 */
package com.sytevio.yydj.ui.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.sytevio.yydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行线路图层类。
 */
public class WalkRouteOverlay extends RouteOverlay {


    /**
     * Collects the points and styling for the single line. It is null until buildPolylineOptions
     * runs and is replaced by a new instance on each call, so the add helpers throw if called
     * before it.
     */
    private PolylineOptions polylineOptions;


    private BitmapDescriptor markerIcon = null;

    /**
     * Paths to draw, walked by buildRoute in list order; the constructor adds exactly one.
     */
    private List<WalkPath> walkPaths = new ArrayList<WalkPath>();

    /**
     * Holds the line the map returns in drawPolyline; it stays null until a buildRoute call gets
     * that far.
     */
    private Polyline polyline;
    private MovingPointOverlay movingPointOverlay;

    /**
     * 通过此构造函数创建步行线路图层。
     *
     * @param context 当前activity。
     * @param amap    地图对象。
     * @param path    步行线路规划的一个Path方案。
     * @param start   起点
     * @param end     终点
     */
    public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
                            LatLonPoint start, LatLonPoint end) {
        // aMap, startPoint and endPoint are inherited fields; the start and end are converted from
        // the service point type to map coordinates once, here.
        super(context);
        this.aMap = amap;
        this.walkPaths.add(path);
        this.startPoint = MapGeoUtils.toLatLng(start);
        this.endPoint = MapGeoUtils.toLatLng(end);
    }


    private void addSegment(LatLng start, LatLng end) {
        // Appends both ends, so two consecutive calls that share a joint point add that point
        // twice.
        polylineOptions.add(start, end);

    }


    /**
     * 添加步行线路各点之间画线
     *
     * @param start 起点
     * @param end   终点
     */
    private void addSegmentBetween(LatLonPoint start, LatLonPoint end) {
        addSegment(MapGeoUtils.toLatLng(start), MapGeoUtils.toLatLng(end));
    }

    /**
     * 添加步行路线中各个step的路线。
     *
     * @param step 步行路线中的一段。
     */
    private void addStepPolyline(WalkStep step) {
        // Appends all of the step's points in order. Because polyline points are joined in
        // sequence, the line runs straight from one step's last point to the next step's first
        // point.
        polylineOptions.addAll(MapGeoUtils.toLatLngList(step.getPolyline()));
    }



    /**
     * 显示浮窗
     */
    private void addStepMarker(WalkStep step, LatLng position) {
        // Builds a marker centred on the position, titled with the step's action and road on two
        // lines, with the instruction as its snippet. It is shown only when the inherited
        // nodeIconVisible is true and uses markerIcon, which buildPolylineOptions fills.
        addMarker(new MarkerOptions()
                .position(position)
                .title("方向:" + step.getAction()
                        + "\n道路:" + step.getRoad())
                .snippet(step.getInstruction())
                .visible(nodeIconVisible)
                .anchor(0.5f, 0.5f)
                .icon(markerIcon));
    }

    /**
     * 两个step 之间连接线
     */
    private void addStepConnector(WalkStep prevStep, WalkStep step) {
        LatLonPoint firstPoint = getLastPoint(prevStep);
        LatLonPoint secondPoint = getFirstPoint(step);
        // Adds a joining segment only when the previous step's end differs from this step's start
        // by LatLonPoint.equals, so steps that already touch get no zero-length segment.
        if (!firstPoint.equals(secondPoint)) {
            addSegmentBetween(firstPoint, secondPoint);
        }
    }

    private LatLonPoint getFirstPoint(WalkStep step) {
        // Throws when the step's point list is empty.
        return step.getPolyline().get(0);
    }

    private LatLonPoint getLastPoint(WalkStep s) {
        // Also throws on an empty point list, since size() - 1 is then -1.
        return (s.getPolyline().get(s.getPolyline().size() - 1));
    }


    /**
     * 构造线段样式
     */
    private void buildPolylineOptions() {
        // Loads the default icon only when none is set; an icon set earlier is kept.
        if (markerIcon == null)
            markerIcon = getDefaultMarkerIcon();
        polylineOptions = null;
        // A fresh options object drops the points of an earlier build, so repeated buildRoute
        // calls do not stack old points onto the new line.
        polylineOptions = new PolylineOptions();
        polylineOptions.width(30);
        // 构造 BitmapDescriptor 对象
        List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
        textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr));
        textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
        textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr_night));
        // 设置纹理样式的列表
        polylineOptions.setCustomTextureList(textureList);
        // 纹理索引列表
        List<Integer> textureIndexs = new ArrayList<Integer>();
        // Index k picks the texture for the k-th segment from textureList: the first segment gets
        // map_alr, the second map_alr_night and the third custtexture.
        textureIndexs.add(0);
        textureIndexs.add(2);
        textureIndexs.add(1);
        // 设置纹理索引
        polylineOptions.setCustomTextureIndex(textureIndexs);
    }


    /**
     * 绘制线段
     */
    private void drawPolyline() {
        polyline = addPolyline(polylineOptions);
    }

    public void buildRoute(){
        // Must come first, because it creates the options object that the step loop appends to.
        buildPolylineOptions();
        try {
            for (int i = 0; i < walkPaths.size(); i++) {
                WalkPath walkPath = walkPaths.get(i);
                List<WalkStep> walkSteps = walkPath.getSteps();
                for (int j = 0; j < walkSteps.size(); j++) {
                    WalkStep step = walkSteps.get(j);
                    addStepPolyline(step);
                }
            }
            // Runs once, after every path has been appended, so all paths end up in one line.
            drawPolyline();
        }catch (Throwable e){
            // Any failure while reading steps or drawing skips drawPolyline, so nothing is drawn
            // and the points gathered so far are dropped until the next build.
            e.printStackTrace();
        }
    }
}
