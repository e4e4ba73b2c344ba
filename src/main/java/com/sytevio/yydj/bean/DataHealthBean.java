/*
 * Serializable container for chart screens: up to four lists of Chart points, a Bottom summary
 * with per-chart ChartBottom blocks, sleep items and a sleep summary, a month label list and three
 * weekly sleep strings. The class has no constructor logic and only plain getters and setters, so
 * any value, including null, is stored as given. Java serialization of this object also serializes
 * each non-null field value, which is why Chart, Bottom and ChartBottom implement Serializable as
 * well. The ReSleepItemBean, ReSleepBean and BottomViewBean values held here need the same.
 */
package com.sytevio.yydj.bean;

import com.sytevio.yydj.view.data_health.BottomViewBean;

import java.io.Serializable;
import java.util.List;

public class DataHealthBean implements Serializable {
    /**
     * The four Chart lists are independent; nothing here keeps their lengths equal or aligns them
     * with month.
     */
    private List<Chart> chart;
    private List<Chart> chart1;
    private List<Chart> chart2;
    private List<Chart> chart3;
    private Bottom      bottom;
    /**
     * The sleep items and the sleep summary are separate fields, so either can be set without the
     * other.
     */
    private List<ReSleepItemBean> sleepList;
    private ReSleepBean sleepBottom;
    /**
     * A separate field from Bottom.prompt_desc; setting one leaves the other unchanged.
     */
    private String prompt_desc;
    /**
     * Same name as Bottom.chart_bottom but a different type: this one is a BottomViewBean, that
     * one a ChartBottom.
     */
    private BottomViewBean chart_bottom;
    /**
     * The weekly sleep values are kept as text, so any numeric use needs parsing by the caller,
     * and null means not set.
     */
    private String weekSleepTotal;
    private String weekSleep6;
    private String weekSleep8;

    public void setWeekSleepTotal(String weekSleepTotal) {
        this.weekSleepTotal = weekSleepTotal;
    }

    public String getWeekSleep6() {
        return weekSleep6;
    }

    public String getWeekSleep8() {
        return weekSleep8;
    }

    public String getWeekSleepTotal() {
        return weekSleepTotal;
    }

    public void setWeekSleep6(String weekSleep6) {
        this.weekSleep6 = weekSleep6;
    }

    public void setWeekSleep8(String weekSleep8) {
        this.weekSleep8 = weekSleep8;
    }

    public void setSleepBottom(ReSleepBean sleepBottom) {
        this.sleepBottom = sleepBottom;
    }

    /**
     * Returns null until setSleepBottom has been called.
     */
    public ReSleepBean getSleepBottom() {
        return sleepBottom;
    }

    public void setSleepList(List<ReSleepItemBean> sleepList) {
        this.sleepList = sleepList;
    }

    public List<ReSleepItemBean> getSleepList() {
        return sleepList;
    }

    private List<String> month;
    public List<Chart> getChart() {
        return chart;
    }

    /**
     * Keeps the caller's list reference; later edits to that list are visible through getChart.
     */
    public void setChart(List<Chart> chart) {
        this.chart = chart;
    }

    public Bottom getBottom() {
        return bottom;
    }

    public void setBottom(Bottom bottom) {
        this.bottom = bottom;
    }
    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this bean.
     */
    public List<String> getMonth() {
        return month;
    }

    public void setMonth(List<String> month) {
        this.month = month;
    }

    /**
     * One chart point with a numeric value and the separate text fields showTitle, showValue and
     * valueUnit. Nothing keeps showValue in step with value, so both must be set.
     */
    public static class Chart implements Serializable {

        private String date;
        private String showTitle;
        private String showValue;
        /**
         * An unset float value reads as 0.0, the same as a real zero; minute likewise defaults to
         * 0.
         */
        private float value;
        private int minute;

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        /**
         * Declared after the minute accessors but part of each point like the other fields; it is
         * text and null unless set.
         */
        private String valueUnit;

        public String getValueUnit() {
            return valueUnit;
        }

