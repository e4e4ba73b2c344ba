/*
 * Holds a single int flag, isPhoto, for serialization; it reads 0 until setIsPhoto is called.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class TakePhotoStatusModel implements Serializable {

    private int isPhoto;


    public int getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }
}
