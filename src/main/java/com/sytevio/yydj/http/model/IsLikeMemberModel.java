/*
 * Carries one isLikeMember value as text rather than a boolean; it is null until set.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class IsLikeMemberModel implements Serializable {

    private String isLikeMember;

    public String getIsLikeMember() {
        return isLikeMember;
    }

    public void setIsLikeMember(String isLikeMember) {
        this.isLikeMember = isLikeMember;
    }
}
