/*
 * Serializable holder for a code plus a list of video models, a viewed position, a page number and
 * a video class id. Only code is set by the constructor; the rest stay null or zero until their
 * setters run.
 */
package com.sytevio.yydj.bean;

import com.sytevio.yydj.http.model.CommVideoInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the list and each CommVideoInfoModel in it
 * are serializable too.
 */
public class VideoLookToModel implements Serializable {

    private int code;

    private List<CommVideoInfoModel> addList;
    private int lookPosition;
    private int page;
    private String videoClassId;

    public VideoLookToModel(int code) {
        this.code = code;
    }

    public List<CommVideoInfoModel> getAddList() {
        return addList;
    }

    public int getCode() {
        return code;
    }

    public int getLookPosition() {
        return lookPosition;
    }

    public int getPage() {
        return page;
    }

    public String getVideoClassId() {
        return videoClassId;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through here.
     */
    public void setAddList(List<CommVideoInfoModel> addList) {
        this.addList = addList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setVideoClassId(String videoClassId) {
        this.videoClassId = videoClassId;
    }
}
