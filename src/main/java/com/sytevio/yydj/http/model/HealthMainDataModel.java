/*
 * Carries one snapshot of a user's health data as a mutable Serializable bean: current readings,
 * the callback time string for each, warning and count Integers, chart series, sleep figures and
 * the title and unit labels that the constructors fill. Apart from the constructors, each method
 * reads or writes a single field. Calls can therefore come in any order, and setting a reading
 * never updates its time, list or warning. Three getters, for bloodSugar, temperature and
 * bloodSugarPre, turn a null or empty value into "0". Every other getter returns the stored value
 * as is, so unset reference fields come back null. Remote measurement flags live in the nested
 * RemoteTestStatus, reached through the remoteTestStatus field.
 */
package com.sytevio.yydj.http.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Holds data only: besides the three defaulting getters, every method is a one-line read or write.
 * Instances are mutable and nothing here synchronizes access, so a value changed on one thread and
 * read on another gets no ordering guarantee from this class.
 */
public class HealthMainDataModel implements Serializable {

    /**
     * Leaves every field at its Java default: reference fields null, int and float fields 0 and
     * funClose false. The one exception is sleepCallbackTime, which its initializer sets to an
     * empty string.
     */
    public HealthMainDataModel() {
    }

    /**
     * Like every list field here, it holds the exact list passed to its setter, with no copy. A
     * caller that later adds to or clears that list changes what getPedometerList returns, and
     * null stays null.
     */
    private List<Float> pedometerList;

    /**
     * Fills only title, unit and unit2; all readings stay unset and funClose stays false, which
     * matches the four-argument form given false.
     */
    public HealthMainDataModel(String title, String unit, String unit2) {
        this.title = title;
        this.unit = unit;
        this.unit2 = unit2;
    }

    /**
     * The only constructor that can start funClose as true; title, unit and unit2 are set the same
     * way as in the three-argument form.
     */
    public HealthMainDataModel(String title, String unit, String unit2, boolean funClose) {
        this.title = title;
        this.unit = unit;
        this.unit2 = unit2;
        this.funClose = funClose;
    }

    /**
     * 最后一次同步时间
     */
    private String lastCallbackTime;

    /**
     * A primitive boolean, so unlike the Integer flags it cannot be null. It changes only through
     * this constructor argument or setFunClose, and no method in the class reads it.
     */
    private boolean funClose;//屏蔽用的

    /**
     * 体温波段图
     */
    private List<Float> temperatureList;
    /**
     * The Float series are separate from their single readings: setting oxygen leaves oxygenList
     * alone and the reverse, so a caller updating both must set each one.
     */
    private List<Float> oxygenList;
    private List<Float> heartRateList;//心率
    /**
     * Boxed Integer readings are null until set. Unboxing one when nothing was stored, e.g. int
     * steps = model.getPedometer(), throws NullPointerException, so callers check for null first.
     */
    private Integer pedometer;//步数
    private Integer heartRate;//心率
    private Integer oxygen;//血氧
    private Integer dbp;
    /**
     * Every CallbackTime field is a String stored exactly as passed, with no parsing or format
     * check, and is linked to its reading only by name. Setting a reading never updates its time.
     */
    private String pedometerCallbackTime;
    private String temperatureCallbackTime;
    private String heartRateCallbackTime;
    private String oxygenCallbackTime;
    private String dbpCallbackTime;//舒张压 DBP
    private String choCallbackTime;//总胆固醇
    private String bloodSugarCallbackTime;//血糖
    /**
     * The only field with an initializer, so on a new instance getSleepCallbackTime returns a
     * non-null value and turns null only after setSleepCallbackTime(null). The other CallbackTime
     * getters return null until set.
     */
    private String sleepCallbackTime = "";//睡眠
    private String rawEcgCallbackTime;//心电
    private String bloodSugarPreCallbackTime;//餐前血糖（空腹血糖）
    private String sdpCallbackTime;//低压
    private String triCallbackTime;//甘油三酯
    private String uriCallbackTime;//尿酸
    private String tripNumCallbackTime;//快速排尿次数
    private String tcmSbpCallbackTime;
    private String tcmDbpCallbackTime;
    /**
     * tcmSbp and tcmDbp are Strings while dbp and sdp are Integers, so values that sit side by
     * side need different null and parse handling by callers.
     */
    private String tcmSbp;
    private String tcmDbp;

