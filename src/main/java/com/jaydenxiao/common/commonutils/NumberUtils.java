package com.jaydenxiao.common.commonutils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on number strings; results are plain strings without trailing zeros.
 */
public class NumberUtils {
    public static final int DIVIDE_SCALE = 10;

    private static String plain(BigDecimal d) {
        String s = d.stripTrailingZeros().toPlainString();
        return "-0".equals(s) ? "0" : s;
    }

    /** a / b to 10 decimals (half up); "0" when b is zero. */
    public static String divide(String a, String b) {
        BigDecimal divisor = new BigDecimal(b.trim());
        if (divisor.signum() == 0) return "0";
        return plain(new BigDecimal(a.trim()).divide(divisor, DIVIDE_SCALE, RoundingMode.HALF_UP));
    }

    public static String subtract(String a, String b) {
        return plain(new BigDecimal(a.trim()).subtract(new BigDecimal(b.trim())));
    }
}