        public void setValueUnit(String valueUnit) {
            this.valueUnit = valueUnit;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getShowValue() {
            return showValue;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    /**
     * Like getChart, returns the live list reference, or null if it was never set.
     */
    public List<Chart> getChart1() {
        return chart1;
    }

    public void setChart1(List<Chart> chart1) {
        this.chart1 = chart1;
    }

    public List<Chart> getChart2() {
        return chart2;
    }

    public void setChart2(List<Chart> chart2) {
        this.chart2 = chart2;
    }

    public List<Chart> getChart3() {
        return chart3;
    }

    public void setChart3(List<Chart> chart3) {
        this.chart3 = chart3;
    }

    public String getPrompt_desc() {
        return prompt_desc;
    }

    /**
     * Sets the outer prompt text only; Bottom has its own setPrompt_desc.
     */
    public void setPrompt_desc(String prompt_desc) {
        this.prompt_desc = prompt_desc;
    }

    public BottomViewBean getChart_bottom() {
        return chart_bottom;
    }

    public void setChart_bottom(BottomViewBean chart_bottom) {
        this.chart_bottom = chart_bottom;
    }

    /**
     * Summary block holding counts as strings. count_1 to count_4 each have a matching _pct string
     * and count_5 has none. It also holds a prompt title and description and one ChartBottom per
     * chart name.
     */
    public static class Bottom implements Serializable{

        private String count_1;
        private String count_1_pct;
        private String count_2;
        private String count_2_pct;
        private String count_3;
        private String count_3_pct;
        private String count_4;
        private String count_4_pct;
        /**
         * The only count without a _pct partner.
         */
        private String count_5;
        private String prompt_title;
        private String prompt_desc;
        /**
         * Four summaries named after chart, chart1, chart2 and chart3, but nothing in the code
         * links a list to its summary; the caller chooses the pairing.
         */
        private ChartBottom chart_bottom;
        private ChartBottom chart1_bottom;
        private ChartBottom chart2_bottom;
        private ChartBottom chart3_bottom;

        public String getCount_1() {
            return count_1;
        }

        /**
         * Setters across Bottom accept any string, null included, with no format check.
         */
        public void setCount_1(String count_1) {
            this.count_1 = count_1;
        }

        public String getCount_1_pct() {
            return count_1_pct;
        }

        public void setCount_1_pct(String count_1_pct) {
            this.count_1_pct = count_1_pct;
        }

        public String getCount_2() {
            return count_2;
        }

        public void setCount_2(String count_2) {
            this.count_2 = count_2;
        }

        public String getCount_2_pct() {
            return count_2_pct;
        }

        public void setCount_2_pct(String count_2_pct) {
            this.count_2_pct = count_2_pct;
        }

        public String getCount_3() {
            return count_3;
        }

        public void setCount_3(String count_3) {
            this.count_3 = count_3;
        }

        public String getCount_3_pct() {
            return count_3_pct;
        }

        public void setCount_3_pct(String count_3_pct) {
            this.count_3_pct = count_3_pct;
        }

        public String getCount_4() {
            return count_4;
        }

        public void setCount_4(String count_4) {
            this.count_4 = count_4;
        }

        public String getCount_4_pct() {
            return count_4_pct;
        }

        public void setCount_4_pct(String count_4_pct) {
            this.count_4_pct = count_4_pct;
        }

        public String getCount_5() {
            return count_5;
        }

        public void setCount_5(String count_5) {
            this.count_5 = count_5;
        }

        public String getPrompt_title() {
            return prompt_title;
        }

        public void setPrompt_title(String prompt_title) {
            this.prompt_title = prompt_title;
        }

        public String getPrompt_desc() {
            return prompt_desc;
        }

        public void setPrompt_desc(String prompt_desc) {
            this.prompt_desc = prompt_desc;
        }

        public ChartBottom getChart_bottom() {
            return chart_bottom;
        }

        /**
         * Stores a ChartBottom, unlike the outer setChart_bottom, which takes a BottomViewBean.
         */
        public void setChart_bottom(ChartBottom chart_bottom) {
            this.chart_bottom = chart_bottom;
        }

        public ChartBottom getChart1_bottom() {
            return chart1_bottom;
        }

        public void setChart1_bottom(ChartBottom chart1_bottom) {
            this.chart1_bottom = chart1_bottom;
        }

        public ChartBottom getChart2_bottom() {
            return chart2_bottom;
        }

        public void setChart2_bottom(ChartBottom chart2_bottom) {
            this.chart2_bottom = chart2_bottom;
        }

        public ChartBottom getChart3_bottom() {
            return chart3_bottom;
        }

        public void setChart3_bottom(ChartBottom chart3_bottom) {
            this.chart3_bottom = chart3_bottom;
        }

        /**
         * Has the same count_1 to count_4 pairs as Bottom, but no count_5 and no prompt fields.
         * All values stay strings and are neither checked nor parsed here.
         */
        public static class ChartBottom implements Serializable{
            private String  count_1;
            private String  count_1_pct;
            private String  count_2;
            private String  count_2_pct;
            private String  count_3;
            private String  count_3_pct;
            private String  count_4;
            private String  count_4_pct;

            public String getCount_1() {
                return count_1;
            }

            public void setCount_1(String count_1) {
                this.count_1 = count_1;
            }

            public String getCount_1_pct() {
                return count_1_pct;
            }

            public void setCount_1_pct(String count_1_pct) {
                this.count_1_pct = count_1_pct;
            }

            public String getCount_2() {
                return count_2;
            }

            public void setCount_2(String count_2) {
                this.count_2 = count_2;
            }

            public String getCount_2_pct() {
                return count_2_pct;
            }

            public void setCount_2_pct(String count_2_pct) {
                this.count_2_pct = count_2_pct;
            }

            public String getCount_3() {
                return count_3;
            }

            public void setCount_3(String count_3) {
                this.count_3 = count_3;
            }

            public String getCount_3_pct() {
                return count_3_pct;
            }

            public void setCount_3_pct(String count_3_pct) {
                this.count_3_pct = count_3_pct;
            }

            public String getCount_4() {
                return count_4;
            }

            public void setCount_4(String count_4) {
                this.count_4 = count_4;
            }

            public String getCount_4_pct() {
                return count_4_pct;
            }

            public void setCount_4_pct(String count_4_pct) {
                this.count_4_pct = count_4_pct;
            }
        }

    }

}
