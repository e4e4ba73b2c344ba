/*
 * Holds one String, bgm, stored and returned unchanged; it is not Serializable.
 */
package com.sytevio.yydj.http.model;

/**
 * 启动页面图片链接
 */
public class SplashBg {
    private String bgm;

    public String getBgm() {
        return bgm;
    }

    public void setBgm(String bgm) {
        this.bgm = bgm;
    }

}
