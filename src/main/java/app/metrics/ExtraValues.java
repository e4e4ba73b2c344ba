/*
 * Declares extra int getters. Implementers must supply extraValue2 to extraValue12, while
 * defaultExtraValue returns 0 unless overridden.
 */
package app.metrics;

public interface ExtraValues {

    default int defaultExtraValue() {
        return 0;
    }

    int extraValue2();

    int extraValue3();

    int extraValue4();

    int extraValue5();

    int extraValue6();

    int extraValue7();

    int extraValue8();

    int extraValue9();

    int extraValue10();

    int extraValue11();

    int extraValue12();
}
