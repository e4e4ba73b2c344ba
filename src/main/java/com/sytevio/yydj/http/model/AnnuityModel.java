/*
 * Carries a single annuity value as a String, unlike the Double kept by AnnuityListModel.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class AnnuityModel implements Serializable {
    private String annuity;

    public String getAnnuity() {
        return annuity;
    }

    public void setAnnuity(String annuity) {
        this.annuity = annuity;
    }
}
