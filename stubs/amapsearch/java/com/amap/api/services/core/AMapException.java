// Stand-in for AMap search's AMapException (com.amap.api:search), whose service is a server that can't be
// reached here (see LocalPlaces): thrown by the search constructors before the privacy terms are agreed;
// CODE_AMAP_SUCCESS is the result code the listeners get for a search that ran.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
