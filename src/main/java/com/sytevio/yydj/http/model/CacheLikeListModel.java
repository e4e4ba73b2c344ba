/*
 * Wraps a list of TitleUserBean entries in one serializable object, so the whole like list can be
 * passed around as a single value.
 */
package com.sytevio.yydj.http.model;

import com.sytevio.yydj.bean.TitleUserBean;

import java.io.Serializable;
import java.util.List;

public class CacheLikeListModel implements Serializable {
    private List<TitleUserBean> likeList;

    public List<TitleUserBean> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<TitleUserBean> likeList) {
        this.likeList = likeList;
    }
}
