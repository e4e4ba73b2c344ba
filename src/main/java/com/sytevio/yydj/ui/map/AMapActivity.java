/*
 * Activity for setting an electronic fence: a circle on an AMap map whose centre is the camera
 * target and whose radius in metres is typed into mapInput. initView sets the SDK privacy flags,
 * wires the views, and configures the map and a single-fix location client. loadNoticeSettings
 * then fetches the reminder switch state and any saved fence (centre, scope, cycle, device list);
 * when no address is saved, the phone's location fix centres the map instead. Every finished
 * camera move updates the shared location field, redraws the circle, animates the centre marker
 * and starts a reverse geocode that fills mapAddress. Picking a watch adds its marker and frames
 * it with the centre, and the save button posts address, centre, scope, cycle, switch state and
 * the selected device's imei.
 */
package com.sytevio.yydj.ui.map;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.http.model.MapCircleModel;
import com.sytevio.yydj.http.model.NoticeSetModel;
import com.sytevio.yydj.ui.popup.DeviceChoosePopup;
import com.sytevio.yydj.ui.popup.TimeTypePikerPopupView;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.EmptyUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import location.UserManager;

/**
 * 高德地图 定位 画圆  获取中心点
 */
public class AMapActivity extends BaseMapActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.amap_title)
    NormalTitleBar amapTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.map_input)
    EditText mapInput;
    @BindView(R.id.map_address)
    TextView mapAddress;
    @BindView(R.id.map_save)
    TextView mapSave;
    @BindView(R.id.t3_value)
    TextView t3Value;
    @BindView(R.id.fanwei_switchcompat)
    SwitchCompat fanweiSwitchcompat;
    @BindView(R.id.ll_choose_device)
    LinearLayout ll_choose_device;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    /**
     * Created by initLocationClient and set back to null after each fix in onLocationChanged and
     * in onDestroy, so callers test for null and rebuild it before startLocation.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Last camera target, set when each camera move finishes; it is the fence centre that
     * submitFence sends, and while it is null saving is refused and edits to the radius field draw
     * nothing.
     */
    private LatLng location;
    private AMap aMap;
    private Marker centerMarker;
    /**
     * Radius in metres as the raw text of mapInput, "200" by default; parsed to int whenever the
     * circle is redrawn and sent as text on save.
     */
    private String scope;
    /**
     * Cycle text chosen in the time popup or restored from the saved fence; it stays empty until
     * one of those sets it.
     */
    private String cycle = "";
    /**
     * Only one circle is kept: drawCircle removes this one before adding its replacement.
     */
    private Circle radiusCircle;
    private GeocodeSearch geocodeSearch;

    private static final int REQUEST_SEARCH_LOCATION = 100;
    private static final int REQUEST_HISTORY_LOCATION = 101;

    /**
     * Intent extra that picks the endpoint family: 0 uses the client noticeSet endpoints, any
     * other value the per-member tuiSong endpoints.
     */
    private int position;
    /**
     * Devices of the member, filled by the penDetail response; the device chooser and
     * showWatchLocation index into it.
     */
    private List<DeviceData> devices;
    /**
     * Rebuilt by showWatchLocation as the centre then the watch position, and read by zoomToFit.
     */
    private List<LatLng> points = new ArrayList<LatLng>();//该list用来储存需要显示到界面上的经纬度点的集合
    private String userId;
    private AnimatorSet animatorSet;
    private String imei = "";
    private DeviceData deviceData;
    private BasePopupView popupView;
    private static final int NOTICE_CODE = 9;//电子围栏对消息推送编码

    @Override
    public int getLayoutId() {
        return R.layout.activity_amap;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public void initView() {
        //隐私政策候才可以进行地图相关操作
        MapsInitializer.updatePrivacyShow(this, true, true);
        // Both privacy calls run before initMap, initLocationClient and reverseGeocode create SDK
        // objects, since those objects are only built after this point.
        MapsInitializer.updatePrivacyAgree(this, true);
        //设置标题
        amapTitle
                .setTitleText("电子围栏")
                .setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightImageResource(R.mipmap.map_tips)
                .setOnRightImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(AMapDetailActivity.class);
                    }
                });
        //设置默认范围
        initScopeInput();
        //初始化监听事件
        initListeners();
        //初始化地图
        initMap();
        initLocationClient();
        // position must be read before loadNoticeSettings runs, because that method branches on it
        // to choose its endpoints.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userid");
            position = getIntent().getIntExtra("position", 0);
            imei = getIntent().getStringExtra("imei");
            loadNoticeSettings(userId);
        }
        // Built after initListeners, which is harmless because popupView is only used when t3Value
        // is tapped.
        popupView = createTimePopup();
    }

    /**
     * Builds the cycle picker once; the listener maps the picked row to the cycle text, e.g. row 1
     * shows and stores "15", while a row outside 0 to 2 leaves both unchanged.
     */
    private BasePopupView createTimePopup() {
        BasePopupView basePopupView = new XPopup.Builder(this).dismissOnBackPressed(true).hasNavigationBar(false)
                .dismissOnTouchOutside(true).enableDrag(false).autoDismiss(true)
                .asCustom(new TimeTypePikerPopupView(this).setListener(new TimeTypePikerPopupView.TypeSelectListener() {
                    @Override
                    public void onSelect(String type, int position) {
                        switch (position) {
                            case 2:
                                t3Value.setText("60");
                                cycle = "60";
                                break;
                            case 1:
                                t3Value.setText("15");
                                cycle = "15";
                                break;
                            case 0:
                                t3Value.setText("1");
                                cycle = "1";
                                break;
                            default:
                                break;
                        }
                    }
                }));
        return basePopupView;
    }


    /**
     * Configures one high-accuracy fix with this activity as listener but does not start locating;
     * callers call startLocation themselves. The SDK constructor can throw, hence the try.
     */
    private void initLocationClient() {
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
        }
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //获取较为准确的定位信息
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位信息
        locationOption.setInterval(1000);
        // With once-location set, the 1000 ms interval does not produce repeated fixes, and
        // onLocationChanged tears the client down after the first result.
        locationOption.setOnceLocation(true);
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Seeds scope and the field with 200 before the watcher is attached, so this first setText
     * does not redraw. Later edits, including setText from the loaded fence, redraw at the current
     * centre once location is known; an emptied field keeps the old circle.
     */
    private void initScopeInput() {
        scope = "200";
        mapInput.setText(String.format(Locale.getDefault(), "%s", 200));
        mapInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                scope = s.toString();
                if (location != null) {
                    if (!TextUtils.isEmpty(scope))
                        drawCircle(location, Integer.parseInt(scope));
                }
            }
        });
    }

    private void initListeners() {
        t3Value.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popupView.show();
            }
        });
        //选择设备
        ll_choose_device.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Before penDetail has answered, or when it returns an empty list per EmptyUtils,
                // the chooser shows a message instead of opening.
                if (EmptyUtils.isEmptyList(devices)) {
                    showLongToast("暂无设备");
                    return;
                }
                BasePopupView basePopupView = new XPopup.Builder(AMapActivity.this)
                        .isTouchThrough(false)
                        .isDestroyOnDismiss(true)
                        .atView(iv_arrow)
                        .hasShadowBg(false)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new DeviceChoosePopup(AMapActivity.this, devices, new DeviceChoosePopup.ItemListener() {
                            @Override
                            public void onShow() {
                                iv_arrow.setImageResource(R.drawable.ic_arrow_up_black);
                            }

                            @Override
                            public void onDismiss() {
                                iv_arrow.setImageResource(R.drawable.ic_arrow_dwon_black);
                            }

                            @Override
                            public void onItemSelected(DeviceData deviceData, int position) {
                                tv_device_name.setText(deviceData.getDevName());
                                selectedDevice = deviceData;
                                showWatchLocation(position);
                            }
                        }));
                basePopupView.show();
            }
        });

        // The toggle handler has an empty body, so flipping the switch sends nothing by itself;
        // its checked state is read when a request is built.
        fanweiSwitchcompat.setOnCheckedChangeListener((compoundButton, position) -> onNoticeToggle(compoundButton, position));
    }

    /**
     * Centres the camera on the selected watch's last reported position. The value from getLat
     * goes first into moveCamera, whose first parameter becomes the LatLng latitude, and the
     * finished camera move then makes that point the fence centre.
     */
    private void locateCurrent(String userId) {//定位当前设备位置,在地图上展示
        if (selectedDevice != null) {
            if (selectedDevice.getReLocation() != null) {
                String lon = selectedDevice.getReLocation().getLat();
                String lat = selectedDevice.getReLocation().getLon();
                moveCamera(Double.parseDouble(lon), Double.parseDouble(lat));
            } else {
                showLongToast("未获取到手表定位");
            }
        } else {
            showLongToast("请选择手表");
        }
    }

    private static void onNoticeToggle(CompoundButton compoundButton, boolean position) {
    }

    /**
     * Writes the switch state as "1" or "0" to the endpoint family chosen by position: for 0 a
     * JSON body with noticeCoding "9", otherwise a path ending in userId and the status. Both
     * callbacks ignore the outcome.
     */
    private void saveNoticeSetting() {//保存设置
        if (position == 0) {
            EasyHttp.put("/autha/client/noticeSet").upJson("noticeCoding", "9",
                    "status", fanweiSwitchcompat.isChecked() ? "1" : "0")
                    .execute(new SimpleCallBack<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        } else {
            EasyHttp.put("/autha/v3/memberPen/tuiSongSet/" + userId + "/" + (fanweiSwitchcompat.isChecked() ? "1" : "0"))
                    .execute(new SimpleCallBack<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }

    }

    /**
     * Issues two requests whose responses may arrive in either order: the reminder state from one
     * of two endpoints picked by position, and the member's saved fence from penDetail.
     */
    private void loadNoticeSettings(String userId) {//获取设置
        if (position == 0) {
            EasyHttp.get("/autha/client/noticeSet").execute(new SimpleCallBack<NoticeSetModel>() {
                @Override
                public void onSuccess(NoticeSetModel piconModel) {
                    int noticeCount = 0;
                    noticeCount = piconModel.getNoticeSet();
                    // Bit 9 of the mask (512 is 1 << 9) drives the switch: a mask of 520 (512 + 8)
                    // turns it on, while 8 turns it off.
                    if ((noticeCount & 512) != 0) {//elecFence电子围栏
                        fanweiSwitchcompat.setChecked(true);
                    } else {
                        fanweiSwitchcompat.setChecked(false);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    showShortToast("范围提醒查询失败");
                }
            });
        } else {
            EasyHttp.get("/autha/v3/memberPen/tuiSongGet/" + userId).execute(new SimpleCallBack<NoticeSetModel>() {
                @Override
                public void onSuccess(NoticeSetModel piconModel) {
                    String status = "1";
                    status = piconModel.getStatus();
                    // Only a status of exactly "1" turns the switch on; any other string turns it
                    // off.
                    if (status.equals("1")) {
                        fanweiSwitchcompat.setChecked(true);
                    } else {
                        fanweiSwitchcompat.setChecked(false);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    showShortToast("范围提醒查询失败");
                }
            });
        }
        EasyHttp.get("/autha/v3/memberPen/penDetail/" + userId).execute(new CallBackProxy<ApiResult<MapCircleModel>, MapCircleModel>(new CallBack<MapCircleModel>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            // A failed fence lookup falls back to the phone's location; the client is rebuilt
            // first if an earlier fix has already destroyed it.
            @Override
            public void onError(ApiException e) {
                AMapActivity.this.showShortToast(e.getMessage());
                if (locationClient != null) {
                    locationClient.startLocation();
                } else {
                    initLocationClient();
                    locationClient.startLocation();
                }
            }

            @Override
            public void onSuccess(MapCircleModel mapCircleModel) {
                devices = mapCircleModel.getPenMemberDeviceVos();
                // An empty saved address means no fence is stored, so the map starts at the
                // phone's location and no values are restored.
                if (EmptyUtils.isEmptyText(mapCircleModel.getAddress())) {
                    if (locationClient != null) {
                        locationClient.startLocation();
                    } else {
                        initLocationClient();
                        locationClient.startLocation();
                    }
                } else {
                    Integer scope1 = mapCircleModel.getScope();
                    // setText fires the scope watcher, which redraws with the restored radius if a
                    // centre is already known; scope is also assigned directly for the case where
                    // it is not.
                    mapInput.setText(String.format(Locale.getDefault(), "%s", scope1));
                    scope = scope1 + "";

                    String lat = mapCircleModel.getLat();
                    String lon = mapCircleModel.getLon();
                    // Restored centre; when the camera animation ends, onCameraChangeFinish makes
                    // it the current location and draws the circle there.
                    moveCamera(Double.parseDouble(lat), Double.parseDouble(lon));
                    Integer cycle1 = mapCircleModel.getCycle();
                    cycle = cycle1 + "";
                    t3Value.setText(String.format(Locale.getDefault(), "%s", cycle1));
                }
                // After a fixed 1200 ms the device whose imei came in the intent is preselected
                // and shown; with no match, or a null imei, nothing is selected.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {//将传过来的设备imei，展示到选项卡内
                        for (DeviceData deviceData : devices) {
                            if (deviceData.getImei().equals(imei)) {
                                tv_device_name.setText(deviceData.getDevName());
                                selectedDevice = deviceData;
                                showWatchLocation(devices.indexOf(deviceData));
                                break;
                            }
                        }
                    }
                }, 1200);
            }
        }) {
        });
    }

    /**
     * Device the fence is saved for; set only from the chooser or the imei match, and required by
     * submitFence and locateCurrent.
     */
    private DeviceData selectedDevice;

    /**
     * Replaces the watch marker with one at the device's reported position, then frames both it
     * and the centre marker. centerMarker must already exist, which holds once onMapLoaded has
     * run. A device with no reported position removes an existing watch marker and replays the
     * centre drop.
     */
    private void showWatchLocation(int position) {
        if (devices.get(position).getReLocation() != null) {
            String lon = devices.get(position).getReLocation().getLat();
            String lat = devices.get(position).getReLocation().getLon();
            if (watchMarker != null)
                watchMarker.remove();

            // The getLat value is the first LatLng argument, so it is used as latitude.
            LatLng centerPoint = new LatLng(Double.parseDouble(lon), Double.parseDouble(lat));

            MarkerOptions centerMarkerOptions = new MarkerOptions();
            centerMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_watch_marker)));
            centerMarkerOptions.position(centerPoint);
            watchMarker = aMap.addMarker(centerMarkerOptions);
            points.clear();
            //添加选中的设备和中心点
            points.add(centerMarker.getPosition());
            points.add(watchMarker.getPosition());
            // Framing runs 800 ms later, using the centre marker's position at that moment as the
            // mirror point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    zoomToFit(centerMarker.getPosition());
                }
            }, 800);
        } else {
            ToastUtils2.showShort("未获取到手表定位");
            if (watchMarker != null) {
                watchMarker.remove();
                dropCenterMarker();
            }
        }
    }

    /**
     * Marker for the selected watch; at most one is on the map, since showWatchLocation removes
     * the previous one before adding another.
     */
    private Marker watchMarker;

    /**
     * Sets up the map once: every gesture except tilt, no zoom buttons, a hidden location layer
     * and zoom 15. The camera-finish listener is what keeps the fence centre, circle and address
     * in step with the map.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        uiSettings.setScaleControlsEnabled(true);//比例尺
        uiSettings.setZoomControlsEnabled(false);//缩放按钮
        aMap.setTrafficEnabled(false);//关闭实时路况图层，aMap是地图控制器对象。
        uiSettings.setScrollGesturesEnabled(true);//允许滑动地图
        uiSettings.setZoomGesturesEnabled(true);//允许缩放地图
        uiSettings.setTiltGesturesEnabled(false);//禁止倾斜
        uiSettings.setRotateGesturesEnabled(true);//允许旋转
        uiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
        //定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);//设置定位蓝点的Style
        //两秒获取一次定位信息
        myLocationStyle.interval(2000);
        //设置定位蓝点的矩形边框的颜色，如果矩形边框的宽度设置为0则不显示矩形边框
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置定位蓝点精度圆圈的填充颜色的方法
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        // This second call switches the style type from 5 to 1 before applying it; the location
        // layer is disabled on the next line, so no blue dot is drawn.
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(1));
        aMap.setMyLocationEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs after every pan, zoom or rotation and after animated moves from moveCamera
                // and zoomToFit, so each of these re-centres the fence.
                dropCenterMarker();//中心点蓝色气泡
                playPinAnimation();
                location = cameraPosition.target;
                reverseGeocode(location);
                // scope holds an integer string or is empty, and an empty value skips the redraw.
                // It is the radius in metres drawn around the new camera target.
                if (!TextUtils.isEmpty(scope))
                    drawCircle(location, Integer.valueOf(scope));
            }
        });
        // 设置地图Loaded监听
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Placing the centre marker needs a projection, so it is created only after the
                // map has loaded; until then centerMarker is null and dropCenterMarker does
                // nothing.
                addCenterMarker();
            }
        });
    }

    /*
     * 绘制点半径
     * */
    public void drawCircle(LatLng latLng, int radius) {
        // Example: a radius of 200 gives a 200 m circle; stroke and fill share the same near-black
        // colour at alpha 50 of 255.
        if (radiusCircle != null) {
            radiusCircle.remove();
        }
        radiusCircle = aMap.addCircle(new CircleOptions().center(latLng)
                .radius(radius)
                .strokeColor(Color.argb(50, 1, 1, 1))
                .fillColor(Color.argb(50, 1, 1, 1))
                .strokeWidth(10));
    }

    /*
     * 移动到当前选择的位置
     * */
    private void moveCamera(double lon, double lat) {
        // Animates over 300 ms to zoom 15 with no tilt or bearing; the first argument becomes the
        // LatLng latitude whatever its name.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition
                (new CameraPosition(new LatLng(lon, lat), 15f, 0, 0));
        aMap.animateCamera(update, 300, null);
    }


    /**
     * 保存设置围栏
     */
    private void submitFence() {
        // Checks run in order and stop at the first failure: a centre, then a userId from the
        // intent, then a selected device.
        if (location == null) {
            showShortToast("地图定位失败，请重试！");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            showShortToast("获取用户信息失败");
            return;
        }
        if (selectedDevice == null) {
            showShortToast("请先选择设备");
            return;
        }

        // lat and lon come from location, the last camera target; scope and cycle go as their
        // current text, so an unset cycle is sent as an empty string, and address is whatever the
        // last successful reverse geocode wrote.
        EasyHttp.post("/autha/v3/memberPen/penSubmit")
                .upJson("address", mapAddress.getText().toString(),
                        "lat", location.latitude + "",
                        "lon", location.longitude + "",
                        "scope", scope,
                        "cycle", cycle,
                        "check", fanweiSwitchcompat.isChecked() ? "1" : "0",
                        "targetMemberId", userId, "type", "1", "imei", selectedDevice.getImei())
                .execute(new CallBackProxy<ApiResult<Void>, Void>(new CallBack<Void>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        AMapActivity.this.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        showShortToast("电子围栏设置成功！");
                    }
                }) {
                });
    }

    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
        // A successful fix centres the camera and draws the circle there at once, then stores the
        // position in UserManager, passing longitude before latitude.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                moveCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                drawCircle(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), Integer.parseInt(scope));
                com.sytevio.yydj.http.model.Location location = new com.sytevio.yydj.http.model.Location(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                UserManager.getInstance().setLocation(location);
            } else {
                LogUtils.logd("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Runs for every callback, success or error, so each startLocation yields a single result,
        // and any later start must rebuild the client, as loadNoticeSettings does.
        locationClient.stopLocation();
        locationClient.onDestroy();
        locationClient = null;
    }

    @Override
    protected void onDestroy() {
        // The client is usually gone after its first fix; this releases it when the screen closes
        // before a fix arrives.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * The history screen receives userId and the search screen receives nothing; both return a
     * point through onActivityResult.
     */
    @OnClick({R.id.location_current, R.id.location_history, R.id.location_search, R.id.map_save})
    public void onMapTitleClick(View view) {
        switch (view.getId()) {
            case R.id.location_current://定位当前设备位置
                locateCurrent(userId);
                break;
            case R.id.location_history:
                Bundle bundle = new Bundle();
                bundle.putString("userid", userId);
                startActivityForResult(AMapHistoryActivity.class, bundle, REQUEST_HISTORY_LOCATION);
                break;
            case R.id.location_search:
                startActivityForResult(SearchMapLocationActivity.class, REQUEST_SEARCH_LOCATION);
                break;
            case R.id.map_save:
                submitFence();
                break;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only a success code updates mapAddress; otherwise the previous address stays and is what
        // submitFence would send.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//根据经纬度，返回地址
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            mapAddress.setText(address);
        }
    }

    /*
     * 绘制中心图标
     * */
    private void addCenterMarker() {
        //当前地图中心点（即屏幕中心，中心点有大头针图标）
        LatLng centerPoint = aMap.getCameraPosition().target;
        //地图中心的点转换为屏幕点（屏幕的左上角为原点）
        Point centerPointInScreen = aMap.getProjection().toScreenLocation(centerPoint);
        // The marker is placed by screen pixels at the map centre rather than by coordinates, so
        // it stays at the middle of the view as the map moves; its getPosition is then read as the
        // centre in showWatchLocation.
        MarkerOptions centerMarkerOptions = new MarkerOptions();
        centerMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_weilan_marker)));
        centerMarker = aMap.addMarker(centerMarkerOptions);
        centerMarker.setPositionByPixels(centerPointInScreen.x, centerPointInScreen.y);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the search and history screens return the chosen point as the LatLonPoint extra;
        // moving the camera there makes it the new fence centre through onCameraChangeFinish.
        if ((requestCode == REQUEST_SEARCH_LOCATION || requestCode == REQUEST_HISTORY_LOCATION) && resultCode == RESULT_OK && data != null) {
            LatLonPoint latLonPoint = data.getParcelableExtra("LatLonPoint");
            moveCamera(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        }
    }

    private static final int OPTION_COUNT = 3;

    /**
     * 根据经纬度返回地址显示
     *
     * @param latLng
     */
    private void reverseGeocode(LatLng latLng) {
        // The search object is created once and reused; its answers arrive in onRegeocodeSearched.
        if (geocodeSearch == null) {
            try {
                geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        // Searches within 1000 m of the point, in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude),
                1000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    //地图被缩放到合适视野并显示在当前界面上。
    public void zoomToFit(LatLng centerPoint) {
        // Does nothing until showWatchLocation has filled points, or before the map exists; 250 is
        // the padding in pixels around the bounds.
        if (points != null && points.size() > 0) {
            if (aMap == null)
                return;
            //地图显示区域的边界
            LatLngBounds bounds = buildBounds(centerPoint, points);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                    250));//第二个参数为四周留空宽度。
        }
    }

    //通过加载全部点来构建边界
    private LatLngBounds buildBounds(LatLng center, List<LatLng> linePoints) {
        //包含地图可视区域的最小区域
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        //遍历经纬度点，将其包含在地图中
        if (center != null) {
            for (int i = 0; i < linePoints.size(); i++) {
                LatLng p0 = linePoints.get(i);
                // Each point is mirrored through the centre, so the bounds are symmetric and the
                // centre stays in the middle. Example: centre (30.00, 120.00) and watch (30.01,
                // 120.02) add the mirror (29.99, 119.98), giving bounds from (29.99, 119.98) to
                // (30.01, 120.02).
                LatLng p = new LatLng(center.latitude * 2 - p0.latitude, center.longitude * 2 - p0.longitude);
                boundsBuilder.include(p0);
                boundsBuilder.include(p);
            }
        }
        return boundsBuilder.build();
    }

    /**
     * The animator is built once and reused; each call restarts a 300 ms scale of the pin image
     * from full size to half and back on both axes.
     */
    public void playPinAnimation() {//图钉缩放效果
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            Bitmap pin = BitmapFactory.decodeResource(getResources(), R.mipmap.purple_pin);
            ImageView imageScale = new ImageView(this);

            imageScale.setImageBitmap(pin);
            ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(imageScale, "scaleX", 1f, 0.5f, 1f)
                    .setDuration(300L);

            ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(imageScale, "scaleY", 1f, 0.5f, 1f)
                    .setDuration(300L);

            animatorSet.playTogether(scaleAnimX, scaleAnimY);
        }

        animatorSet.start();
    }

    /**
     * 中心点蓝色大头针气泡掉落动画效果
     */
    public void dropCenterMarker() {
        // Moves the target point 125 dp up from the marker on screen (y grows downward, so
        // subtracting moves up) and converts it back to coordinates.
        if (centerMarker != null) {
            LatLng latLng = centerMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= com.jaydenxiao.common.commonutils.DensityUtils.dp2px(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);

            TranslateAnimation translateAnimation = new TranslateAnimation(target);
            translateAnimation.setInterpolator(new android.view.animation.Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // The fraction rises from 0 to 0.5 and falls back: input 0 gives 0, 0.5 gives
                    // 0.5, 0.75 gives about 0.067 and 1 gives 0. The marker therefore rises
                    // halfway to the target, about 62.5 dp, and lands where it started.
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }

            });


            translateAnimation.setDuration(600);
            centerMarker.setAnimation(translateAnimation);
            centerMarker.startAnimation();
        }
    }

}
