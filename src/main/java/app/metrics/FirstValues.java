/*
 * Declares six int getters, value1 to value6, which BetaValues implements.
 */
package app.metrics;

public interface FirstValues {

    int value1();

    int value2();

    int value3();

    int value4();

    int value5();

    int value6();
}
