/*
 * Holds one report result: a gendate string, int fields hasReport, lastTimeTcmDay and the four
 * counts highrisk, midrisk, lowrisk and normal, plus a nested ReportModel. ReportModel groups nine
 * lists of ZhongYiItemModel, one per section, whose snake_case field names are mirrored by getters
 * and setters of the same spelling. Nothing is computed here: the counts are stored as given and
 * are not required to add up to any total, and every getter returns its field as set.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class ZhongYiReportModel implements Serializable {


    private String gendate;
    /**
     * An int, not a boolean, so any value is accepted; it is kept independently of report, so the
     * report object may be null whatever this holds.
     */
    private int hasReport;
    /**
     * The four counts are primitive ints, so unset counts read 0; for example, an object with only
     * highrisk set to 2 reads 2, 0, 0, 0 for highrisk, midrisk, lowrisk and normal.
     */
    private int highrisk;
    private int lastTimeTcmDay;
    private int lowrisk;
    private int midrisk;
    private int normal;
    /**
     * Stays null until setReport is called, so callers must check it before reading any section
     * list.
     */
    private ReportModel report;

    public String getGendate() {
        return gendate;
    }

    public int getHasReport() {
        return hasReport;
    }

    public int getHighrisk() {
        return highrisk;
    }

    public int getLastTimeTcmDay() {
        return lastTimeTcmDay;
    }

    public int getLowrisk() {
        return lowrisk;
    }

    public int getMidrisk() {
        return midrisk;
    }

    public int getNormal() {
        return normal;
    }

    public ReportModel getReport() {
        return report;
    }

    public void setGendate(String gendate) {
        this.gendate = gendate;
    }

    public void setHasReport(int hasReport) {
        this.hasReport = hasReport;
    }

    public void setHighrisk(int highrisk) {
        this.highrisk = highrisk;
    }

    public void setLastTimeTcmDay(int lastTimeTcmDay) {
        this.lastTimeTcmDay = lastTimeTcmDay;
    }

    public void setLowrisk(int lowrisk) {
        this.lowrisk = lowrisk;
    }

    public void setMidrisk(int midrisk) {
        this.midrisk = midrisk;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setReport(ReportModel report) {
        this.report = report;
    }

    /**
     * Non-static inner class, so creating one requires an enclosing ZhongYiReportModel and
     * serializing it also writes that outer object; ZhongYiItemModel must stay Serializable for
     * these lists to serialize.
     */
    public class ReportModel implements Serializable {


        /**
         * Each section list is stored by reference without copying, and any of them may be null
         * when that section was never set.
         */
        private List<ZhongYiItemModel> dietary_advice;
        private List<ZhongYiItemModel> dirty_dialectic;
        private List<ZhongYiItemModel> factor_interpretation;
        private List<ZhongYiItemModel> heart;
        private List<ZhongYiItemModel> meridian_bar_chart;
        private List<ZhongYiItemModel> physical_dialectics;
        private List<ZhongYiItemModel> physical_therapy_advice;
        private List<ZhongYiItemModel> risk_estimate;
        private List<ZhongYiItemModel> sports_advice;

        public List<ZhongYiItemModel> getDietary_advice() {
            return dietary_advice;
        }

        public List<ZhongYiItemModel> getDirty_dialectic() {
            return dirty_dialectic;
        }

        public List<ZhongYiItemModel> getFactor_interpretation() {
            return factor_interpretation;
        }

        public List<ZhongYiItemModel> getHeart() {
            return heart;
        }

        public List<ZhongYiItemModel> getMeridian_bar_chart() {
            return meridian_bar_chart;
        }

        public List<ZhongYiItemModel> getPhysical_dialectics() {
            return physical_dialectics;
        }

        public List<ZhongYiItemModel> getPhysical_therapy_advice() {
            return physical_therapy_advice;
        }

        public List<ZhongYiItemModel> getRisk_estimate() {
            return risk_estimate;
        }

        public List<ZhongYiItemModel> getSports_advice() {
            return sports_advice;
        }

        /**
         * Setters keep snake_case names matching their fields, so bean-style tools see properties
         * such as dietary_advice rather than camelCase names.
         */
        public void setDietary_advice(List<ZhongYiItemModel> dietary_advice) {
            this.dietary_advice = dietary_advice;
        }

        public void setDirty_dialectic(List<ZhongYiItemModel> dirty_dialectic) {
            this.dirty_dialectic = dirty_dialectic;
        }

        public void setFactor_interpretation(List<ZhongYiItemModel> factor_interpretation) {
            this.factor_interpretation = factor_interpretation;
        }

        public void setHeart(List<ZhongYiItemModel> heart) {
            this.heart = heart;
        }

        public void setMeridian_bar_chart(List<ZhongYiItemModel> meridian_bar_chart) {
            this.meridian_bar_chart = meridian_bar_chart;
        }

        public void setPhysical_dialectics(List<ZhongYiItemModel> physical_dialectics) {
            this.physical_dialectics = physical_dialectics;
        }

        public void setPhysical_therapy_advice(List<ZhongYiItemModel> physical_therapy_advice) {
            this.physical_therapy_advice = physical_therapy_advice;
        }

        public void setRisk_estimate(List<ZhongYiItemModel> risk_estimate) {
            this.risk_estimate = risk_estimate;
        }

        public void setSports_advice(List<ZhongYiItemModel> sports_advice) {
            this.sports_advice = sports_advice;
        }
    }
}
