package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * A region of the province/city/district tree; its id is the pid of its children.
 */
public class AreaModel implements Serializable {

    private int id;
    private String name;
    private String extName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExtName() {
        return extName;
    }
}
