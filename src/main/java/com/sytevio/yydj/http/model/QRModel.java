package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * The signed-in user's QR record: numeric id and public uid.
 */
public class QRModel implements Serializable {

    private Integer id;
    private String uid;

    public Integer getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }
}
