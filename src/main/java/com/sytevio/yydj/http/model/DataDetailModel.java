/*
 * Carries a detail response: one list of DataListDot readings per measurement kind (Tem, Spo2,
 * Pul, Dia, Tri, Glu, GluPre, Ped, Uri, Cho, Sys), plus a DataDTO of Max/Min bounds held as
 * strings. Pedometer bounds sit on this outer class instead of in DataDTO, which has no Ped pair.
 * Every getter and setter only reads or writes its field, except five DataListDot getters that
 * turn a null or empty string into "0". The outer class and both nested classes implement
 * Serializable, so the whole object graph can go through Java serialization as long as the
 * assigned List objects are themselves serializable.
 */
package com.sytevio.yydj.http.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes it, and previously serialized
 * instances then fail to deserialize.
 */
public class DataDetailModel implements Serializable {

    /**
     * Starts null and stays null until setData is called, so a caller reading a bound through
     * getData() must check it first.
     */
    private DataDTO data;
    /**
     * Each list field starts null, not empty, and no getter substitutes an empty list, so
     * iterating one needs a null check. A setter stores the caller's list reference itself, so
     * later changes to that list show through the getter.
     */
    private List<DataListDot> dataListTem;
    private List<DataListDot> dataListSpo2;
    private List<DataListDot> dataListPul;
    private List<DataListDot> dataListDia;
    private List<DataListDot> dataListTri;
    private List<DataListDot> dataListGlu;
    private List<DataListDot> dataListPed;
    /**
     * These bounds are strings, while the per-reading pedometer value in DataListDot is an
     * Integer. Comparing the two means parsing these first, e.g. "1000" to 1000.
     */
    private String pedometerMaxValue;
    private String pedometerMinValue;

    private List<DataListDot> dataListGluPre;

    private List<DataListDot> dataListUri;
    private List<DataListDot> dataListCho;
    private List<DataListDot> dataListSys;

    public DataDTO getData() {
        return data;
    }

    public List<DataListDot> getDataListCho() {
        return dataListCho;
    }

    public List<DataListDot> getDataListDia() {
        return dataListDia;
    }

    public List<DataListDot> getDataListGlu() {
        return dataListGlu;
    }

    public List<DataListDot> getDataListGluPre() {
        return dataListGluPre;
    }

    public List<DataListDot> getDataListPed() {
        return dataListPed;
    }

    public List<DataListDot> getDataListPul() {
        return dataListPul;
    }

    public List<DataListDot> getDataListSpo2() {
        return dataListSpo2;
    }

    public List<DataListDot> getDataListSys() {
        return dataListSys;
    }

    public List<DataListDot> getDataListTem() {
        return dataListTem;
    }

    public List<DataListDot> getDataListTri() {
        return dataListTri;
    }

    public List<DataListDot> getDataListUri() {
        return dataListUri;
    }

    public String getPedometerMaxValue() {
        return pedometerMaxValue;
    }