    public String getPedometerCallbackTime() {
        return pedometerCallbackTime;
    }

    public void setPedometerCallbackTime(String pedometerCallbackTime) {
        this.pedometerCallbackTime = pedometerCallbackTime;
    }

    public String getHeartRateCallbackTime() {
        return heartRateCallbackTime;
    }

    public void setHeartRateCallbackTime(String heartRateCallbackTime) {
        this.heartRateCallbackTime = heartRateCallbackTime;
    }

    public String getTemperatureCallbackTime() {
        return temperatureCallbackTime;
    }

    public void setTemperatureCallbackTime(String temperatureCallbackTime) {
        this.temperatureCallbackTime = temperatureCallbackTime;
    }

    public String getOxygenCallbackTime() {
        return oxygenCallbackTime;
    }

    public void setOxygenCallbackTime(String oxygenCallbackTime) {
        this.oxygenCallbackTime = oxygenCallbackTime;
    }

    public String getSleepCallbackTime() {
        return sleepCallbackTime;
    }

    public void setSleepCallbackTime(String sleepCallbackTime) {
        this.sleepCallbackTime = sleepCallbackTime;
    }

    /**
     * 体温
     */
    private String temperature;

    /**
     * sleepTime and the three percentages are primitives, so an unset value reads as 0 and cannot
     * be told from a stored 0. The setters take any number without a range check, e.g.
     * setAwakePercent(-1f) stores -1.0.
     */
    private int sleepTime;//睡眠时间
    private float awakePercent;//清醒占比
    private float deepSleepPercent;//深睡占比
    private float lightSleepPercent;//浅睡占比
    /**
     * These text readings are kept as received and this class parses none of them. Unlike
     * bloodSugar, their getters have no default, so an unset one returns null.
     */
    private String spo2;//血氧
    private String sys;//收缩压 SBP
    private String dia;//舒张压 DBP
    private String glu;//血糖
    private String din;//静息心率
    private String pul;//脉率
    private String unHealth;//不健康心跳
    private String unKnow;//未知心跳
    private String health;//健康心跳
    private String subHealth;//亚健康心跳

    /**
     * 空腹血糖
     */
    private String bloodSugarPre;
    private String ano;
    /**
     * sdp is an Integer, while sdpCallbackTime and sdpList hold its time and series; the three are
     * set independently.
     */
    private Integer sdp;
    /**
     * 总胆固醇
     */
    private String cho;
    /**
     * 甘油三酯
     */
    private String tri;
    /**
     * 血尿酸URI
     */
    private String uri;
    /**
     * Replaced as a whole list through setTcmList; its TcmModel entries are kept by reference,
     * like the other lists.
     */
    private List<TcmModel> tcmList;
    private String tcmlastTime;
    /**
     * Null until setRemoteTestStatus is called, because no constructor creates one; callers
     * reading its flags must check for null first.
     */
    private RemoteTestStatus remoteTestStatus;
    /**
     * Kept as one String; this class does not decode or split it.
     */
    private String rawDigitalEcgSignal;//数字信号量,也就是原始数据
    private Integer heathCoding;// 是否健康编码
    private String devType;//设备类型
    private Integer showTcmBp;//是否显示

    /**
     * The Waring Integers are stored apart from their readings and no method derives one from a
     * value. Setting temperature to any number leaves temperatureWaring as it was, or null if it
     * was never set.
     */
    private Integer temperatureWaring;
    private Integer heartRateWaring;
    private Integer oxygenWaring;
    /**
     * 舒张压告警
     */
    private Integer dbpWaring;
    private Integer sdpWaring;
    private Integer choWaring;
    private Integer bloodSugarWaring;
    private Integer bloodSugarPreWaring;
    private Integer uriWaring;
    private Integer rawEcg;
    /**
     * Count fields such as alarmNum, sosNum and tripNum are nullable Integers with no range check.
     * Zero and null are different states, and only null throws on unboxing.
     */
    private Integer alarmNum;
    private Integer sleepNum;
    private Integer atrialFibrillationNum;
    private Integer batteryNum;
    private String atrialFibrillationNumCallbackTime;
    private Integer triWaring;
    private Integer sosNum;
    private Integer tripNum;//尿频，快速排尿次数
    private Integer tcmSbpWaring;
    private Integer tcmDbpWaring;
    /**
     * Read through getBloodSugar, which swaps a null or empty value for "0", so the field can hold
     * null while callers never see it.
     */
    private String bloodSugar;
    /**
     * A primitive int, so an instance never given a battery mode reports 0.
     */
    private int batteryMode;//电量模式

