// Stand-in for AMap search's GeocodeResult (com.amap.api:search), whose service is a server that can't be
// reached here (see core.LocalPlaces): only named by GeocodeSearch's listener; the app geocodes no addresses.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
