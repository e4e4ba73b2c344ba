// Stand-in for AMap search's RegeocodeAddress (com.amap.api:search), whose service is a server that can't be
// reached here (see core.LocalPlaces): the address GeocodeSearch found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