    /**
     * Set by the label constructors or their setters; unit and unit2 are kept apart and no method
     * joins them with a value.
     */
    private String title;
    private String unit;
    private String unit2;

    /**
     * These series use HealthShowHomeDataListVo entries, each with progress, type and value,
     * instead of the bare Float points used for temperature, oxygen, heart rate and pedometer.
     */
    private List<HealthShowHomeDataListVo> bloodSugarList;
    private List<HealthShowHomeDataListVo> bloodSugarPreList;
    private List<HealthShowHomeDataListVo> sdpList;
    private List<HealthShowHomeDataListVo> choList;
    private List<HealthShowHomeDataListVo> triList;
    private List<HealthShowHomeDataListVo> uriList;
    private List<HealthShowHomeDataListVo> dbpList;
    private List<HealthShowHomeDataListVo> tcmSbpList;
    private List<HealthShowHomeDataListVo> tcmDbpList;


    /********************************************************************************
     * 声明+get()+set()
     ********************************************************************************/

    public RemoteTestStatus getRemoteTestStatus() {
        // Returns the stored object itself, so calling its setters changes the status held by this
        // model.
        return remoteTestStatus;
    }

    /**
     * Accepts null, which puts the model back to having no remote status.
     */
    public void setRemoteTestStatus(RemoteTestStatus remoteTestStatus) {
        this.remoteTestStatus = remoteTestStatus;
    }

    public List<TcmModel> getTcmList() {
        return tcmList;
    }

    public void setTcmList(List<TcmModel> tcmList) {
        this.tcmList = tcmList;
    }

    public Integer getPedometer() {
        return pedometer;
    }

