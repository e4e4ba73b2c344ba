/*
 * Declares the int getters shared by AlphaValues, BetaValues, DeltaValues, EpsilonValues and
 * GammaValues. Each of these classes answers every abstract method here with a field read from
 * ResourceIds.Styleables.
 */
package app.metrics;

public interface AllValues {

    /**
     * Implementers that do not override defaultValue1 or defaultValue2 get 0 from these bodies, as
     * AlphaValues, DeltaValues, EpsilonValues and GammaValues do. BetaValues overrides both.
     */
    default int defaultValue1() {
        return 0;
    }

    default int defaultValue2() {
        return 0;
    }

    int value310();

    int value45();

    int value52();

    int value62();

    int value7();

    int value8();

    int value9();

    int value10();

    int value11();

    int value12();

    int value13();

    int value14();

    int value15();

    int value16();

    int value17();

    int value18();

    int value19();

    int value20();

    int value21();

    int value22();

    int value23();

    int value24();

    int value25();

    int value26();

    int value27();

    int value28();

    int value29();

    int value30();

    int value31();

    int value32();

    int value33();

    int value34();

    int value35();

    int value36();

    int value37();

    int value38();

    int value39();

    int value40();

    int value41();

    int value42();

    int value43();

    int value44();

}