    public String getPedometerMinValue() {
        return pedometerMinValue;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setDataListCho(List<DataListDot> dataListCho) {
        this.dataListCho = dataListCho;
    }

    public void setDataListDia(List<DataListDot> dataListDia) {
        this.dataListDia = dataListDia;
    }

    public void setDataListGlu(List<DataListDot> dataListGlu) {
        this.dataListGlu = dataListGlu;
    }

    public void setDataListGluPre(List<DataListDot> dataListGluPre) {
        this.dataListGluPre = dataListGluPre;
    }

    public void setDataListPed(List<DataListDot> dataListPed) {
        this.dataListPed = dataListPed;
    }

    public void setDataListPul(List<DataListDot> dataListPul) {
        this.dataListPul = dataListPul;
    }

    public void setDataListSpo2(List<DataListDot> dataListSpo2) {
        this.dataListSpo2 = dataListSpo2;
    }

    public void setDataListSys(List<DataListDot> dataListSys) {
        this.dataListSys = dataListSys;
    }

    public void setDataListTem(List<DataListDot> dataListTem) {
        this.dataListTem = dataListTem;
    }

    public void setDataListTri(List<DataListDot> dataListTri) {
        this.dataListTri = dataListTri;
    }

    public void setDataListUri(List<DataListDot> dataListUri) {
        this.dataListUri = dataListUri;
    }

    public void setPedometerMaxValue(String pedometerMaxValue) {
        this.pedometerMaxValue = pedometerMaxValue;
    }

    public void setPedometerMinValue(String pedometerMinValue) {
        this.pedometerMinValue = pedometerMinValue;
    }

    /**
     * Holds ten Max/Min pairs, all as strings, with no parsing and no check that Min does not
     * exceed Max; a missing pair stays null. There is no Ped pair here; those bounds are the outer
     * pedometerMaxValue and pedometerMinValue.
     */
    public static class DataDTO implements Serializable {

        private String choMax;
        private String choMin;
        private String diaMax;
        private String diaMin;
        private String gluMax;
        private String gluMin;
        private String gluPreMax;
        private String gluPreMin;
        private String pulMax;
        private String pulMin;
        private String spo2Max;
        private String spo2Min;
        private String sysMax;
        private String sysMin;
        private String temperatureMax;
        private String temperatureMin;
        private String triMax;
        private String triMin;
        private String uriMax;
        private String uriMin;

        public String getChoMax() {
            return choMax;
        }

        public String getChoMin() {
            return choMin;
        }

        public String getDiaMax() {
            return diaMax;
        }

        public String getDiaMin() {
            return diaMin;
        }

        public String getGluMax() {
            return gluMax;
        }

        public String getGluMin() {
            return gluMin;
        }

        public String getGluPreMax() {
            return gluPreMax;
        }

        public String getGluPreMin() {
            return gluPreMin;
        }

        public String getPulMax() {
            return pulMax;
        }

        public String getPulMin() {
            return pulMin;
        }

        public String getSpo2Max() {
            return spo2Max;
        }

        public String getSpo2Min() {
            return spo2Min;
        }

        public String getSysMax() {
            return sysMax;
        }

        public String getSysMin() {
            return sysMin;
        }

        public String getTemperatureMax() {
            return temperatureMax;
        }

        public String getTemperatureMin() {
            return temperatureMin;
        }

        public String getTriMax() {
            return triMax;
        }

        public String getTriMin() {
            return triMin;
        }

        public String getUriMax() {
            return uriMax;
        }

        public String getUriMin() {
            return uriMin;
        }

        public void setChoMax(String choMax) {
            this.choMax = choMax;
        }

        public void setChoMin(String choMin) {
            this.choMin = choMin;
        }

        public void setDiaMax(String diaMax) {
            this.diaMax = diaMax;
        }

        public void setDiaMin(String diaMin) {
            this.diaMin = diaMin;
        }

        public void setGluMax(String gluMax) {
            this.gluMax = gluMax;
        }

        public void setGluMin(String gluMin) {
            this.gluMin = gluMin;
        }

        public void setGluPreMax(String gluPreMax) {
            this.gluPreMax = gluPreMax;
        }

        public void setGluPreMin(String gluPreMin) {
            this.gluPreMin = gluPreMin;
        }

        public void setPulMax(String pulMax) {
            this.pulMax = pulMax;
        }

        public void setPulMin(String pulMin) {
            this.pulMin = pulMin;
        }

        public void setSpo2Max(String spo2Max) {
            this.spo2Max = spo2Max;
        }

        public void setSpo2Min(String spo2Min) {
            this.spo2Min = spo2Min;
        }

        public void setSysMax(String sysMax) {
            this.sysMax = sysMax;
        }

        public void setSysMin(String sysMin) {
            this.sysMin = sysMin;
        }

        public void setTemperatureMax(String temperatureMax) {
            this.temperatureMax = temperatureMax;
        }

        public void setTemperatureMin(String temperatureMin) {
            this.temperatureMin = temperatureMin;
        }

        public void setTriMax(String triMax) {
            this.triMax = triMax;
        }

        public void setTriMin(String triMin) {
            this.triMin = triMin;
        }

        public void setUriMax(String uriMax) {
            this.uriMax = uriMax;
        }

        public void setUriMin(String uriMin) {
            this.uriMin = uriMin;
        }
    }

    /**
     * Implements Serializable, like DataDetailModel and DataDTO.
     */
    public static class DataListDot implements Serializable {
        /**
         * String readings are kept as received. Only ano, din, glu, gluPre and temperature get a
         * "0" fallback in their getters; cho, dia, pul, spo2, sys, tri and uri return null or ""
         * unchanged.
         */
        private String ano;
        /**
         * The Integer fields battery, businessType, pedometer and tmBattery are boxed and start
         * null. Assigning a getter result straight to an int throws NullPointerException when the
         * value was never set.
         */
        private Integer battery;
        private Integer businessType;
        private String cho;
        private String createTime;
        private String dia;
        private String din;
        private String glu;
        private String gluPre;
        private Integer pedometer;

        private String pul;
        private String spo2;
        private String sys;

        private String temperature;
        private Integer tmBattery;
        private String tri;
        private String uri;

        public String getAno() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so getAno()
            // returns neither: setAno(null) or setAno("") reads back as "0". A single space is not
            // empty and comes back unchanged.
            if (TextUtils.isEmpty(ano)) {
                return "0";
            }
            // Only the getter substitutes; the field itself keeps the null or empty value. Java
            // serialization, or any code reading the field directly, sees the raw value.
            return ano;
        }

        public Integer getBattery() {
            return battery;
        }

        public Integer getBusinessType() {
            return businessType;
        }

        public String getCho() {
            return cho;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDia() {
            return dia;
        }

        public String getDin() {
            // Same null-or-empty to "0" fallback as getAno(): din = null gives "0", din = "12"
            // gives "12".
            if(TextUtils.isEmpty(din)){
                return "0";
            }
            return din;
        }

        public String getGlu() {
            // Because of the "0" fallback, a caller passing the result to Double.parseDouble never
            // fails on null or "", though non-numeric text still throws NumberFormatException.
            if (TextUtils.isEmpty(glu)) {
                return "0";
            }
            return glu;
        }

        public String getGluPre() {
            // Applied separately from getGlu(), so gluPre can read "0" while glu holds a value,
            // and the other way round.
            if (TextUtils.isEmpty(gluPre)) {
                return "0";
            }
            return gluPre;
        }

        /**
         * No fallback: returns null when pedometer was never set, unlike the string getters that
         * default to "0".
         */
        public Integer getPedometer() {
            return pedometer;
        }

        /**
         * There is no fallback here, nor in getSpo2, getSys, getTri, getUri or getCho; a missing
         * value comes back as null. Code that treats every reading alike must handle both "0" and
         * null.
         */
        public String getPul() {
            return pul;
        }

        public String getSpo2() {
            return spo2;
        }

        public String getSys() {
            return sys;
        }

        public String getTemperature() {
            // Null or empty maps to "0", so a missing temperature and a real reading of "0" look
            // the same to callers.
            if (TextUtils.isEmpty(temperature)) {
                return "0";
            }
            return temperature;
        }

        public Integer getTmBattery() {
            return tmBattery;
        }

        public String getTri() {
            return tri;
        }

        public String getUri() {
            return uri;
        }

        public void setAno(String ano) {
            this.ano = ano;
        }

        public void setBattery(Integer battery) {
            this.battery = battery;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }

        public void setCho(String cho) {
            this.cho = cho;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDia(String dia) {
            this.dia = dia;
        }

        public void setDin(String din) {
            this.din = din;
        }

        public void setGlu(String glu) {
            this.glu = glu;
        }

        public void setGluPre(String gluPre) {
            this.gluPre = gluPre;
        }

        public void setPedometer(Integer pedometer) {
            this.pedometer = pedometer;
        }

        public void setPul(String pul) {
            this.pul = pul;
        }

        public void setSpo2(String spo2) {
            this.spo2 = spo2;
        }

        public void setSys(String sys) {
            this.sys = sys;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTmBattery(Integer tmBattery) {
            this.tmBattery = tmBattery;
        }

        public void setTri(String tri) {
            this.tri = tri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
}
