package com.sytevio.yydj.http.constant;

public class Constants {
    /** Bit positions in a health record's alarm word (healthCoding): bit n set = item n abnormal. */
    public static class IntegerCodes {
        public static final int integerCodeZero = 0;
        public static final int integerCodeOne = 1;
        public static final int integerCodeTwo = 2;
        public static final int integerCodeThree = 3;
        public static final int integerCodeFour = 4;
        public static final int integerCodeSix = 6;
        public static final int integerCodeSeven = 7;
        public static final int integerCodeEight = 8;
        public static final int integerCodeNine = 9;
        public static final int integerCodeTen = 10;
        public static final int integerCodeEleven = 11;
        public static final int integerCodeFifteen = 15;
    }
}
