/*
 * Shows sales and service outlets as map markers and as a list, filtered by a tab type and a
 * three-level area cascade. Startup requests one location fix; the fix, or its failure, then runs
 * the first outlet query, and the location client is released. Every query posts the current type,
 * area ids and last camera coordinates. The response may overwrite the area selection, refreshes
 * the list, redraws the markers and centres the camera on the first outlet. Area popups only
 * change state and labels, so area changes are applied by the search button, while tab changes
 * reload at once.
 */
package com.sytevio.yydj.ui.mall;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.map.MapNavigator;
import com.sytevio.yydj.http.model.AreaModel;
import com.sytevio.yydj.http.model.Location;
import com.sytevio.yydj.http.model.SalesOutletsListModel;
import com.sytevio.yydj.http.model.SalesOutletsModel;
import com.sytevio.yydj.ui.adapter.SalesOutletsAdapter;
import com.sytevio.yydj.ui.map.BaseMapActivity;
import com.sytevio.yydj.ui.popup.AreaDownPopup;
import com.sytevio.yydj.view.GDInfoWindow;
import com.sytevio.yydj.view.tab_layout.RoundTabLayout;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.PhoneUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import location.UserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivitySalesOutlets extends BaseMapActivity implements AMapLocationListener {

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tabLayout)
    RoundTabLayout tabLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private SalesOutletsAdapter adapter;
    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tvArea1)
    TextView tvArea1;
    @BindView(R.id.tvArea2)
    TextView tvArea2;
    @BindView(R.id.tvArea3)
    TextView tvArea3;

    /**
     * The tab index (0, 1, 2) of these titles is stored in type and sent to the server as the
     * filter.
     */
    private List<String> tabTitles = Arrays.asList("全部", "销售网点", "服务网点");
    /**
     * Area ids use 0 for "not chosen"; the level-2 and level-3 pickers will not open while their
     * parent id is 0.
     */
    private int area1Id = 0;
    private int area2Id = 0;
    private int area3Id = 0;
    private int type = 0;
    /**
     * Last camera target written by moveCamera, from either the device fix or an outlet; null
     * until the first move, when String.valueOf sends the text "null".
     */
    private Double latitude = null;
    private Double longitude = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_outlets;
    }

    /**
     * 初始化相关
     */
    @Override
    public void initPresenter() {
        // The map SDK requires these privacy flags to be set before its map and location classes
        // are used.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        title.setTitleText("销售网点").setOnBackFinish(this);
        //选择tab
        tabLayout.setTitle(tabTitles);
        tabLayout.addOnTabSelectedListener(new RoundTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position becomes the type filter and the list reloads right away with the
                // current area ids.
                type = tab.getPosition();
                startProgressDialog();
                loadOutlets();
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(ActivitySalesOutlets.this));
        adapter = new SalesOutletsAdapter();
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.addChildClickViewIds(R.id.tv_phone, R.id.tv_nav);
        adapter.setOnItemChildClickListener(this::onChildClick);

        // aMap must exist before the asynchronous location callback reaches moveCamera.
        initMap();
        initLocation();
        if (locationClient != null) {
            locationClient.startLocation();//启动定位
        }
    }

    @OnClick({R.id.ll_area1, R.id.ll_area2, R.id.ll_area3, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_area1:
                // Parent id 0 asks the server for the top-level areas.
                loadAreas(0, 1);
                break;
            case R.id.ll_area2:
                // Without a level-1 choice there is no parent to list level-2 areas under.
                if (area1Id == 0) return;
                loadAreas(area1Id, 2);
                break;
            case R.id.ll_area3:
                if (area2Id == 0) return;
                loadAreas(area2Id, 3);
                break;
            case R.id.tv_search:
                // The only path that turns area choices made in the popups into a query.
                startProgressDialog();
                loadOutlets();
                break;
        }
    }

    /**
     * 选择地区1
     */
    private void selectArea1(AreaModel model) {
        // Picking the same area again keeps the lower levels; a new level-1 id clears levels 2 and
        // 3, so a child of the old parent is never sent with the new parent.
        if (area1Id == model.getId()) return;
        area1Id = model.getId();
        area2Id = 0;
        area3Id = 0;
        tvArea1.setText(model.getExtName());
        tvArea2.setText("请选择");
        tvArea3.setText("请选择");
    }

    /**
     * 选择地区2
     */
    private void selectArea2(AreaModel model) {
        if (area2Id == model.getId()) return;
        area2Id = model.getId();
        area3Id = 0;
        tvArea2.setText(model.getExtName());
        tvArea3.setText("请选择");
    }

    /**
     * 选择地区3
     */
    private void selectArea3(AreaModel model) {
        if (area3Id == model.getId()) return;
        area3Id = model.getId();
        tvArea3.setText(model.getExtName());
    }

    /**
     * Fetches the children of parentId; level tells the popup which id to highlight and which
     * select method a click calls. A null list opens no popup.
     */
    private void loadAreas(int parentId, int level) {
        EasyHttp.get("/autha/area/list/" + parentId)
                .execute(new SimpleCallBack<List<AreaModel>>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<AreaModel> list) {
                        if (list == null) return;
                        showAreaPopup(list, parentId, level);
                    }
                });
    }

    private void loadOutlets() {
        // "1" asks the server to locate outlets by lat/lon when no level-1 area is chosen; e.g.
        // area1Id 0 gives "1", area1Id 12 gives "0" and the area ids filter.
        String isGps = area1Id == 0 ? "1" : "0";
        EasyHttp.post("/autha/mycenter/salesOutletsList")
                .upJson("isGps", isGps,
                        "lat", String.valueOf(latitude),
                        "lon", String.valueOf(longitude),
                        "type", String.valueOf(type),
                        "areaId1", String.valueOf(area1Id),
                        "areaId2", String.valueOf(area2Id),
                        "areaId3", String.valueOf(area3Id))
                .execute(new SimpleCallBack<SalesOutletsListModel>() {
                    @Override
                    public void onSuccess(SalesOutletsListModel listModel) {
                        stopProgressDialog();
                        if (listModel == null) return;
                        // The server may return the areas it resolved, which replace the ids and
                        // labels; once a GPS query fills area1, the next search sends isGps "0".
                        if (listModel.getArea1() != null) {
                            tvArea1.setText(listModel.getArea1().getName());
                            area1Id = listModel.getArea1().getId();
                        }
                        if (listModel.getArea2() != null) {
                            tvArea2.setText(listModel.getArea2().getName());
                            area2Id = listModel.getArea2().getId();
                        }
                        if (listModel.getArea3() != null) {
                            tvArea3.setText(listModel.getArea3().getName());
                            area3Id = listModel.getArea3().getId();
                        }

                        if (listModel.getList().isEmpty()) {
                            // No outlets: markers are removed and the list is cleared behind an
                            // empty view.
                            aMap.clear();
                            View emptyView = LayoutInflater.from(ActivitySalesOutlets.this)
                                    .inflate(R.layout.sales_outlets_empty_view, null, false);
                            adapter.setEmptyView(emptyView);
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            // The first row is selected and the camera is moved to it; coordinates
                            // arrive as strings and are parsed with Double.parseDouble.
                            adapter.setNewInstance(listModel.getList());
                            adapter.setSelectedPosition(0);
                            showOutletMarkers(listModel.getList());
                            double tLat = Double.parseDouble(listModel.getList().get(0).getLatitude());
                            double tLng = Double.parseDouble(listModel.getList().get(0).getLongitude());
                            moveCamera(tLat, tLng);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the list shows the empty view, while the markers from the
                        // previous result stay on the map.
                        stopProgressDialog();
                        View emptyView = LayoutInflater.from(ActivitySalesOutlets.this)
                                .inflate(R.layout.sales_outlets_empty_view, null, false);
                        adapter.setEmptyView(emptyView);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 地图相关
     */
    private void initLocation() {
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {

        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        //初始化定位
        locationClient.setLocationListener(ActivitySalesOutlets.this);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(1000);
        // With a single fix the client delivers one result, so onLocationChanged runs once per
        // startLocation.
        option.setOnceLocation(true);//设置单次定位
        locationClient.setLocationOption(option);
    }

    private void initMap() {
        // 初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // 普通地图模式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setMyLocationEnabled(false);
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Zoom 11 is the overview level shown before any fix; moveCamera later zooms to 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));
    }

    /**
     * 列表相关
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Selecting a row also updates latitude and longitude through moveCamera, so the next
        // query is centred on this outlet.
        SalesOutletsModel item = this.adapter.getItem(position);
        this.adapter.setSelectedPosition(position);
        moveCamera(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
    }

    private void onChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SalesOutletsModel item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_nav://导航
                // The raw string coordinates go to the navigation app chooser.
                openNavigation(item.getLatitude(), item.getLongitude());
                break;
            case R.id.tv_phone:
                // The call is placed only when the user confirms the dialog.
                new XPopup.Builder(this)
                        .dismissOnBackPressed(false).hasNavigationBar(false).dismissOnTouchOutside(false).autoDismiss(true)
                        .asConfirm("", "将要给" + item.getPhone() + "拨打电话", "取消", "确认", () -> {
                            callOutlet(item);
                        }, null, false, R.layout.dialog_confirm).show();
                break;
        }
    }

    private void moveCamera(double latitude, double longitude) {
        // Saved so that the next loadOutlets sends the point the camera was moved to.
        this.latitude = latitude;
        this.longitude = longitude;

        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(latitude, longitude),
                15, 0, 0));
        // A 300 ms animation to zoom 15, with no bearing and no tilt.
        aMap.animateCamera(update, 300, null);

        // The delay matches the 300 ms animation, so the search in showMarkerInfoWindow runs once
        // the camera has arrived; posting through a view runs it on the UI thread.
        title.postDelayed(() -> {
            showMarkerInfoWindow(latitude, longitude);
        }, 300);
    }

    private void showMarkerInfoWindow(double latitude, double longitude) {
        // Only markers on screen are searched, and positions are compared with ==, so a window
        // opens only for a marker whose coordinates are exactly the values passed in, as when both
        // come from the same outlet strings.
        for (int i = 0; i < aMap.getMapScreenMarkers().size(); i++) {
            if (aMap.getMapScreenMarkers().get(i).getPosition().latitude == latitude &&
                    aMap.getMapScreenMarkers().get(i).getPosition().longitude == longitude
            ) {
                aMap.getMapScreenMarkers().get(i).showInfoWindow();
            }
        }
    }

    /**
     * 拨打电话
     */
    private void callOutlet(SalesOutletsModel model) {
        PhoneUtils.callPhone(ActivitySalesOutlets.this, model.getPhone());
    }

    /**
     * 打开导航APP
     */
    private void openNavigation(String latitude, String longitude) {
        MapNavigator.showMapChooser(this, latitude, longitude);
    }

    /**
     * 显示所有网点
     */
    public void showOutletMarkers(List<SalesOutletsModel> list) {
        // clear removes every overlay, including the previous markers and any open info window.
        aMap.clear();
        ArrayList<MarkerOptions> arrayList = new ArrayList<>();
        for (SalesOutletsModel m : list) {
            MarkerOptions op = new MarkerOptions();
            // The icon bitmap is decoded again for each outlet.
            op.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_location)));
            op.position(new LatLng(Double.parseDouble(m.getLatitude()), Double.parseDouble(m.getLongitude())));
            op.title(m.getName());
            arrayList.add(op);
        }
        // false leaves the camera in place; the caller centres it afterwards with moveCamera.
        aMap.addMarkers(arrayList, false);
        aMap.setInfoWindowAdapter(new GDInfoWindow(this));
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with error code 0 moves the camera and is stored in UserManager; any other code is
        // only logged and leaves latitude and longitude as they were.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                moveCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The Location constructor takes longitude first.
                Location location = new Location(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                UserManager.getInstance().setLocation(location);
            } else {
                LogUtils.logError("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Runs whether or not the fix succeeded, and the client is then destroyed, so this
        // callback is expected at most once per activity.
        loadOutlets();
        locationClient.stopLocation();
        locationClient.onDestroy();
        locationClient = null;
    }

    @Override
    protected void onDestroy() {
        // Covers leaving the screen before the single fix arrives; after the callback the client
        // is already null.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady() {

    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    /**
     * The level captured in the click lambda routes the picked item to the matching select method;
     * the popup is anchored to the search row.
     */
    public void showAreaPopup(List<AreaModel> data, int pid, int level) {
        AreaDownPopup area1Popup = new AreaDownPopup(this, (adapter, view, position) -> {
            onAreaItemClick(level, adapter, view, position);
        });
        area1Popup.setNewData(data);
        area1Popup.setSelectedItemId(level == 1 ? area1Id : level == 2 ? area2Id : area3Id);

        new XPopup.Builder(this).enableDrag(false).dismissOnTouchOutside(true).dismissOnBackPressed(true).autoDismiss(true).atView(ll_search).asCustom(area1Popup).show();
    }

    private void onAreaItemClick(int level, BaseQuickAdapter adapter, View view, int position) {
        AreaModel item = (AreaModel) adapter.getItem(position);
        // Levels other than 1 to 3 are ignored.
        if (level == 1) {
            selectArea1(item);
        } else if (level == 2) {
            selectArea2(item);
        } else if (level == 3) {
            selectArea3(item);
        }
    }
}
