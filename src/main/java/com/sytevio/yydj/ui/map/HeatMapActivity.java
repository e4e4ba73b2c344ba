/*
 * Shows a tracked member's location history on an AMap map and lets the user act on the watch
 * behind it. On start it registers for EventBus events and asks the server for today's track
 * points, the recording mode and the last known watch position. It also starts a one-shot phone
 * location fix. The fetched points sit in the shared points list, which the heat map, the
 * point-and-line view with playback, and the per-segment walking routes all draw from; the
 * title-bar menu switches among these by clearing the map and redrawing. A refresh request shows
 * an animated position marker until a request error or a DingWeiEvent puts the static marker back,
 * and dialogs change the query dates and the recording mode.
 */
package com.sytevio.yydj.ui.map;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DingWeiEvent;
import com.sytevio.yydj.bean.MapEventBean;
import com.sytevio.yydj.common_utils.AppSettingsHelper;
import com.sytevio.yydj.common_utils.ResourceUtils;
import com.sytevio.yydj.common_utils.map.MapNavigator;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.PointsHistoryModel;
import com.sytevio.yydj.http.model.WatchCurrentLocationModel;
import com.sytevio.yydj.ui.mall.ActivitySalesOutlets;
import com.sytevio.yydj.view.MyTextView;
import location.UserManager;
import com.jaydenxiao.common.commonutils.DateUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonwidget.DatePickerHelper;
import com.jaydenxiao.common.commonwidget.DialogBuilder;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * 热力图与历史轨迹地图
 */
