package com.sytevio.yydj.http.constant;

/**
 * Server addresses and keys. Each one is a setting (a system property) with a loopback default;
 * the addresses carry no trailing slash, as callers append "/autha/...", "/yq/..." and the like.
 * Where callers use two spellings of one address, both hold the same value.
 */
public class AppConfig {
    /** API host: system property "yydj.baseUrl". EasyHttp's base URL is this plus "/". */
    public static final String BASE_URL = trimSlash(System.getProperty("yydj.baseUrl", "http://127.0.0.1:8080/"));
    public static final String APP_BASE_URL = BASE_URL;
    public static final String appBaseUrl = APP_BASE_URL;
    /** Host of the static H5 pages ("/yq/pages/..."): "yydj.staticBaseUrl", by default the API host. */
    public static final String STATIC_BASE_URL = trimSlash(System.getProperty("yydj.staticBaseUrl", BASE_URL));
    public static final String staticBaseUrl = STATIC_BASE_URL;
    /** SIM card query page; callers append "iccid=...". */
    public static final String simQueryUrl = System.getProperty("yydj.simQueryUrl", STATIC_BASE_URL + "/sim?");
    /** Secret appended to the string that SignInterceptor signs. */
    public static final String apiSecret = System.getProperty("yydj.apiSecret", "");
    /** Umeng app key. */
    public static final String projectId = System.getProperty("yydj.umengAppKey", "");

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
