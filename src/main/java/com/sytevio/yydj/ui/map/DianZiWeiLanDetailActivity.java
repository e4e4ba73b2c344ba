/*
 * Shows a map with two positions from the launching Intent: model2's coordinates on watchMarker,
 * and model1's center on weilanMarker with a circle of radius scope around it, then frames the
 * camera on them. initView reads the extras and must call initMap before the marker and overlay
 * helpers, because they all use aMap and the markers made from it. initMap also starts a one-shot
 * device location request; onLocationChanged moves the camera to that fix, stores it in
 * UserManager and shuts the client down. Tapping a marker toggles its info window, and tapping
 * that window opens MapNavigator's chooser for the marker's position.
 */
package com.sytevio.yydj.ui.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.map.MapNavigator;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.MapCircleModel;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

import location.UserManager;

public class DianZiWeiLanDetailActivity extends BaseMapActivity implements AMapLocationListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {

    @BindView(R.id.weilan_map)
    MapView mapView;
    @BindView(R.id.title)
    NormalTitleBar title;

    /**
     * Circle center (string lat/lon) and radius scope from the "model1" extra; when null, no
     * circle is drawn, weilanMarker is not moved and the delayed framing is not scheduled.
     */
    private MapCircleModel model1;
    /**
     * Position from the "model2" extra shown by watchMarker; when null, watchMarker is not moved
     * and no point is added for it.
     */
    private MapCircleModel model2;
    private String userId;

    private Marker watchMarker;
    private Marker weilanMarker;
    /**
     * Points the camera frames: model2's position first, then model1's center. The list only
     * grows, so calling drawMapOverlays twice would add duplicates.
     */
    private List<LatLng> points = new ArrayList<>();

    /**
     * The single circle overlay; drawCircle removes it before adding a new one.
     */
    private Circle circle;

