// Stand-in for AMap search's RouteSearch (com.amap.api:search), whose service is a server that can't be reached
// here (see core.LocalPlaces). Knowing no roads, it plans a walk as the straight path between the two points:
// one path of one leg, as long as the great-circle distance, timed at WALK_SPEED, told as a compass direction.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    /** Walking speed in metres per second. */
    private static final double WALK_SPEED = 1.2;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public RouteSearch(Context context) throws AMapException {
        LocalPlaces.checkPrivacy();
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        float distance = (float) LocalPlaces.distance(from, to);
        long duration = Math.round(distance / WALK_SPEED);
        String direction = DIRECTIONS[(int) Math.round(LocalPlaces.bearing(from, to) / 45) % 8];
        WalkStep step = new WalkStep(Arrays.asList(from, to), distance, duration,
                "向" + direction + "步行" + Math.round(distance) + "米");
        final WalkRouteResult result = new WalkRouteResult(query, from, to,
                Collections.singletonList(new WalkPath(Collections.singletonList(step), distance, duration)));
        final OnRouteSearchListener l = listener;
        LocalPlaces.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
