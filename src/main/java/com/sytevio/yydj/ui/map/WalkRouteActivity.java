/*
 * Shows a map with a walking track through six fixed waypoints. initView sets the privacy flags,
 * binds the map, adds start and end markers and fires one asynchronous walking search per adjacent
 * pair of waypoints. Each result reaching onWalkRouteSearched is drawn as an overlay and stored in
 * walkPaths, ordered by the index of its starting waypoint in walkPathSegments. animateRoute
 * flattens the stored paths into one polyline, fits the camera to it and slides a marker along it.
 * init must run before any search, and animateRoute needs at least one stored path.
 */
package com.sytevio.yydj.ui.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线规划
 */
public class WalkRouteActivity extends BaseMapActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    /**
     * Set by the generated binding from the layout; null before binding and after unbind.
     */
    @BindView(R.id.walk_map)
    MapView mapView;
    @BindView(R.id.walk_title)
    NormalTitleBar walkTitle;
    /**
     * Taken from mapView once in init; every marker and overlay call needs it set first.
     */
    private AMap aMap;
    private RouteSearch routeSearch;
    /**
     * Only a routeType equal to this value makes searchWalkRoutes send queries.
     */
    private final int routeTypeWalk = 3; //步行路线类型
    /**
     * Created on first use and reused; every walk result dismisses it.
     */
    private ProgressDialog progressDialog = null;

    //途径点
    List<LatLonPoint> points = new ArrayList<>();

    @Override
    public int getLayoutId() {

        return R.layout.activity_walk_map;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The privacy flags are set before init, so they are in place when the map and RouteSearch
        // are created.
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);
        walkTitle.setTitleText("运动轨迹").setOnBackListener((v) -> finish());
        points.add(new LatLonPoint(37.830902, 112.552610));
        points.add(new LatLonPoint(37.807489, 112.569282));
        points.add(new LatLonPoint(37.791893, 112.610071));
        points.add(new LatLonPoint(37.841850, 112.523445));
        points.add(new LatLonPoint(37.824750, 112.516833));
        points.add(new LatLonPoint(37.797838, 112.567139));
        // init runs first because the markers need aMap and the searches need routeSearch.
        init();
        addStartEndMarkers();
        searchWalkRoutes(routeTypeWalk, 0);
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        bindMapListeners();
        try {
            routeSearch = new RouteSearch(this);
            // Results come back to this activity through onWalkRouteSearched.
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void bindMapListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    private void addStartEndMarkers() {
        aMap.addMarker(new MarkerOptions().position(MapGeoUtils.toLatLng(points.get(0))).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions().position(MapGeoUtils.toLatLng(points.get(points.size() - 1))).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // Called on every result, so the spinner hides when the first segment returns, not the
        // last.
        dismissProgress();
        // 1000 is the search library's success code; any other code is shown in the warning toast.
        if (errorCode == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    // Only the first path of each result is kept.
                    final WalkPath walkPath = walkRouteResult.getPaths().get(0);
                    if (walkPath == null) {
                        return;
                    }
                    // The searches are asynchronous, so each path is inserted by its segment's
                    // waypoint index to keep waypoint order.
                    int segment = points.indexOf(walkRouteResult.getWalkQuery().getFromAndTo().getFrom());
                    int pos = 0;
                    // Insertion step: with segments [0,3] stored and 2 arriving, pos stops at 1,
                    // giving [0,2,3]. walkPaths is inserted at the same pos, so the two lists stay
                    // parallel.
                    while (pos < walkPathSegments.size() && walkPathSegments.get(pos) < segment) {
                        pos++;
                    }
                    walkPathSegments.add(pos, segment);
                    walkPaths.add(pos, walkPath);
                    // Each segment is drawn as soon as it arrives, in arrival order; the sorted
                    // lists only affect animateRoute.
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            walkRouteResult.getStartPos(),
                            walkRouteResult.getTargetPos());
                    walkRouteOverlay.prepare();
                    walkRouteOverlay.buildRoute();
                    walkRouteOverlay.drawRoute();
                } else {
                    ToastUtils2.showResMessage(R.string.no_result);
                }

            } else {
                ToastUtils2.showResMessage(R.string.no_result);
            }
        } else {
            ToastUtils2.showWarning("搜索失败：" + errorCode);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }
    public void searchWalkRoutes(int routeType, int mode) {
        // Only the first and last waypoints are checked; a missing end point gives a warning but
        // the search still goes on.
        if (points.get(0) == null) {
            ToastUtils2.showWarning("定位中，稍后再试...");
            return;
        }
        if (points.get(points.size() - 1) == null) {
            ToastUtils2.showWarning("终点未设置");
        }
        showProgress();
        RouteSearch.FromAndTo fromAndTo;
        // 依次对相邻两点发起步行路线搜索
        for (int i = 0; i < points.size(); ) {
            if (i == points.size() - 1) {
                return;
            }
            // points.get(i) is evaluated before ++i, so the pair is waypoints i and i+1.
            fromAndTo = new RouteSearch.FromAndTo(points.get(i), points.get(++i));
            if (routeType == routeTypeWalk) {
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
                // Asynchronous, so results can arrive in any order; onWalkRouteSearched restores
                // the order.
                routeSearch.calculateWalkRouteAsyn(query);
            }
        }
    }

    private MovingPointOverlay movingOverlay; // 路线上的移动
    /**
     * walkPathSegments.get(k) is the index of the starting waypoint of walkPaths.get(k).
     */
    private List<WalkPath> walkPaths = new ArrayList<>();
    private List<Integer> walkPathSegments = new ArrayList<>();

    public void animateRoute(Context context) {
        // This local list hides the waypoint field; it collects every polyline vertex of every
        // step of every stored path, in segment order.
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < walkPaths.size(); i++) {
            final WalkPath walkPath = walkPaths.get(i);
            List<WalkStep> stepList = walkPath.getSteps();
            for (int s = 0; s < stepList.size(); ++s) {
                WalkStep step = stepList.get(s);
                List<LatLonPoint> list = step.getPolyline();
                for (int j = 0; j < list.size(); ++j) {
                    double latitude = list.get(j).getLatitude();
                    double longitude = list.get(j).getLongitude();
                    points.add(new LatLng(latitude, longitude));
                }
            }
        }
        // 设置所有maker显示在View中
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Bounds use the first point and the last one. This needs at least one point,
        // otherwise the index is out of range.
        builder.include(points.get(0));
        builder.include(points.get(points.size() - 1));
        // Fits the camera to the bounds of the first and last vertices only, with 50 pixels of
        // padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));  //第二个参数为四周留空宽度

        //轨迹移动动画
        if (movingOverlay == null) {
            final Marker movingMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_people)).anchor(0.5f, 0.5f));
            movingOverlay = new MovingPointOverlay(aMap, movingMarker);
        }
        //初始化一个轨迹的位置
        LatLng endPosition = points.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, endPosition);
        points.set(pair.first, endPosition);
        points.subList(pair.first, points.size());
        // The overlay moves the marker along the full flattened list.
        movingOverlay.setPoints(points);
        movingOverlay.startSmoothMove();
   }
}