    /**
     * Runs after addWatchMarker and addWeilanMarker, since the update helpers call setPosition on
     * those markers. Coordinates arrive as strings and go through Double.parseDouble, which throws
     * on null or non-numeric text.
     */
    private void drawMapOverlays(String userId) {
        //手表的当前位置参数
        if (model2 != null) {
            String lat = model2.getLat();
            String lon = model2.getLon();
            points.add(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
            updateWatchMarker(Double.parseDouble(lat), Double.parseDouble(lon));
        }

        //电子围栏的中心坐标参数
        if (model1 != null) {
            String centerLat = model1.getLat();
            String centerLon = model1.getLon();
            // scope is unboxed to int when passed to drawCircle, so a null scope throws
            // NullPointerException there.
            Integer scope = model1.getScope();

            points.add(new LatLng(Double.parseDouble(centerLat), Double.parseDouble(centerLon)));
            updateWeilanMarker(Double.parseDouble(centerLat), Double.parseDouble(centerLon));
            drawCircle(Double.parseDouble(centerLat), Double.parseDouble(centerLon), scope);
            // Runs the framing 1000 ms later on a Handler bound to the current thread's looper,
            // after initMap's zoomTo(15) camera move has already been issued.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    zoomToPointsAround(new LatLng(Double.parseDouble(centerLat), Double.parseDouble(centerLon)));
                }
            }, 1000);

        }

    }

    private void setMapListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    private void moveCameraTo(double latitude, double longitude) {
        // Animates to the point at zoom 15 with zero tilt and zero bearing over 300 ms; the
        // callback is null, so nothing runs when the animation ends.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 15, 0, 0));
        aMap.animateCamera(cameraUpdate, 300, null);
    }

    private void moveCameraToLocation(AMapLocation latLng) {
        // Same camera move as moveCameraTo, using the fix's coordinates; onLocationChanged calls
        // it on a successful fix.
        CameraUpdate mUpdateNormal = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latLng.getLatitude(), latLng.getLongitude()), 15, 0, 0));
        aMap.animateCamera(mUpdateNormal, 300, null);
    }


    private void updateWatchMarker(double latitude, double longitude) {
        aMap.getMapScreenMarkers();
        LatLng new_position = new LatLng(latitude, longitude);
        // Moves the marker added by addWatchMarker instead of adding another, so the map keeps one
        // watch marker.
        watchMarker.setPosition(new_position);
    }

    private void updateWeilanMarker(double latitude, double longitude) {
        aMap.getMapScreenMarkers();
        LatLng new_position = new LatLng(latitude, longitude);
        // Moves the marker made by addWeilanMarker to the circle center.
        weilanMarker.setPosition(new_position);
    }

    /**
     * 缩放至指定的LatLng附近
     */
    private LatLngBounds buildMirroredBounds(LatLng ll, List<LatLng> points) {
        // Includes each point and its reflection through ll, so ll ends up at the center of the
        // bounds. Example: ll (30, 120) and point (30.01, 120.02) give mirror (29.99, 119.98), so
        // the bounds span 29.99 to 30.01 by 119.98 to 120.02, centered on ll. A null ll adds
        // nothing to the builder.
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        if (ll != null) {
            for (int i = 0; i < points.size(); i++) {
                LatLng startPoint = points.get(i);
                LatLng mirror = new LatLng(2 * ll.latitude - startPoint.latitude, 2 * ll.longitude - startPoint.longitude);
                bounds.include(startPoint);
                bounds.include(mirror);
            }
        }
        return bounds.build();
    }

    /**
     * 显示所有点
     */
    private LatLngBounds buildBounds(List<LatLng> points) {
        // Smallest box holding every point, not centered on anything; zoomToAllPoints calls it
        // only with a non-empty list.
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            LatLng startPoint = points.get(i);
            bounds.include(startPoint);
        }
        return bounds.build();
    }

    private void initMap() {
        // Reuses an existing map, so a repeated call keeps the same AMap object.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //设置地图类型
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //设置地图控件
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomPosition(1);
        uiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setTrafficEnabled(true);

        // 设置手势操作
        uiSettings.setScrollGesturesEnabled(true); // 设置地图是否可以手动滑动
        uiSettings.setZoomGesturesEnabled(true);  // 设置地图是否可以手势缩放大小
        uiSettings.setTiltGesturesEnabled(false);  // 设置地图是否可以倾斜
        uiSettings.setRotateGesturesEnabled(true);  // 设置地图是否可以旋转
        // 构造 MyLocationStyle()
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);// 设置定位蓝点的Style
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，单位为毫秒。
        // Alpha 0 makes the accuracy ring's border and fill fully transparent.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);
        // Overrides the true set above: the location layer ends disabled, and the one-shot
        // AMapLocationClient below supplies the position instead.
        aMap.setMyLocationEnabled(false);//是否显示当前位置
        //隐藏定位按钮和缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Initial zoom before any fix or overlay; the delayed framing and onLocationChanged later
        // replace this camera position.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationOption = new AMapLocationClientOption();
        // Results from this client arrive in this activity's onLocationChanged.
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(1000);//设置发送定位请求的时间间隔
        // One-shot mode: a single result reaches onLocationChanged, which then stops and destroys
        // the client.
        locationOption.setOnceLocation(true);// 设置只定位一次
        locationClient.setLocationOption(locationOption);//将定位参数赋给定位SDK
        locationClient.startLocation();//启动定位

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Obtained from mapView in initMap; the marker, circle and camera helpers all dereference it,
     * so initMap has to run first.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Created in initMap; released in onLocationChanged after the first result and, if still set,
     * in onDestroy.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;


    private void addWatchMarker() {
        // Added with no position; drawMapOverlays places it through updateWatchMarker. Title and
        // snippet fill the default info window that onMarkerClick toggles.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.title("手表").snippet("手表的位置");
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_watch_marker)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);//设置marker平贴地图效果
        watchMarker = aMap.addMarker(markerOption);
    }

    private void addWeilanMarker() {
        // Same setup as addWatchMarker with the same title but its own snippet and icon;
        // updateWeilanMarker places it at the circle center.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.title("手表").snippet("手表电子围栏的位置");
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_weilan_marker)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);//设置marker平贴地图效果
        weilanMarker = aMap.addMarker(markerOption);
    }

    public void zoomToAllPoints() {
        // Frames every point with 200 px padding; an empty list or a missing map leaves the camera
        // alone.
        if (null != points && points.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = buildBounds(points);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
        }
    }

    public void zoomToPointsAround(LatLng latLng) {
        // Like zoomToAllPoints, but the bounds are mirrored around latLng so it sits in the middle
        // of the view; the delayed runnable passes the circle center.
        if (null != points && points.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = buildMirroredBounds(latLng, points);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
        }
    }

    /**
     * Returning null from both adapter methods makes AMap draw its default info window from the
     * marker's title and snippet.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dianziweilan_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("电子围栏预警详情").setOnBackFinish(this);
        MapsInitializer.updatePrivacyShow(DianZiWeiLanDetailActivity.this, true, true);
        MapsInitializer.updatePrivacyAgree(DianZiWeiLanDetailActivity.this, true);

        if (getIntent() != null) {
            // Reads extras "userid", "model1" and "model2"; a missing model extra yields null,
            // which drawMapOverlays skips.
            userId = getIntent().getStringExtra("userid");
            model1 = (MapCircleModel) getIntent().getSerializableExtra("model1");
            model2 = (MapCircleModel) getIntent().getSerializableExtra("model2");
        }

        initMap();
        setMapListeners();
        addWatchMarker();
        addWeilanMarker();
        drawMapOverlays(userId);

    }

    @Override
    protected void onDestroy() {
        // Releases the client if it exists; onLocationChanged may already have stopped and
        // destroyed it.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        // Passes the tapped marker's coordinates as strings, latitude first, to MapNavigator's
        // chooser.
        LatLng position = marker.getPosition();
        MapNavigator.showMapChooser(this, String.valueOf(position.latitude), String.valueOf(position.longitude));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means a usable fix: the camera moves there and the position is stored in
        // UserManager. Any other code is only logged, and a null result does neither.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            moveCameraToLocation(aMapLocation);
            // Location's constructor takes longitude first, then latitude.
            Location location = new Location(aMapLocation.getLongitude(), aMapLocation.getLatitude());
            UserManager.getInstance().setLocation(location);
        } else if (aMapLocation != null) {
            LogUtils.logd("location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }

        // Stops and destroys the client after any result, so each screen handles one location
        // result.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the default info window built from the marker's title and snippet.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning true marks the click as handled, so the map's default marker-click handling
        // does not also run.
        return true;
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    /**
     * Keeps at most one circle by removing the previous one first. radius is in meters, as AMap's
     * CircleOptions expects; Color.argb(50, 1, 1, 1) gives a near-black stroke and fill at alpha
     * 50 of 255, about 20% opacity.
     */
    public void drawCircle(double lat, double lon, int radius) {
        LatLng latLng = new LatLng(lat, lon);
        if (null != circle)
            circle.remove();
        circle = aMap.addCircle(new CircleOptions().
                center(latLng).
                radius(radius).
                strokeColor(Color.argb(50, 1, 1, 1)).
                fillColor(Color.argb(50, 1, 1, 1)).
                strokeWidth(10));
    }
}
