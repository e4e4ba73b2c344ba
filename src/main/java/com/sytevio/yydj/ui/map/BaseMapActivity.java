package com.sytevio.yydj.ui.map;

import android.os.Bundle;

import com.amap.api.maps.MapView;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * Base of the screens showing a map: after the screen is set up (initPresenter and initView, where
 * the privacy consent is given to the map SDK) it creates the MapView that getMapView() returns and
 * calls onMapReady(); then it passes the screen's lifecycle on to the MapView.
 */
public abstract class BaseMapActivity extends BaseActivity {

    public abstract MapView getMapView();

    /**
     * Called once the MapView has been created.
     */
    public void onMapReady() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapView mapView = getMapView();
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            onMapReady();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getMapView() != null) {
            getMapView().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getMapView() != null) {
            getMapView().onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getMapView() != null) {
            getMapView().onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (getMapView() != null) {
            getMapView().onLowMemory();
        }
    }

    @Override
    protected void onDestroy() {
        // Before super: the base screen unbinds its views, after which getMapView() is null.
        if (getMapView() != null) {
            getMapView().onDestroy();
        }
        super.onDestroy();
    }
}
