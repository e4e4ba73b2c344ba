package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class HasRemoteModel implements Serializable {
    private Boolean hasRemote;

    /**
     * A null field reads as false, so this getter never returns null.
     */
    public Boolean getHasRemote() {
        Boolean bool = this.hasRemote;
        return Boolean.valueOf(bool == null ? Boolean.FALSE : bool.booleanValue());
    }

    public void setHasRemote(Boolean bool) {
        this.hasRemote = bool;
    }
}
