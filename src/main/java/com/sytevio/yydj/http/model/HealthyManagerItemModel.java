/*
 * Carries one health-measurement record as a serializable bean. It holds the identifying fields
 * id, imei and yyMemberId, two time strings and a healthValue. It also holds ten readings, each
 * paired with a Double field whose name adds Warning. Getters and setters only read and write
 * fields, with no checks, conversion or cross-field logic. Any comparison of a reading with its
 * warning value is left to the code that uses this class.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class HealthyManagerItemModel implements Serializable {

    /**
     * bloodSugar, bloodSugarPre, cho, temperature, tri and uri are kept as Strings, while dbp,
     * heartRate, oxygen and sdp are Integers. A caller that compares readings must parse the
     * String ones itself and cannot treat all readings alike.
     */
    private String bloodSugar;
    private String bloodSugarPre;
    /**
     * Every Warning field is a boxed Double with no default, so it reads as null when unset.
     * Unboxing it into a double without a null check throws NullPointerException.
     */
    private Double bloodSugarPreWarning;
    private Double bloodSugarWarning;
    private String cho;
    private Double choWarning;
    /**
     * createTime and created are both unparsed Strings, and nothing here keeps them in step;
     * setting one leaves the other unchanged.
     */
    private String createTime;
    private String created;
    /**
     * The Integer readings are boxed too, so a missing value stays null rather than 0. This keeps
     * an absent reading apart from a real zero reading.
     */
    private Integer dbp;
    private Double dbpWarning;
    /**
     * healthValue is the one Double value with no Warning partner.
     */
    private Double healthValue;
    private Integer heartRate;
    private Double heartRateWarning;
    /**
     * id, imei and yyMemberId are stored as given; nothing here checks that they are present or
     * that they match each other.
     */
    private Integer id;
    private String imei;
    private Integer oxygen;
    private Double oxygenWarning;
    private Integer sdp;
    private Double sdpWarning;
    private String temperature;
    private Double temperatureWarning;
    private String tri;
    private Double triWarning;
    private String uri;
    private Double uriWarning;
    private Integer yyMemberId;

    public String getBloodSugar() {
        return bloodSugar;
    }

    public String getBloodSugarPre() {
        return bloodSugarPre;
    }

    public Double getBloodSugarPreWarning() {
        return bloodSugarPreWarning;
    }

    public Double getBloodSugarWarning() {
        return bloodSugarWarning;
    }

    public String getCho() {
        return cho;
    }

    public Double getChoWarning() {
        return choWarning;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated() {
        return created;
    }

    public Integer getDbp() {
        return dbp;
    }

    public Double getDbpWarning() {
        return dbpWarning;
    }

    public Double getHealthValue() {
        return healthValue;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public Double getHeartRateWarning() {
        return heartRateWarning;
    }

    public Integer getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public Integer getOxygen() {
        return oxygen;
    }

    public Double getOxygenWarning() {
        return oxygenWarning;
    }

    public Integer getSdp() {
        return sdp;
    }

    public Double getSdpWarning() {
        return sdpWarning;
    }

    public String getTemperature() {
        return temperature;
    }

    public Double getTemperatureWarning() {
        return temperatureWarning;
    }

    public String getTri() {
        return tri;
    }

    public Double getTriWarning() {
        return triWarning;
    }

    public String getUri() {
        return uri;
    }

    public Double getUriWarning() {
        return uriWarning;
    }

    public Integer getYyMemberId() {
        return yyMemberId;
    }

    /**
     * Each setter assigns its argument directly, so null is accepted and clears the field.
     */
    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setBloodSugarPre(String bloodSugarPre) {
        this.bloodSugarPre = bloodSugarPre;
    }

    public void setBloodSugarPreWarning(Double bloodSugarPreWarning) {
        this.bloodSugarPreWarning = bloodSugarPreWarning;
    }

    public void setBloodSugarWarning(Double bloodSugarWarning) {
        this.bloodSugarWarning = bloodSugarWarning;
    }

    public void setCho(String cho) {
        this.cho = cho;
    }

    public void setChoWarning(Double choWarning) {
        this.choWarning = choWarning;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public void setDbpWarning(Double dbpWarning) {
        this.dbpWarning = dbpWarning;
    }

    public void setHealthValue(Double healthValue) {
        this.healthValue = healthValue;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeartRateWarning(Double heartRateWarning) {
        this.heartRateWarning = heartRateWarning;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOxygen(Integer oxygen) {
        this.oxygen = oxygen;
    }

    public void setOxygenWarning(Double oxygenWarning) {
        this.oxygenWarning = oxygenWarning;
    }

    public void setSdp(Integer sdp) {
        this.sdp = sdp;
    }

    public void setSdpWarning(Double sdpWarning) {
        this.sdpWarning = sdpWarning;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureWarning(Double temperatureWarning) {
        this.temperatureWarning = temperatureWarning;
    }

    public void setTri(String tri) {
        this.tri = tri;
    }

    public void setTriWarning(Double triWarning) {
        this.triWarning = triWarning;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUriWarning(Double uriWarning) {
        this.uriWarning = uriWarning;
    }

    public void setYyMemberId(Integer yyMemberId) {
        this.yyMemberId = yyMemberId;
    }
}
