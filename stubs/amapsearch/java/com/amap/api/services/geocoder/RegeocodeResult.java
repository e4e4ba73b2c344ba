// Stand-in for AMap search's RegeocodeResult (com.amap.api:search), whose service is a server that can't be
// reached here (see core.LocalPlaces): the address GeocodeSearch found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
