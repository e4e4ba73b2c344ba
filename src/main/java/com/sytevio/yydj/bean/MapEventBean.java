package com.sytevio.yydj.bean;

/**
 * One point of the heat map's track: its coordinates, the marker image (0 or 1) and the text
 * shown on the marker.
 */
public class MapEventBean {

    private double latitude;
    private double longitude;
    private int image;
    private String content;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }
}
