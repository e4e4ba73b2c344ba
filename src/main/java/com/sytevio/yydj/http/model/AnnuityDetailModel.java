package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One line of the 念币 (annuity coin) ledger.
 */
public class AnnuityDetailModel implements Serializable {

    private BigDecimal amount;
    private String title;
    private String createTime;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }
}
