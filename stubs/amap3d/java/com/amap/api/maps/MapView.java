// Stand-in for AMap 3D map's MapView (com.amap.api:3dmap): the served 8.0.0 lacks the privacy calls the
// app makes and its renderer needs native code that cannot run here. This is a plain view (draws no
// tiles) with the lifecycle calls; its AMap keeps what the code puts on the map and is told once the
// view is created and laid out ("map loaded").
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MapsInitializer.initialize(context);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        getMap().viewReady();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        created = false;
        if (map != null) {
            map.destroy();
        }
    }

    boolean isCreated() {
        return created;
    }
}
