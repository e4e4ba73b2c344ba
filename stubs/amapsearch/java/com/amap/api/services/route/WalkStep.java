// Stand-in for AMap search's WalkStep (com.amap.api:search), whose service is a server that can't be reached
// here (see core.LocalPlaces): one leg of a walking route, its points, length in metres, time in seconds and
// the instruction to follow it. The stand-in knows no roads, so its legs have no road name or turn.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final String instruction;

    public WalkStep(List<LatLonPoint> polyline, float distance, float duration, String instruction) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.instruction = instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getAction() {
        return "";
    }

    public String getRoad() {
        return "";
    }
}
