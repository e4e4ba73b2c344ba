package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * Wraps one Boolean flag whose getter turns null into false, so an unset flag and false read the
 * same.
 */
public class HasRemoteModel implements Serializable {
    private Boolean hasRemote;

    public Boolean getHasRemote() {
        return hasRemote == null ? false : hasRemote;
    }

    public void setHasRemote(Boolean hasRemote) {
        this.hasRemote = hasRemote;
    }
}
