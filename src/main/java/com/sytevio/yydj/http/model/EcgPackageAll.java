/*
 * Bundles two counts, kept as strings, with a list of EcgPackage entries. Unlike the other models
 * it does not implement Serializable, so writing it with Java serialization throws
 * NotSerializableException.
 */
package com.sytevio.yydj.http.model;

import java.util.List;

public class EcgPackageAll {

    private String leavePackageNum;
    private String buyCountNum;
    private List<EcgPackage> packageList;

    public String getLeavePackageNum() {
        return leavePackageNum;
    }

    public String getBuyCountNum() {
        return buyCountNum;
    }

    public List<EcgPackage> getPackageList() {
        return packageList;
    }

    public void setLeavePackageNum(String leavePackageNum) {
        this.leavePackageNum = leavePackageNum;
    }

    public void setBuyCountNum(String buyCountNum) {
        this.buyCountNum = buyCountNum;
    }

    public void setPackageList(List<EcgPackage> packageList) {
        this.packageList = packageList;
    }
}