public class HeatMapActivity extends BaseMapActivity implements AMapLocationListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    private static final int[] HEAT_COLORS = {
            Color.argb(0, 0, 255, 255),
            Color.argb(170, 0, 255, 0),
            Color.rgb(125, 191, 0),
            Color.rgb(185, 71, 0),
            Color.rgb(255, 0, 0)
    };

    /**
     * Map instance taken from mapView in initMap; most drawing methods use it without a null
     * check, so they rely on initMap having run first.
     */
    private AMap map;
    private UiSettings uiSettings;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Recording-mode data from loadLocationMode; it supplies the mode dialog's four labels and
     * stays null until that request succeeds, which keeps showModeDialog from opening.
     */
    private WatchCurrentLocationModel watchLocation;
    @BindView(R.id.gif)
    GifImageView gif;
    /**
     * The single watch-position marker; showPositionMarker removes it before adding a replacement,
     * so repeated calls don't stack markers.
     */
    private Marker positionMarker;
    @BindView(R.id.history_trace)
    AppCompatButton historyTrace;
    @BindView(R.id.iv_wangdian)
    ImageView iv_wangdian;
    private RouteSearch routeSearch;
    /**
     * Playback overlay, built anew by each startSmoothMove call; stopSmoothMove uses it and so
     * needs a start to have happened first.
     */
    private MovingPointOverlay movingOverlay;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.heat_map)
    MapView mapView;
    private String userId;
    private RadioGroup radioGroup;
    @BindView(R.id.start_stop_smooth)
    TextView startStopSmooth;
    @BindView(R.id.start_trace)
    AppCompatButton startTrace;
    /**
     * Most recent watch position, set by loadLastLocation and by successful DingWeiEvents; the
     * refresh button and tv1 redraw the marker from it, and it may be null.
     */
    private WatchCurrentLocationModel lastLocation;
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.title_right)
    MyTextView titleRight;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.wangdian)
    AppCompatButton wangdian;

    /**
     * 显示历史轨迹模式(0.点模式，1.热力图模式，2.路线模式)
     */
    private int mode = 1;


    /**
     * 搜索点
     */
    private List<LatLonPoint> points = new ArrayList<LatLonPoint>();
    /**
     * 是否平滑移动
     */
    private boolean smoothMoving = false;
    /**
     * 定位记录模式
     */
    private int locationMode = 2;


    /**
     * Query range as date strings; set to today on start and each time the query dialog opens,
     * then changed only by that dialog's pickers.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Device identifier from the intent's "imei" extra, sent with the refresh request and in the
     * last-location path.
     */
    private String imei = "";

    /**
     * Keeps the refresh button from starting overlapping requests; set when a refresh starts and
     * cleared on a request error or on any DingWeiEvent.
     */
    private boolean refreshing = false;

    /**
     * Navigation mode value that makes searchWalkRoutes issue walking queries; the menu passes
     * this constant.
     */
    private final int walkMode = 3;
    /**
     * Animation runnables posted by showHeatCircles, kept so onDestroy can remove any that haven't
     * run yet.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();

    /**
     * Collects the first path of each successful walking-route reply; nothing in this class clears
     * it, so entries accumulate across searches.
     */
    private List<WalkPath> walkPaths = new ArrayList<>();

    /**
     * Created on first use and reused by showSearchingDialog; the first walking-route callback
     * dismisses it.
     */
    private ProgressDialog progressDialog = null;// 搜索时进度条
    /**
     * Shared linear timing, so circle radius and fade change at a constant rate.
     */
    private final Interpolator interpolator = new LinearInterpolator();

    @Override
    public int getLayoutId() {
        return R.layout.activity_heat_amap;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Registered first so DingWeiEvents can reach onLocationEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Privacy consent is declared to the map SDK here, ahead of initMap creating the map and
        // the location client.
        MapsInitializer.updatePrivacyShow( this,true,true );
        MapsInitializer.updatePrivacyAgree( this,true );
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userid");
            imei = getIntent().getStringExtra("imei");
        }
        // The title is the fourth entry of the feature-name array, so that array needs at least
        // four items.
        String[] funs = getResources().getStringArray(R.array.health_fun_arr);
        title.setTitleText(funs[3]).setOnBackFinish(this);
        titleRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                PopupMenu popupMenu = new PopupMenu(HeatMapActivity.this, v);
                popupMenu.getMenu().add(0, 0, 0, "切换为点模式");
                popupMenu.getMenu().add(0, 1, 1, "切换为热力图模式");
                popupMenu.getMenu().add(0, 2, 2, "切换导航模式");

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Menu item ids 0, 1 and 2 double as the display mode values: point, heat
                        // map and route.
                        final int modeTem = item.getItemId();
                        // Choosing the mode already shown, or any mode before points have loaded,
                        // changes nothing.
                        if (mode == modeTem) {
                            return true;
                        }
                        if (points.size() == 0) {
                            return true;
                        }
                        mode = modeTem;
                        // Every branch clears the map before drawing, which removes the previous
                        // mode's overlays and also the position marker.
                        switch (mode) {
                            case 0:
                                if (map != null) {
                                    map.clear();
                                }
                                // Only point mode shows the playback button, because playback
                                // follows the same points as the polyline drawn here.
                                startStopSmooth.setVisibility(View.VISIBLE);
                                addStartEndMarkers();
                                drawPolyline();
                                break;
                            case 1:
                                if (map != null) {
                                    map.clear();
                                }
                                startStopSmooth.setVisibility(View.GONE);
                                showHeatmap();
                                break;
                            case 2: {
                                    if (map != null) {
                                        map.clear();
                                    }
                                    startStopSmooth.setVisibility(View.GONE);
                                    // Route search is set up again on each switch into this mode,
                                    // which also rebinds the map listeners to this activity's
                                    // handlers.
                                    initRouteSearch();
                                    addStartEndMarkers();
                                    // Issues one walking query per pair of neighbouring points;
                                    // each reply is drawn in onWalkRouteSearched.
                                    searchWalkRoutes(walkMode, 0);
                                }
                                break;

                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        // The first load covers today only, with the same date as start and end.
        String today = DateUtils.formatDate(System.currentTimeMillis());
        //今日
        startDate = today;
        endDate = today;
        fetchMotionCurve(userId, today, today);
        loadLocationMode(userId);
        // 初始化地图
        initMap();
        // fetchMotionCurve and loadLastLocation draw on map in their callbacks; initMap assigns
        // map within this same call.
        loadLastLocation();
    }


    /**
     * Handles the outcome of a refresh: any event ends the refreshing state. A successful event
     * with a model replaces lastLocation, fills the address rows and puts back the static marker;
     * a successful event without a model shows placeholders; a failure shows its message after one
     * second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(DingWeiEvent event) {
        refreshing = false;
        if (event.isSuccess()) {
            if (event.getModel() != null) {
                lastLocation = event.getModel();
                tv2.setText(event.getModel().getProvince() + event.getModel().getCity() + event.getModel().getDistrict());
                tv1.setText(event.getModel().getAddress());
                tv_name.setText(event.getModel().getTimeFormat());
                showPositionMarker(1, event.getModel());
            } else {
                tv2.setText("暂无定位信息");
                tv1.setText("暂无定位信息");
                tv_name.setText("");
            }

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils2.show(event.getErrMsg());
                }
            }, 1000);
        }
    }

    /**
     * Replaces the watch marker at loc's coordinates and centres the camera there at zoom 15.
     * Style 2 builds an animated icon from 208 drawable frames, style 1 uses only the first frame,
     * and any other value adds no icons. A null loc shows a toast and removes the old marker. Lat
     * and lon are parsed with Double.parseDouble, so they must be numeric strings.
     */
    private void showPositionMarker(int i, WatchCurrentLocationModel loc) {
        if (loc != null) {
            LatLng latLng = new LatLng(Double.parseDouble(loc.getLat()), Double.parseDouble(loc.getLon()));

            //添加定位覆盖物
            if (positionMarker != null) {
                positionMarker.remove();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            ArrayList<BitmapDescriptor> xuLie = new ArrayList<>();
            if (i == 2) {
                for (int j = 0; j < 208; j++) {
                    String append = "";
                    // Frame names are zero-padded to three digits: j=7 gives positioning007, j=42
                    // gives positioning042, j=150 gives positioning150.
                    if (j < 10) {
                        append = "00";
                    } else if (j < 100) {
                        append = "0";
                    }
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ResourceUtils.getResourceId(this, "positioning" + append + j, "drawable"));
                    xuLie.add(BitmapDescriptorFactory.fromBitmap(bitmap));
                }
            } else if (i == 1) {
                xuLie.add(
                        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.positioning001)));
            }

            markerOptions.icons(xuLie);
            markerOptions.period(1);
            markerOptions.position(latLng);
            // Anchoring at 0.5, 0.5 centres the icon on the coordinate rather than placing its
            // bottom edge there.
            markerOptions.anchor(0.5f, 0.5f);
            positionMarker = map.addMarker(markerOptions);
            moveCameraTo(latLng);
        } else {
            ToastUtils2.show("未获取到手表定位");
            if (positionMarker != null) {
                positionMarker.remove();
            }
        }
    }

    @OnClick({R.id.history_trace, R.id.iv_wangdian, R.id.wangdian, R.id.ll_refresh, R.id.start_stop_smooth, R.id.tv1, R.id.start_trace, R.id.tv2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh:
                // A tap while a refresh is in progress is ignored.
                if (refreshing) {
                    return;
                }
                refreshing = true;
                // Shows the animated marker at the last known spot while the device is asked for a
                // new fix.
                showPositionMarker(2, lastLocation);
                // Posts the device and member ids. On success a LocationPoller is created with the
                // ids and this activity, and refreshing stays set until a DingWeiEvent arrives; on
                // error the static marker returns at once.
                EasyHttp.post("/autha/v3/main/getLocation")
                        .upJson("imei", imei, "memberId", userId)
                        .execute(new SimpleCallBack<Void>() {
                            @Override
                            public void onError(ApiException e) {
                                showShortToast(e.getMessage());
                                refreshing = false;
                                showPositionMarker(1, lastLocation);
                                e.getCode();
                            }

                            @Override
                            public void onSuccess(Void aVoid) {
                                new LocationPoller(imei,userId,HeatMapActivity.this);
                            }
                        });
                break;
            case R.id.tv1://取最后一次定位
                // Re-centres on the last known position with the static icon, without any request.
                showPositionMarker(1, lastLocation);
                break;
            case R.id.start_trace://选择记录模式
                // Opens with the recording mode last loaded or chosen; the dialog refuses to open
                // while watchLocation is null.
                showModeDialog(locationMode, watchLocation);
                break;

            case R.id.history_trace:
                showQueryDialog();
                break;
            case R.id.iv_wangdian:
            case R.id.wangdian:
                openSalesOutlets();
                break;
            case R.id.start_stop_smooth://开始停止平滑移动
                if (points.size() == 0) {
                    showShortToast("暂无路线");
                    return;
                }
                // Playback always starts from the full points list. Pausing resets the moving
                // marker to the first point instead of keeping its place.
                ArrayList<LatLng> latLngs = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    latLngs.add(MapGeoUtils.toLatLng(points.get(i)));
                }
                if (!smoothMoving) {
                    startSmoothMove(latLngs);
                    startStopSmooth.setText("暂停轨迹");
                } else {
                    stopSmoothMove();
                    startStopSmooth.setText("播放轨迹");
                }
                break;

        }

    }

    /**
     * Opens the sales-outlet screen only when both coarse and fine location are granted. A denial,
     * or a case where the system wants a rationale, sends the user to the app settings instead of
     * asking again.
     */
    private void openSalesOutlets() {
        String[] permissionString = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        if (!permissionsUtil.hasPermissions(this, permissionString)) {
            //无权限
            permissionsUtil.requestPermissions(permissionString, new PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions) {
                    AppSettingsHelper.openAppSettings(HeatMapActivity.this);
                }

                @Override
                public void onGranted() {

                    startActivity(ActivitySalesOutlets.class);
                }

                @Override
                public void onShouldShowRationale(List<String> permissions) {
                    AppSettingsHelper.openAppSettings(HeatMapActivity.this);
                }
            });
        } else {
            //有权限
            startActivity(ActivitySalesOutlets.class);
        }
    }

    /**
     * Requests the member's track points for the date range; on success it replaces the points
     * list and draws a heat map, whatever mode is selected. Errors are ignored, so the previous
     * points and drawing stay in place.
     */
    private void fetchMotionCurve(String id, final String startTime, final String endTime) {

        GetRequest request = EasyHttp.get("/autha/devices/motionCurve")
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("targetMemberId", id);
        request.execute(new SimpleCallBack<List<PointsHistoryModel>>() {

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(List<PointsHistoryModel> pointsHistoryModels) {
                LogUtils.log("查询到-->" + pointsHistoryModels.size() + "个点");
                // The map is cleared only when earlier points exist, so a first load doesn't clear
                // a position marker already drawn.
                if (map != null && !points.isEmpty()) {
                    map.clear();
                }
                points.clear();
                // Each point's lat and lon strings are parsed as doubles; a non-numeric value
                // throws and leaves points only partly filled.
                for (PointsHistoryModel pointsHistoryModel : pointsHistoryModels) {
                    String latString = pointsHistoryModel.getLat();
                    String lonSting = pointsHistoryModel.getLon();
                    points.add(new LatLonPoint(Double.parseDouble(latString), Double.parseDouble(lonSting)));
                }
                // An empty result leaves the map cleared, and showHeatmap returns without drawing.
                showHeatmap();
            }
        });

    }

    private void dismissSearchDialog() {
        // Does nothing if no search dialog has been created yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 以扩散动画圆显示各点
     */
    private void showHeatCircles(List<LatLonPoint> points) {
        // Adds three overlapping circles per point whose animations start 0, 800 and 1600 ms
        // apart, so the rings pulse in staggered waves. Each circle starts fully transparent until
        // animateCircle sets its fill.
        for (int i = 0; i < points.size(); i++) {
            LatLonPoint point = points.get(i);
            double latitude = point.getLatitude();
            // Example: a point at latitude 30 and longitude 120 gives 120 / 30 * 20 + 100 = 180 as
            // the radius.
            float radius = (float) ((point.getLongitude() / latitude) * 20) + 100;
            final LatLng target = MapGeoUtils.toLatLng(point);
            Circle circle = map.addCircle(new CircleOptions().center(target).radius(radius)
                    .fillColor(Color.argb(0, 255, 186, 65))
                    .strokeColor(Color.argb(0, 255, 186, 65)).strokeWidth(10));

            Circle circle1 = map.addCircle(new CircleOptions().center(target).radius(radius)
                    .fillColor(Color.argb(0, 255, 186, 65))
                    .strokeColor(Color.argb(0, 255, 186, 65)).strokeWidth(10));
            Circle circle2 = map.addCircle(new CircleOptions().center(target).radius(radius)
                    .fillColor(Color.argb(0, 255, 186, 65))
                    .strokeColor(Color.argb(0, 255, 186, 65)).strokeWidth(10));

            circle.setCenter(target);
            circle.setRadius(radius);
            circle1.setCenter(target);
            circle1.setRadius(radius);
            circle2.setCenter(target);
            circle2.setRadius(radius);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    animateCircle(circle);
                }
            };
            Runnable runnable2 = new Runnable() {
                @Override
                public void run() {
                    animateCircle(circle1);
                }
            };
            Runnable runnable3 = new Runnable() {
                @Override
                public void run() {
                    animateCircle(circle2);
                }
            };
            // Each runnable is recorded before posting so onDestroy can take it off the queue.
            pendingTasks.add(runnable);
            pendingTasks.add(runnable2);
            pendingTasks.add(runnable3);

            ThreadUtils.post(1, runnable);
            ThreadUtils.postDelayed(1, runnable2, 800);
            ThreadUtils.postDelayed(1, runnable3, 1600);


        }
    }

    /**
     * Runs two animators together, 5000 ms per cycle: the radius grows from 0 to the circle's
     * radius, and the fill alpha drops from 160 to 0, so each ring expands while it fades. Both
     * repeat 1000 times from the start, and each update invalidates mapView to redraw.
     */
    private void animateCircle(final Circle circle) {
        // The target radius is read once here, so the radius the animation writes during a cycle
        // doesn't change the size of later cycles.
        ValueAnimator radiusAnimator = ValueAnimator.ofInt(0, (int) circle.getRadius());
        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                circle.setRadius(animatedValue);
                if (mapView != null) {
                    mapView.invalidate();
                }
            }
        });
        radiusAnimator.setRepeatCount(1000);
        radiusAnimator.setRepeatMode(ValueAnimator.RESTART);

        ValueAnimator alphaAnimator = ValueAnimator.ofInt(160, 0);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                circle.setFillColor(Color.argb(animatedValue, 255, 186, 65));
                if (mapView != null) {
                    mapView.invalidate();
                }
            }
        });
        alphaAnimator.setRepeatCount(1000);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        AnimatorSet set = new AnimatorSet();
        set.play(radiusAnimator).with(alphaAnimator);
        set.setDuration(5000);
        set.setInterpolator(interpolator);
        set.start();
    }

    /**
     * Builds a heat-map tile layer from every point and then adds the end marker, with the work
     * posted through ThreadUtils. An empty list draws nothing, which showEndMarker depends on
     * because it reads the last element.
     */
    private void showHeatmap() {
        ThreadUtils.post(1, new Runnable() {
            @Override
            public void run() {
                if (points.size() == 0) {
                    return;//无数据不进行生成
                }

                HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
                ArrayList<LatLng> latLngs = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    latLngs.add(MapGeoUtils.toLatLng(points.get(i)));
                }
                // Only the data is set, so the builder's own radius and gradient apply.
                builder.data(latLngs);
                HeatmapTileProvider heatmapTileProvider = builder.build();
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                tileOverlayOptions.tileProvider(heatmapTileProvider);
                map.addTileOverlay(tileOverlayOptions);
                showEndMarker(points);
            }
        });

    }


    /**
     * 显示终点图标
     */
    private void showEndMarker(List<LatLonPoint> list) {
        // Wraps each point in a MapEventBean and flags only the last with image 1, but only the
        // last bean places the end marker. That marker's info window uses MapHintAdapter and is
        // opened at once.
        List<MapEventBean> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MapEventBean mapEventBean = new MapEventBean();
            mapEventBean.setLatitude(MapGeoUtils.toLatLng(list.get(i)).latitude);
            mapEventBean.setLongitude(MapGeoUtils.toLatLng(list.get(i)).longitude);
            if (i == list.size() - 1) {
                mapEventBean.setImage(1);
            } else {
                mapEventBean.setImage(0);
            }
            list2.add(mapEventBean);
        }
        MarkerOptions investigationMarkerOptions = new MarkerOptions();
        // The list must not be empty, because its last element is read directly.
        investigationMarkerOptions.position(new LatLng(list2.get(list2.size() - 1).getLatitude(), list2.get(list2.size() - 1).getLongitude()));

        investigationMarkerOptions.title(list2.get(list2.size() - 1).getContent());

        investigationMarkerOptions.snippet(list2.get(list2.size() - 1).getContent());
        investigationMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_end));
        Marker investigationMarker = map.addMarker(investigationMarkerOptions);
        MapHintAdapter investigationAdapter = new MapHintAdapter(this);
        // This adapter and the two listeners below replace the map-wide handlers set by
        // bindMapListeners; switching to route mode sets those back.
        map.setInfoWindowAdapter(investigationAdapter);
        // 显示infoWindow
        investigationMarker.showInfoWindow();

        //点击marker后禁用其点击
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Disables the tapped marker and returns true, which consumes the click.
                marker.setClickable(false);

                return true;
            }
        });

        map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The tapped marker's coordinates go to the navigation app chooser as strings.
                LatLng destination = marker.getPosition();
                MapNavigator.showMapChooser(HeatMapActivity.this,
                        String.valueOf(destination.latitude),
                        String.valueOf(destination.longitude)
                );
            }
        });
    }


    /**
     * Configures map controls and gestures and sets zoom 15. It also starts a one-shot
     * high-accuracy phone location whose result arrives in onLocationChanged. The built-in
     * location layer stays disabled.
     */
    private void initMap() {
        if (map == null) {
            map = mapView.getMap();
        }
        map.setMapType(AMap.MAP_TYPE_NORMAL);
        uiSettings = map.getUiSettings();
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER);
        uiSettings.setMyLocationButtonEnabled(false);//不显示默认的定位按钮
        uiSettings.setZoomControlsEnabled(true);
        map.setMyLocationEnabled(false);//不触发定位
        map.setTrafficEnabled(false);// 关闭实时交通图层

        //手势相关设置
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(true);
        // 定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);//连续定位、不需要移动地图中心点

        myLocationStyle.interval(2000);
        //设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        map.setMyLocationStyle(myLocationStyle);

        //定位服务
        map.getUiSettings().setMyLocationButtonEnabled(false);//默认定位按钮是否显示，非必需设置。
        map.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        //设置缩放级别
        map.moveCamera(CameraUpdateFactory.zoomTo(15));

        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
        // 设置只定位一次
        locationOption.setOnceLocation(true);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        // The same style object is switched to type 1 and applied again after locating starts.
        map.setMyLocationStyle(myLocationStyle.myLocationType(1));//显示定位样式
    }

    /**
     * AMapLocationListener 接口的实现，用于接收异步返回的定位结果，参数是AMapLocation类型。
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A successful fix centres the camera and saves the phone's position through UserManager,
        // with longitude passed first to the Location constructor; errors are only logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {//定位成功
                moveCameraTo(aMapLocation);// 移动地图焦点
                Location useMapLocation = new Location(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                UserManager.getInstance().saveLocation(useMapLocation);
            } else {
                String errText = "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo();
                LogUtils.log(errText);
            }
        }
        // The client is stopped and destroyed after the first callback, success or not, matching
        // the once-only option set in initMap; onDestroy also releases it.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    /**
     * 步行路线查询回调
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
        // Any reply closes the search dialog, so with several segment queries the first reply
        // hides it while others are still pending.
        dismissSearchDialog();
        if (rCode == 1000) {//搜索成功
            // Each successful reply draws its own overlay from its first path, so the full route
            // appears as one overlay per segment.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    WalkPath walkPath = result.getPaths().get(0);
                    if (walkPath == null) {
                        return;
                    }
                    walkPaths.add(walkPath);

                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, map, walkPath,
                            result.getStartPos(),
                            result.getTargetPos());
                    walkRouteOverlay.initOverlay();
                    walkRouteOverlay.buildRoute();
                    walkRouteOverlay.showOverlay();
                } else if (result.getPaths() == null) {
                    ToastUtils2.showResId(R.string.no_result);
                }

            } else {
                ToastUtils2.showResId(R.string.no_result);
            }
        } else {
            // A reply code other than 1000 is shown as the bare number.
            ToastUtils2.show(String.valueOf(rCode));
        }
    }

    /**
     * Creates a new RouteSearch on each call and sends its results to this activity;
     * bindMapListeners swaps in this activity's click and info-window handlers.
     */
    private void initRouteSearch() {
        if (map == null) {
            map = mapView.getMap();
        }
        bindMapListeners();
        try {
            // 声明 routeSearch 对象
            routeSearch = new RouteSearch(this);
            // 注册 routeSearch 搜索完后的结果回调
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


    /**
     * 展示当前路线图
     */
    public void searchWalkRoutes(int navigationMode, final int btnId) {
        // points.get(0) throws on an empty list, so callers must make sure points has entries; the
        // mode menu checks this before calling.
        if (points.get(0) == null) {
            ToastUtils2.showWarning("定位中，稍后再试...");
            return;
        }
        if (points.get(points.size() - 1) == null) {
            ToastUtils2.showWarning("终点未设置");
        }
        showSearchingDialog();


        // Each neighbouring pair becomes one query, and the loop returns on reaching the last
        // point: with 4 points, queries go out for 0→1, 1→2 and 2→3. Queries are issued only when
        // navigationMode equals walkMode.
        for (int i = 0; i < points.size(); i++) {
            LatLonPoint point = points.get(i);
            if (i == points.size() - 1) {
                return;
            }
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(point, points.get(i + 1));

            if (navigationMode == walkMode) {
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
                routeSearch.calculateWalkRouteAsyn(query);

            }
        }

    }

    @Override

    protected void onDestroy() {
        // The one-shot location client is released here too, in case the screen closes before
        // its fix arrives.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
        // Circle animations still waiting are removed so they can't run against the map after the
        // screen is gone.
        for (Runnable pendingTask : pendingTasks) {
            ThreadUtils.remove(1, pendingTask);
        }
        pendingTasks.clear();
        // Unregisters the subscriber registered in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only walking routes are requested, so the bus, drive and ride callbacks are empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    /**
     * These handlers are installed by bindMapListeners in route mode; they return null views and
     * false and add no custom behaviour.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {


    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    //自定义的InfoWindow类
    public class MapHintAdapter implements AMap.InfoWindowAdapter {

        /**
         * Inflated on the first getInfoWindow call and reused for later markers.
         */
        View infoView = null;
        Context context;

        public MapHintAdapter(Context hostContext) {
            context = hostContext;
        }

        /**
         * Hook called with each produced view; it is empty, so the text set in getInfoWindow is
         * all the window shows.
         */
        public void fillContent(Marker marker, View view) {
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Unlike getInfoWindow, this inflates a new view on every call.
            View view = LayoutInflater.from(context).inflate(R.layout.map_hint, null);
            fillContent(marker, view);
            return view;
        }

        private TextView titleView;

        @Override
        public View getInfoWindow(Marker marker) {
            //infoView为空时加载布局文件，并获取title控件填充内容
            if (infoView == null) {
                infoView = LayoutInflater.from(context).inflate(R.layout.map_hint, null);
            }
            titleView = infoView.findViewById(R.id.tv_info_title);
            // The same two-line text is shown for any marker.
            titleView.setText("最后所在位置" + "\n" + "导航到这里");//标题为最后所在位置和导航到这里两行
            fillContent(marker, infoView);

            return infoView;
        }
    }


    // 绑定地图点击、Marker点击及InfoWindow事件
    private void bindMapListeners() {
        // All four handlers are this activity's own implementations and replace those set by
        // showEndMarker.
        map.setOnMapClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        map.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
    }


    /**
     * Both overloads animate over 300 ms to zoom 15 with no tilt or bearing; this one takes a
     * phone fix, the other a LatLng.
     */
    private void moveCameraTo(AMapLocation aMapLocation) {
        map.animateCamera(CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15, 0, 0)),
                300, null);
    }

    private void moveCameraTo(LatLng aMapLocation) {

        map.animateCamera(CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(aMapLocation, 15, 0, 0)),
                300, null);
    }


    /**
     * Places start and end icons at the first and last points. It needs at least one point, and
     * with only one point both icons share a spot.
     */
    private void addStartEndMarkers() {
        map.addMarker(new MarkerOptions()
                .position(MapGeoUtils.toLatLng(points.get(0)))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.start)));
        map.addMarker(new MarkerOptions()
                .position(MapGeoUtils.toLatLng(points.get(points.size() - 1)))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.end)));
    }


    /**
     * Lets the user pick a start and end date, each capped at the current time, and on 查询 reloads
     * the track for that range.
     */
    private void showQueryDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_select_date, null);
        TextView startDateTv = inflate.findViewById(R.id.start_date);
        TextView endDateTv = inflate.findViewById(R.id.end_date);
        String today = DateUtils.formatDate(System.currentTimeMillis());
        // The text views, startDate and endDate always open on today.
        startDateTv.setText(today);
        endDateTv.setText(today);
        startDate = today;
        endDate = today;
        // 不能大于今日
        long now = new Date().getTime();

        startDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen date into the text view, and the callback stores it
                // in the field the query button reads.
                DatePickerHelper.show(HeatMapActivity.this, startDateTv, "yyyy-MM-dd ", new DatePickerHelper.DateSelectCallback() {
                    @Override
                    public void onDateSelected(String date) {
                        startDate = date;

                    }
                }, false, 0, now);
            }
        });

        endDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerHelper.show(HeatMapActivity.this, endDateTv, "yyyy-MM-dd ", new DatePickerHelper.DateSelectCallback() {
                    @Override
                    public void onDateSelected(String date) {
                        endDate = date;

                    }
                }, false, 0, now);
            }
        });

        new DialogBuilder(this)
                .initDefaults()
                .setTitle("请选择时间")
                .setContentView(inflate)
                .setCancelButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("查询", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dates that parse to 0 skip the order check, and a start after the end is
                        // refused; equal dates pass and give a one-day query.
                        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                            showShortToast("请选择查询时间");
                            return;
                        }
                        long start = DateUtils.parseToMillis(startDate);
                        long end = DateUtils.parseToMillis(endDate);
                        if (start != 0 && end != 0) {
                            if (start > end) {
                                showShortToast("结束时间需要大于开始时间");
                                return;
                            }
                        }
                        // The query reuses fetchMotionCurve, which redraws the result as a heat
                        // map.
                        fetchMotionCurve(userId, startDate, endDate);

                    }
                }).show();

    }


    /**
     * 显示搜索进度条
     */
    private void showSearchingDialog() {
        // One dialog is created on first use, and its settings are applied again on every show.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }


    /**
     * Halts playback and moves the marker back to the first point; it needs movingOverlay, which
     * exists once startSmoothMove has run, and a non-empty points list.
     */
    public void stopSmoothMove() {
        smoothMoving = false;
        movingOverlay.stopMove();
        movingOverlay.resetIndex();
        movingOverlay.setPosition(MapGeoUtils.toLatLng(points.get(0)));
    }

    /**
     * 沿轨迹点平滑移动
     */
    public void startSmoothMove(ArrayList<LatLng> paths) {
        // The flag is set before the overlay is built, so the next button tap goes to the pause
        // branch.
        smoothMoving = true;
        // The overlay and its marker are created again on each call, because map.clear may have
        // removed the earlier marker. Any earlier overlay is destroyed first.
        if (movingOverlay != null) {
            movingOverlay.destroy();
        }
        //初始化移动图层
        Marker movingMarker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_people))
                .anchor(0.5f, 0.5f));
        // The overlay moves this new marker along paths once startSmoothMove is called on it.
        movingOverlay = new MovingPointOverlay(map, movingMarker);
        //设置路线轨迹点的经纬度
        movingOverlay.setPoints(paths);
        //平滑移动
        movingOverlay.startSmoothMove();

    }


    /**
     * 点模式显示地图
     */
    private void drawPolyline() {
        // Joins every point in order with a single near-black line of width 10.
        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            latLngs.add(MapGeoUtils.toLatLng(points.get(i)));
        }
        map.addPolyline((new PolylineOptions())
                .addAll(latLngs)
                .width(10)
                .color(Color.argb(255, 1, 1, 1)));
    }


    private void showModeDialog(int locationMode, WatchCurrentLocationModel watchCurrentLocationModel) {
        // The labels and the current mode come from watchLocation, so the dialog opens only after
        // loadLocationMode has succeeded.
        if (watchCurrentLocationModel == null) {
            showShortToast("获取失败");
            return;
        }
        // Radio buttons 1 to 4 stand for mode values 1, 2, 3 and -1; the one matching locationMode
        // starts checked.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_radios, null);
        radioGroup = inflate.findViewById(R.id.dialog_radio_group);
        RadioButton mrb_1 = inflate.findViewById(R.id.mrb_1);
        RadioButton mrb_2 = inflate.findViewById(R.id.mrb_2);
        RadioButton mrb_3 = inflate.findViewById(R.id.mrb_3);
        RadioButton mrb_4 = inflate.findViewById(R.id.mrb_4);
        mrb_1.setChecked(locationMode == 1);
        mrb_2.setChecked(locationMode == 2);
        mrb_3.setChecked(locationMode == 3);
        mrb_4.setChecked(locationMode == -1);
        mrb_1.setText(watchCurrentLocationModel.getText1());
        mrb_2.setText(watchCurrentLocationModel.getText2());
        mrb_3.setText(watchCurrentLocationModel.getText3());
        mrb_4.setText(watchCurrentLocationModel.getText4());

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = group.findViewById(checkedId);
            // isPressed filters out changes made by the setChecked calls above, so only a user's
            // tap updates the field. The field changes right away, before confirm or cancel is
            // pressed.
            if (radioButton.isPressed()) {
                if (checkedId == R.id.mrb_1) {
                    HeatMapActivity.this.locationMode = 1;
                } else if (checkedId == R.id.mrb_2) {
                    HeatMapActivity.this.locationMode = 2;
                } else if (checkedId == R.id.mrb_3) {
                    HeatMapActivity.this.locationMode = 3;
                } else if (checkedId == R.id.mrb_4) {
                    HeatMapActivity.this.locationMode = -1;
                }
            }
        });
        new DialogBuilder(this)
                .initDefaults()
                .setTitle("请确认记录模式")
                .setContentView(inflate)
                .setCancelButton(v -> {

                })
                .setConfirmButton(v -> {
                    // Confirm sends whatever value the field holds at that moment.
                    setLocationModeRemote(userId, HeatMapActivity.this.locationMode);
                })
                .show();
    }

    /**
     * Sends the mode as a PUT with the member id and mode in the path; the outcome is only
     * reported by a toast.
     */
    private void setLocationModeRemote(String id, int mode) {
        if (TextUtils.isEmpty(id)) {
            showShortToast("获取用户信息失败");
            return;
        }
        EasyHttp.put("/autha/devices/locationMode/" + id + "/" + mode)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("设置失败");
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        showShortToast("设置成功");
                    }
                });
    }

    /**
     * Loads the watch's recording mode and label texts. An empty id stops here with a toast, and
     * request errors are ignored, leaving watchLocation null.
     */
    private void loadLocationMode(String id) {
        if (TextUtils.isEmpty(id)) {
            showShortToast("获取用户信息失败");
            return;
        }
        EasyHttp.get("/autha/devices/locationMode/" + id)
                .execute(new SimpleCallBack<WatchCurrentLocationModel>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(WatchCurrentLocationModel watchCurrentLocationModel) {
                        if (null != watchCurrentLocationModel) {
                            watchLocation = watchCurrentLocationModel;
                            if (watchCurrentLocationModel.getMode() != null) {
                                // The mode arrives as a string and is parsed with
                                // Integer.parseInt, so a non-numeric value throws here.
                                locationMode = Integer.parseInt(watchCurrentLocationModel.getMode());
                            }
                        } else {
                            showShortToast("获取失败");
                        }

                    }
                });
    }

    /**
     * Fetches the watch's last stored position for the imei and member id and shows it as address
     * rows and a static marker; lastLocation is assigned even when the reply is null.
     */
    private void loadLastLocation() {
        EasyHttp.get("/autha/v3/memberDevice/lastLocation/" + imei + "/" + userId).execute(new SimpleCallBack<WatchCurrentLocationModel>() {

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(WatchCurrentLocationModel model) {
                lastLocation = model;
                if (model != null) {
                    tv2.setText(model.getProvince() + model.getCity() + model.getDistrict());
                    tv1.setText(model.getAddress());
                    tv_name.setText(model.getTimeFormat());

                    showPositionMarker(1, model);
                } else {
                    tv2.setText("暂无定位信息");
                    tv1.setText("暂无定位信息");
                    tv_name.setText("");
                }
            }
        });
    }
}
