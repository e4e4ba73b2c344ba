package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * Answer of an image upload: the stored image's url.
 */
public class UpImageModel implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
