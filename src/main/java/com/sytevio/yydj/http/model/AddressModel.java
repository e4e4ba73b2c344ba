/*
 * Holds one address record: the recipient's name and mobile, a free-text address, three area
 * levels each stored as an id and a title, a default flag and the owning member id. The class has
 * plain accessors only.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class AddressModel implements Serializable {
    /**
     * Long rather than long, so a record without an id keeps null instead of 0.
     */
    private Long addId;
    private String address;
    /**
     * areaId1 to areaId3 pair with areaTitle1 to areaTitle3 only by their number suffix. No code
     * keeps an id and its title consistent, so changing one leaves the other unchanged.
     */
    private Long areaId1;
    private Long areaId2;
    private Long areaId3;
    private String areaTitle1;
    private String areaTitle2;
    private String areaTitle3;
    /**
     * An Integer flag rather than a boolean. Any integer or null is accepted, and unboxing null
     * throws NullPointerException.
     */
    private Integer isDefault;
    /**
     * A String with no format check, so a number's leading zeros are kept.
     */
    private String mobile;
    private String name;
    /**
     * Boxed like addId and the area ids; null until set.
     */
    private Long yyMemberId;

    public Long getAddId() {
        return addId;
    }

    public String getAddress() {
        return address;
    }

    public Long getAreaId1() {
        return areaId1;
    }

    public Long getAreaId2() {
        return areaId2;
    }

    public Long getAreaId3() {
        return areaId3;
    }

    public String getAreaTitle1() {
        return areaTitle1;
    }

    public String getAreaTitle2() {
        return areaTitle2;
    }

    public String getAreaTitle3() {
        return areaTitle3;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public Long getYyMemberId() {
        return yyMemberId;
    }

    public void setAddId(Long addId) {
        this.addId = addId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId1(Long areaId1) {
        this.areaId1 = areaId1;
    }

    public void setAreaId2(Long areaId2) {
        this.areaId2 = areaId2;
    }

    public void setAreaId3(Long areaId3) {
        this.areaId3 = areaId3;
    }

    public void setAreaTitle1(String areaTitle1) {
        this.areaTitle1 = areaTitle1;
    }

    public void setAreaTitle2(String areaTitle2) {
        this.areaTitle2 = areaTitle2;
    }

    public void setAreaTitle3(String areaTitle3) {
        this.areaTitle3 = areaTitle3;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setYyMemberId(Long yyMemberId) {
        this.yyMemberId = yyMemberId;
    }
}
