/* Stand-in for haibin CalendarView's TrunkBranchAnnals (com.haibin:calendarview), which no registry serves.
 * The sexagenary (heavenly stem + earthly branch) name of a year, e.g. 1984 gives 甲子. */
package com.haibin.calendarview;

public final class TrunkBranchAnnals {
    private static final String[] TRUNK = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCH = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    private TrunkBranchAnnals() {
    }

    public static String getTrunkBranchYear(int year) {
        int offset = year - 4;
        return TRUNK[((offset % 10) + 10) % 10] + BRANCH[((offset % 12) + 12) % 12];
    }
}
