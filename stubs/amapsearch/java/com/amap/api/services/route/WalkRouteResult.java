// Stand-in for AMap search's WalkRouteResult (com.amap.api:search), whose service is a server that can't be
// reached here (see core.LocalPlaces): the walking routes RouteSearch found between a start and a target,
// with the query it answers.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkRouteResult {
    private final RouteSearch.WalkRouteQuery walkQuery;
    private final LatLonPoint startPos;
    private final LatLonPoint targetPos;
    private final List<WalkPath> paths;

    public WalkRouteResult(RouteSearch.WalkRouteQuery walkQuery, LatLonPoint startPos, LatLonPoint targetPos, List<WalkPath> paths) {
        this.walkQuery = walkQuery;
        this.startPos = startPos;
        this.targetPos = targetPos;
        this.paths = paths;
    }

    public RouteSearch.WalkRouteQuery getWalkQuery() {
        return walkQuery;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<WalkPath> getPaths() {
        return paths;
    }
}
