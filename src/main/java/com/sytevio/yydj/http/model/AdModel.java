package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * An ad (splash, banners): image, title and where a tap jumps (jumpType 1 web page, 2 goods detail, 3 mall; jumpData the url or goods id).
 */
public class AdModel implements Serializable {

    private int adId;
    private String imgUrl;
    private String title;
    private int jumpType;
    private String jumpData;

    public int getAdId() {
        return adId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpData() {
        return jumpData;
    }
}
