// Stand-in for AMap search's RideRouteResult (com.amap.api:search), whose service is a server that can't be
// reached here (see core.LocalPlaces): only named by RouteSearch's listener; the app plans walking routes only.
package com.amap.api.services.route;

public class RideRouteResult {
}
