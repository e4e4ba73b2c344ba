/*
 * Holds eight display strings, four counts and four matching percentage texts, copied from either
 * of two bottom-section shapes so DataHealthCardBottomView.setData can fill its text views from
 * one type. Values are copied as they are, with no parsing or formatting, and the setters let
 * callers replace any of them afterwards.
 */
package com.sytevio.yydj.view.data_health;

import com.sytevio.yydj.bean.DataHealthBean;

public class BottomViewBean {
    /**
     * Count texts numbered 1 to 4; each pairs with the _pct field of the same number, and setData
     * puts each one into the text view with the same id.
     */
    private String count_1;
    private String count_2;
    private String count_3;
    private String count_4;

    private String count_1_pct;
    private String count_2_pct;
    private String count_3_pct;
    private String count_4_pct;

    /**
     * Copies all eight fields from a ChartBottom; a null argument throws a NullPointerException on
     * the first getter call.
     */
    public BottomViewBean(DataHealthBean.Bottom.ChartBottom bottom) {
        this.count_4 = bottom.getCount_4();
        this.count_3 = bottom.getCount_3();
        this.count_2 = bottom.getCount_2();
        this.count_1 = bottom.getCount_1();
        this.count_1_pct = bottom.getCount_1_pct();
        this.count_2_pct = bottom.getCount_2_pct();
        this.count_3_pct = bottom.getCount_3_pct();
        this.count_4_pct = bottom.getCount_4_pct();
    }

    /**
     * Makes the same eight copies from the outer Bottom, as used by DataHealthOneCardView; the
     * assignments run in a different order from the other constructor, but the resulting fields
     * are the same.
     */
    public BottomViewBean(DataHealthBean.Bottom bottom) {
        this.count_4 = bottom.getCount_4();
        this.count_3 = bottom.getCount_3();
        this.count_2 = bottom.getCount_2();
        this.count_1 = bottom.getCount_1();
        this.count_2_pct = bottom.getCount_2_pct();
        this.count_1_pct = bottom.getCount_1_pct();
        this.count_4_pct = bottom.getCount_4_pct();
        this.count_3_pct = bottom.getCount_3_pct();
    }

    public String getCount_1() {
        return count_1;
    }

    public void setCount_1(String count_1) {
        this.count_1 = count_1;
    }

    public String getCount_2() {
        return count_2;
    }

    public void setCount_2(String count_2) {
        this.count_2 = count_2;
    }

    public String getCount_3() {
        return count_3;
    }

    public void setCount_3(String count_3) {
        this.count_3 = count_3;
    }

    public String getCount_4() {
        return count_4;
    }

    public void setCount_4(String count_4) {
        this.count_4 = count_4;
    }

    public String getCount_1_pct() {
        return count_1_pct;
    }

    public void setCount_1_pct(String count_1_pct) {
        this.count_1_pct = count_1_pct;
    }

    public String getCount_2_pct() {
        return count_2_pct;
    }

    public void setCount_2_pct(String count_2_pct) {
        this.count_2_pct = count_2_pct;
    }

    public String getCount_3_pct() {
        return count_3_pct;
    }

    public void setCount_3_pct(String count_3_pct) {
        this.count_3_pct = count_3_pct;
    }

    public String getCount_4_pct() {
        return count_4_pct;
    }

    public void setCount_4_pct(String count_4_pct) {
        this.count_4_pct = count_4_pct;
    }
}
