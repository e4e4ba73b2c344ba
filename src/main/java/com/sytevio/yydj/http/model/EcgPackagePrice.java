/*
 * Holds three price values as primitive doubles, so an unset field reads 0.0 rather than null.
 * realityAmount is stored as given and is not computed from packageAmount and annuity here.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class EcgPackagePrice implements Serializable {

    private double packageAmount;
    private double annuity;
    private double realityAmount;

    public double getAnnuity() {
        return annuity;
    }

    public double getPackageAmount() {
        return packageAmount;
    }

    public double getRealityAmount() {
        return realityAmount;
    }

    public void setAnnuity(double annuity) {
        this.annuity = annuity;
    }

    public void setPackageAmount(double packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setRealityAmount(double realityAmount) {
        this.realityAmount = realityAmount;
    }
}
