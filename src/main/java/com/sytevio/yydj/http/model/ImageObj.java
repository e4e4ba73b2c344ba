package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * An image to preview (url or file path); passed in lists as the "imageObj" extra.
 */
public class ImageObj implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
