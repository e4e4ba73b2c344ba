// Stand-in of the app's backend server: what the readings that watches reported say (normal ranges, latest
// values, scores), shared by the areas that answer with health data.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

final class Health {
    private Health() {
    }

    /** Normal range of each reading type (inclusive): low, high. */
    static double[] range(String type) {
        switch (type) {
            case "pul": return new double[]{60, 100};
            case "spo2": return new double[]{95, 100};
            case "temperature": return new double[]{36.0, 37.3};
            case "sys": return new double[]{90, 140};
            case "dia": return new double[]{60, 90};
            case "glu": return new double[]{3.9, 7.8};
            case "glu_pre": return new double[]{3.9, 6.1};
            case "cho": return new double[]{2.8, 5.2};
            case "tri": return new double[]{0.45, 1.7};
            case "uri": return new double[]{150, 420};
            default: return null;
        }
    }

    static String title(String type) {
        switch (type) {
            case "pul": return "心率";
            case "spo2": return "血氧";
            case "temperature": return "体温";
            case "sys": return "高压";
            case "dia": return "低压";
            case "glu": return "血糖";
            case "glu_pre": return "空腹血糖";
            case "cho": return "总胆固醇";
            case "tri": return "甘油三酯";
            case "uri": return "尿酸";
            case "pedometer": return "步数";
            default: return type;
        }
    }

    static boolean abnormal(JsonObject reading) {
        double[] r = range(reading.get("type").getAsString());
        double v = reading.get("value").getAsDouble();
        return r != null && (v < r[0] || v > r[1]);
    }

    /** The readings of a person (optionally of one type), newest first. */
    static List<JsonObject> readings(State st, String memberId, String type) {
        List<JsonObject> l = st.where("readings", o -> o.get("memberId").getAsString().equals(memberId)
                && (type == null || o.get("type").getAsString().equals(type)));
        l.sort(Comparator.comparing((JsonObject o) -> o.get("time").getAsString()).reversed());
        return l;
    }

    static JsonObject latest(State st, String memberId, String type) {
        List<JsonObject> l = readings(st, memberId, type);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Readings of the last n days (today included). */
    static List<JsonObject> lastDays(State st, String memberId, int days) {
        String from = java.time.LocalDate.now().minusDays(days - 1L).toString();
        List<JsonObject> l = readings(st, memberId, null);
        l.removeIf(o -> o.get("time").getAsString().compareTo(from) < 0);
        return l;
    }

    /** 100 less 5 for each abnormal reading of the last 7 days, never below 40. */
    static int score(State st, String memberId) {
        long bad = lastDays(st, memberId, 7).stream().filter(Health::abnormal).count();
        return (int) Math.max(40, 100 - 5 * bad);
    }

    /** Number as the app shows it: 72 for 72.0, 36.5 otherwise. */
    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