    public void setPedometer(Integer pedometer) {
        this.pedometer = pedometer;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public Integer getOxygen() {
        return oxygen;
    }

    public void setOxygen(Integer oxygen) {
        this.oxygen = oxygen;
    }

    public Integer getDbp() {
        return dbp;
    }

    public void setDbp(Integer dbp) {
        this.dbp = dbp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getBloodSugar() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either gives "0".
        // After setBloodSugar("") this returns "0" and after setBloodSugar("5.6") it returns
        // "5.6"; a single space is not empty and comes back unchanged.
        if (TextUtils.isEmpty(bloodSugar)) {
            return "0";
        }
        // Because of the default above, a stored "0" and an unset value look the same to callers
        // of this getter.
        return bloodSugar;
    }

    /**
     * Stores the argument raw, null included; the "0" default is applied only on read.
     */
    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getTemperature() {
        // Same rule as getBloodSugar: setTemperature(null) makes this return "0", while "36.5"
        // passes through unchanged.
        if (TextUtils.isEmpty(temperature)) {
            return "0";
        }
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }


    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public float getAwakePercent() {
        return awakePercent;
    }

    public void setAwakePercent(float awakePercent) {
        this.awakePercent = awakePercent;
    }

    public float getDeepSleepPercent() {
        return deepSleepPercent;
    }

    public void setDeepSleepPercent(float deepSleepPercent) {
        this.deepSleepPercent = deepSleepPercent;
    }

    public float getLightSleepPercent() {
        return lightSleepPercent;
    }

    public void setLightSleepPercent(float lightSleepPercent) {
        this.lightSleepPercent = lightSleepPercent;
    }

    public String getSpo2() {
        return spo2;
    }

    public void setSpo2(String spo2) {
        this.spo2 = spo2;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getGlu() {
        return glu;
    }

    public void setGlu(String glu) {
        this.glu = glu;
    }

    public String getDin() {
        return din;
    }

    public void setDin(String din) {
        this.din = din;
    }

    public String getPul() {
        return pul;
    }

    public void setPul(String pul) {
        this.pul = pul;
    }

    public String getUnHealth() {
        return unHealth;
    }

    public void setUnHealth(String unHealth) {
        this.unHealth = unHealth;
    }

    public String getUnKnow() {
        return unKnow;
    }

    public void setUnKnow(String unKnow) {
        this.unKnow = unKnow;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getSubHealth() {
        return subHealth;
    }

    public void setSubHealth(String subHealth) {
        this.subHealth = subHealth;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public boolean isFunClose() {
        return funClose;
    }

    public void setFunClose(boolean funClose) {
        this.funClose = funClose;
    }


    public List<Float> getTemperatureList() {
        return temperatureList;
    }

    public void setTemperatureList(List<Float> temperatureList) {
        this.temperatureList = temperatureList;
    }

    public List<Float> getOxygenList() {
        return oxygenList;
    }

    public void setOxygenList(List<Float> oxygenList) {
        this.oxygenList = oxygenList;
    }

    public List<Float> getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(List<Float> heartRateList) {
        this.heartRateList = heartRateList;
    }

    public String getLastCallbackTime() {
        return lastCallbackTime;
    }

    public void setLastCallbackTime(String lastCallbackTime) {
        this.lastCallbackTime = lastCallbackTime;
    }

    public String getBloodSugarPre() {
        // Same null-or-empty rule as getBloodSugar, so a bloodSugarPre that was never set reads as
        // "0" rather than null.
        if (TextUtils.isEmpty(bloodSugarPre)) {
            return "0";
        }
        return bloodSugarPre;
    }

    public void setBloodSugarPre(String bloodSugarPre) {
        this.bloodSugarPre = bloodSugarPre;
    }

    public String getBloodSugarPreCallbackTime() {
        return bloodSugarPreCallbackTime;
    }

    public void setBloodSugarPreCallbackTime(String bloodSugarPreCallbackTime) {
        this.bloodSugarPreCallbackTime = bloodSugarPreCallbackTime;
    }

    public String getTcmlastTime() {
        return tcmlastTime;
    }

    public void setTcmlastTime(String tcmlastTime) {
        this.tcmlastTime = tcmlastTime;
    }

    public String getRawEcgCallbackTime() {
        return rawEcgCallbackTime;
    }

    public void setRawEcgCallbackTime(String rawEcgCallbackTime) {
        this.rawEcgCallbackTime = rawEcgCallbackTime;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public Integer getSdp() {
        return sdp;
    }

    public void setSdp(Integer sdp) {
        this.sdp = sdp;
    }

    public String getSdpCallbackTime() {
        return sdpCallbackTime;
    }

    public void setSdpCallbackTime(String sdpCallbackTime) {
        this.sdpCallbackTime = sdpCallbackTime;
    }

    public String getCho() {
        return cho;
    }

    public void setCho(String cho) {
        this.cho = cho;
    }

    public String getTri() {
        return tri;
    }

    public void setTri(String tri) {
        this.tri = tri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getRawDigitalEcgSignal() {
        return rawDigitalEcgSignal;
    }

    public void setRawDigitalEcgSignal(String rawDigitalEcgSignal) {
        this.rawDigitalEcgSignal = rawDigitalEcgSignal;
    }

    public Integer getHeathCoding() {
        return heathCoding;
    }

    public void setHeathCoding(Integer heathCoding) {
        this.heathCoding = heathCoding;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    /**
     * Returns the stored nullable Integer. This class does not reduce it to a yes or no, so null,
     * 0 and other numbers stay distinct.
     */
    public Integer getShowTcmBp() {
        return showTcmBp;
    }

    public void setShowTcmBp(Integer showTcmBp) {
        this.showTcmBp = showTcmBp;
    }

    public Integer getTemperatureWaring() {
        return temperatureWaring;
    }

    public void setTemperatureWaring(Integer temperatureWaring) {
        this.temperatureWaring = temperatureWaring;
    }

    public Integer getHeartRateWaring() {
        return heartRateWaring;
    }

    public void setHeartRateWaring(Integer heartRateWaring) {
        this.heartRateWaring = heartRateWaring;
    }

    public Integer getOxygenWaring() {
        return oxygenWaring;
    }

    public void setOxygenWaring(Integer oxygenWaring) {
        this.oxygenWaring = oxygenWaring;
    }


    /**
     * rawEcg is an Integer held apart from the String rawDigitalEcgSignal; setting one does not
     * change the other.
     */
    public Integer getRawEcg() {
        return rawEcg;
    }

    public void setRawEcg(Integer rawEcg) {
        this.rawEcg = rawEcg;
    }

    public Integer getAlarmNum() {
        return alarmNum;
    }

    public void setAlarmNum(Integer alarmNum) {
        this.alarmNum = alarmNum;
    }

    public Integer getSosNum() {
        return sosNum;
    }

    public void setSosNum(Integer sosNum) {
        this.sosNum = sosNum;
    }

    public Integer getDbpWaring() {
        return dbpWaring;
    }

    public void setDbpWaring(Integer dbpWaring) {
        this.dbpWaring = dbpWaring;
    }

    public Integer getSdpWaring() {
        return sdpWaring;
    }

    public void setSdpWaring(Integer sdpWaring) {
        this.sdpWaring = sdpWaring;
    }

    public Integer getChoWaring() {
        return choWaring;
    }

    public void setChoWaring(Integer choWaring) {
        this.choWaring = choWaring;
    }

    public Integer getBloodSugarWaring() {
        return bloodSugarWaring;
    }

    public void setBloodSugarWaring(Integer bloodSugarWaring) {
        this.bloodSugarWaring = bloodSugarWaring;
    }

    public Integer getBloodSugarPreWaring() {
        return bloodSugarPreWaring;
    }

    public void setBloodSugarPreWaring(Integer bloodSugarPreWaring) {
        this.bloodSugarPreWaring = bloodSugarPreWaring;
    }

    public Integer getUriWaring() {
        return uriWaring;
    }

    public void setUriWaring(Integer uriWaring) {
        this.uriWaring = uriWaring;
    }


    public Integer getSleepNum() {
        return sleepNum;
    }

    public void setSleepNum(Integer sleepNum) {
        this.sleepNum = sleepNum;
    }

    public Integer getAtrialFibrillationNum() {
        return atrialFibrillationNum;
    }

    public void setAtrialFibrillationNum(Integer atrialFibrillationNum) {
        this.atrialFibrillationNum = atrialFibrillationNum;
    }

    public String getAtrialFibrillationNumCallbackTime() {
        return atrialFibrillationNumCallbackTime;
    }

    public void setAtrialFibrillationNumCallbackTime(String atrialFibrillationNumCallbackTime) {
        this.atrialFibrillationNumCallbackTime = atrialFibrillationNumCallbackTime;
    }

    public Integer getTriWaring() {
        return triWaring;
    }

    public void setTriWaring(Integer triWaring) {
        this.triWaring = triWaring;
    }

    public Integer getTripNum() {
        return tripNum;
    }

    public void setTripNum(Integer tripNum) {
        this.tripNum = tripNum;
    }

    public Integer getTcmDbpWaring() {
        return tcmDbpWaring;
    }

    public void setTcmDbpWaring(Integer tcmDbpWaring) {
        this.tcmDbpWaring = tcmDbpWaring;
    }

    public Integer getTcmSbpWaring() {
        return tcmSbpWaring;
    }

    public void setTcmSbpWaring(Integer tcmSbpWaring) {
        this.tcmSbpWaring = tcmSbpWaring;
    }

    public Integer getBatteryNum() {
        return batteryNum;
    }

    public void setBatteryNum(Integer batteryNum) {
        this.batteryNum = batteryNum;
    }

    public String getBloodSugarCallbackTime() {
        return bloodSugarCallbackTime;
    }

    public void setBloodSugarCallbackTime(String bloodSugarCallbackTime) {
        this.bloodSugarCallbackTime = bloodSugarCallbackTime;
    }

    public String getDbpCallbackTime() {
        return dbpCallbackTime;
    }

    public void setDbpCallbackTime(String dbpCallbackTime) {
        this.dbpCallbackTime = dbpCallbackTime;
    }

    public String getChoCallbackTime() {
        return choCallbackTime;
    }

    public void setChoCallbackTime(String choCallbackTime) {
        this.choCallbackTime = choCallbackTime;
    }

    public String getTriCallbackTime() {
        return triCallbackTime;
    }

    public void setTriCallbackTime(String triCallbackTime) {
        this.triCallbackTime = triCallbackTime;
    }

    public String getUriCallbackTime() {
        return uriCallbackTime;
    }

    public void setUriCallbackTime(String uriCallbackTime) {
        this.uriCallbackTime = uriCallbackTime;
    }

    public String getTcmSbpCallbackTime() {
        return tcmSbpCallbackTime;
    }

    public void setTcmSbpCallbackTime(String tcmSbpCallbackTime) {
        this.tcmSbpCallbackTime = tcmSbpCallbackTime;
    }

    public String getTcmDbpCallbackTime() {
        return tcmDbpCallbackTime;
    }

    public void setTcmDbpCallbackTime(String tcmDbpCallbackTime) {
        this.tcmDbpCallbackTime = tcmDbpCallbackTime;
    }

    public String getTcmSbp() {
        return tcmSbp;
    }

    public void setTcmSbp(String tcmSbp) {
        this.tcmSbp = tcmSbp;
    }

    public String getTcmDbp() {
        return tcmDbp;
    }

    public void setTcmDbp(String tcmDbp) {
        this.tcmDbp = tcmDbp;
    }

    public String getTripNumCallbackTime() {
        return tripNumCallbackTime;
    }

    public void setTripNumCallbackTime(String tripNumCallbackTime) {
        this.tripNumCallbackTime = tripNumCallbackTime;
    }

    public int getBatteryMode() {
        return batteryMode;
    }

    public void setBatteryMode(int batteryMode) {
        this.batteryMode = batteryMode;
    }

    public List<HealthShowHomeDataListVo> getBloodSugarList() {
        // Returns the live stored list or null; the model does not create an empty list when none
        // was set.
        return bloodSugarList;
    }

    public void setBloodSugarList(List<HealthShowHomeDataListVo> bloodSugarList) {
        this.bloodSugarList = bloodSugarList;
    }

    public List<HealthShowHomeDataListVo> getBloodSugarPreList() {
        return bloodSugarPreList;
    }

    public void setBloodSugarPreList(List<HealthShowHomeDataListVo> bloodSugarPreList) {
        this.bloodSugarPreList = bloodSugarPreList;
    }

    public List<HealthShowHomeDataListVo> getSdpList() {
        return sdpList;
    }

    public void setSdpList(List<HealthShowHomeDataListVo> sdpList) {
        this.sdpList = sdpList;
    }

    public List<HealthShowHomeDataListVo> getChoList() {
        return choList;
    }

    public void setChoList(List<HealthShowHomeDataListVo> choList) {
        this.choList = choList;
    }

    public List<HealthShowHomeDataListVo> getTriList() {
        return triList;
    }

    public void setTriList(List<HealthShowHomeDataListVo> triList) {
        this.triList = triList;
    }

    public List<HealthShowHomeDataListVo> getUriList() {
        return uriList;
    }

    public void setUriList(List<HealthShowHomeDataListVo> uriList) {
        this.uriList = uriList;
    }

    public List<HealthShowHomeDataListVo> getDbpList() {
        return dbpList;
    }

    public void setDbpList(List<HealthShowHomeDataListVo> dbpList) {
        this.dbpList = dbpList;
    }

    public List<HealthShowHomeDataListVo> getTcmSbpList() {
        return tcmSbpList;
    }

    public void setTcmSbpList(List<HealthShowHomeDataListVo> tcmSbpList) {
        this.tcmSbpList = tcmSbpList;
    }

    public List<HealthShowHomeDataListVo> getTcmDbpList() {
        return tcmDbpList;
    }

    public void setTcmDbpList(List<HealthShowHomeDataListVo> tcmDbpList) {
        this.tcmDbpList = tcmDbpList;
    }

    public List<Float> getPedometerList() {
        return pedometerList;
    }

    public void setPedometerList(List<Float> pedometerList) {
        this.pedometerList = pedometerList;
    }

    /**
     * 远程测量
     */
    public class RemoteTestStatus implements Serializable {
        /**
         * A non-static inner class, so each instance keeps a reference to an enclosing
         * HealthMainDataModel, is created as outer.new RemoteTestStatus() and, when serialized,
         * writes that enclosing model as well. The four flags are primitive ints, so a fresh
         * status reports 0 for each.
         */
        private int heartRates;//居家测心跳
        /**
         * This int temperature is separate from the outer String temperature and its "0" default;
         * inside this class the bare name means this field.
         */
        private int temperature;//远程测体温
        private int bloodOxygen;//远程测血氧
        private int bloodPressure;//远程测血压

        public int getHeartRates() {
            return heartRates;
        }

        public void setHeartRates(int heartRates) {
            this.heartRates = heartRates;
        }

        public int getTemperature() {
            return temperature;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public int getBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(int bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public int getBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(int bloodPressure) {
            this.bloodPressure = bloodPressure;
        }
    }
}
