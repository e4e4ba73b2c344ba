/*
 * Groups constant tables as nested enums with fixed fields and getters and no other behaviour.
 * They cover measurement items, electrocardiogram value slots, real-time data slots, rhythm
 * analysis codes and video action codes.
 */
package com.sytevio.yydj.bean;

public class PublicEnumData {
    /**
     * Indexes are given explicitly and do not follow declaration order: DATAGAOYA has ordinal 4
     * but index 5, DATADIYA ordinal 5 but index 6, and DATASLEEP ordinal 6 but index 4. Use
     * getIndex(), never ordinal() or values() order, when an index is needed.
     */
    public enum ITEM_INDEX {
        /**
         * mod is not unique, since "getRe3" appears on four constants and "getReVh" on five; each
         * non-empty type string is distinct.
         */
        DATAXINLV(0, "心率监测", "pul", "getRe3"),
        DATAYUNDONG(1, "运动", "pedometer", "getReBattery"),
        DATAXUEYANG(2, "血氧监测", "spo2", "getRe3"),
        DATATIWEN(3, "体表温度监测", "temperature", "getReData"),
        DATAGAOYA(5, "高压值", "sys", "getRe3"),
        DATADIYA(6, "低压值", "dia", "getRe3"),
        DATASLEEP(4, "睡眠监测", "sleep", "getSleep"),
        /**
         * DATAXINGFANG, DATASHUAIDAO and DATAXINDIAN have empty type and mod strings, and DATA_AI
         * an empty type, so code selecting items by either string must expect empty values.
         */
        DATAXINGFANG(7, "心房", "", ""),
        DATASHUAIDAO(8, "摔倒", "", ""),
        DATAXUETANG(9, "餐后血糖监测", "glu", "getReVh"),
        DATAXUETANG_PRE(10, "餐前血糖监测", "glu_pre", "getReVh"),
        DATANIAOSUAN(11, "尿酸监测", "uri", "getReVh"),
        DATAGANYOU(12, "甘油三酯监测", "tri", "getReVh"),
        DATADANGUCHUN(13, "总胆固醇监测", "cho", "getReVh"),
        DATAXINDIAN(14, "心电", "", ""),
        DATA_AI(15, "AI", "", "getReTcmAi"),
        ;

        private final int index;
        private final String name;
        private final String type;
        private final String mod;

        ITEM_INDEX(int index, String name, String type, String mod) {
            this.index = index;
            this.name = name;
            this.type = type;
            this.mod = mod;
        }

        public int getIndex() {
            return index;
        }

        public String getMod() {
            return mod;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Indexes 0 to 5 follow declaration order, so getIndex() equals ordinal() for each constant
     * here.
     */
    public enum ITEM_XINDIAN_INDEX {
        HR(0),
        QTC(1),
        PBO(2),
        PR(3),
        QRS(4),
        QT(5);

        private final int index;

        ITEM_XINDIAN_INDEX(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Indexes 0 to 13 follow declaration order but differ from ITEM_INDEX numbering: XUEYANG is 3
     * here while DATAXUEYANG is 2 there, so the two must not be mixed.
     */
    public enum ITEM_REAL_TIME_DATA {
        XINLV(0),
        YUNDONG(1),
        SHUAIDAO(2),
        XUEYANG(3),
        TIBIAOWENDU(4),
        SHUIMIAN(5),
        GAOYA(6),
        DIYA(7),
        CANHOUXUETANG(8),
        CANQIANXUETANG(9),
        NIAOSUAN(10),
        GANYOUSANZHI(11),
        DANGUCHUN(12),
        XINFANGCHANDONG(13),
        ;
        private final int index;

        ITEM_REAL_TIME_DATA(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * getType() returns a string equal to each constant's name(), while getName() returns the
     * display text, not what Enum.name() returns.
     */
    public enum ITEM_FENXI_INDEX {
        SN("窦性⼼律", "SN"),
        SNA("窦性⼼律不⻬", "SNA"),
        SNT("窦性⼼动过速", "SNT"),
        SNB("窦性⼼动过缓", "SNB"),
        AF("⼼房颤动", "AF"),
        AFL("⼼房扑动", "AFL"),
        VT("室性⼼动过速", "VT"),
        SVT("室上性⼼动过速", "SVT"),
        PVC("室性早搏", "PVC"),
        PJC("交界性早搏", "PJC"),
        PAC("房性早搏", "PAC"),
        AVBI("⼀度房室传导阻滞", "AVBI"),
        AVBII("⼆度房室传导阻滞", "AVBII"),
        AVBIII("三度房室传导阻滞", "AVBIII"),
        AE("房性逸搏", "AE"),
        IVB("室内传导阻滞", "IVB"),
        LBBB("左束⽀传导阻滞", "LBBB"),
        RBBB("右束⽀传导阻滞", "RBBB"),
        LAFB("左前分⽀传导阻滞", "LAFB"),
        JE("交界性逸搏", "JE"),
        VE("室性逸搏", "VE"),
        LVH("左⼼室肥⼤", "LVH"),
        PACED("起搏⼼率", "PACED"),
        WPW("WPW", "WPW"),
        SINGLE_PAC("单发房早", "SINGLE_PAC"),
        PAIRED_PAC("成对房早", "PAIRED_PAC"),
        BIGEMINY_PAC("⼆联律房早", "BIGEMINY_PAC"),
        TRIAD_PAC("三联律房早", "TRIAD_PAC"),

        SINGLE_PVC("单发室早", "SINGLE_PVC"),
        PAIRED_PVC("成对室早", "PAIRED_PVC"),
        BIGEMINY_PVC("⼆联律室早", "BIGEMINY_PVC"),
        TRIAD_PVC("三联律室早", "TRIAD_PVC");
        private String name;
        private String type;

        ITEM_FENXI_INDEX(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Codes start at 1, so each is its ordinal plus one, e.g. VIDEO_DEL has ordinal 3 and code 4;
     * the display name has no getter.
     */
    public enum ITEM_VIDEO {
        VIDEO_FOCUSED("关注", 1),
        VIDEO_DIANZAN("点赞", 2),
        VIDEO_PINGLUN("评论", 3),
        VIDEO_DEL("删除", 4);
        private String name;
        private int code;

        ITEM_VIDEO(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
