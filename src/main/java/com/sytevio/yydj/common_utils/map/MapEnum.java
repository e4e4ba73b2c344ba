/*
 * Lists the supported third-party map apps. Each entry pairs the app's Android package name with
 * its display title; the package name is the key used to check installation and to pick the launch
 * URI.
 */
package com.sytevio.yydj.common_utils.map;

public enum MapEnum {
    GAODE("com.autonavi.minimap","高德地图"),
    BAIDU("com.baidu.BaiduMap","百度地图"),
    TENCENT("com.tencent.map","腾讯地图"),;


    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    MapEnum(String key,String title){
        this.key=key;
        this.title=title;
    }

}
