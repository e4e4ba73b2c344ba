/*
 * Supplies the beta set of int values, answering every getter of FirstValues, AllValues and
 * ExtraValues with the matching beta field of ResourceIds.Styleables. Unlike AlphaValues,
 * DeltaValues, EpsilonValues and GammaValues, it also overrides defaultValue1, defaultValue2 and
 * defaultExtraValue. Callers therefore get beta fields instead of the interfaces' 0 for those
 * three. The class holds no state, so instances are interchangeable and each call reads its field
 * anew.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * Implementing three interfaces works because their method names do not overlap. FirstValues uses
 * value1 to value6, and ExtraValues uses the extraValue prefix. AllValues uses value310, value45,
 * value52, value62 and value7 to value44.
 */
public final class BetaValues implements FirstValues, AllValues, ExtraValues {

    /**
     * value310 reads betaValue310, and every valueN getter reads the beta field whose suffix
     * matches its name.
     */
    @Override
    public int value310() {
        return ResourceIds.Styleables.betaValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.betaValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.betaValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.betaValue62;
    }

    @Override
    public int value7() {
        return ResourceIds.Styleables.betaValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.betaValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.betaValue9;
    }

    /**
     * extraValue2 and the other extraValueN methods satisfy ExtraValues, each reading
     * betaExtraValue with the same number.
     */
    @Override
    public int extraValue2() {
        return ResourceIds.Styleables.betaExtraValue2;
    }

    @Override
    public int value10() {
        return ResourceIds.Styleables.betaValue10;
    }

    /**
     * value1 is the first FirstValues getter. value1 to value6 are spread among the AllValues
     * getters, and each reads betaValue with the same number.
     */
    @Override
    public int value1() {
        return ResourceIds.Styleables.betaValue1;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.betaValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.betaValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.betaValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.betaValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.betaValue15;
    }

    @Override
    public int extraValue3() {
        return ResourceIds.Styleables.betaExtraValue3;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.betaValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.betaValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.betaValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.betaValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.betaValue20;
    }

    /**
     * Overrides the ExtraValues default, so new BetaValues().defaultExtraValue() returns
     * betaDefaultExtraValue. AlphaValues and DeltaValues fall back to 0 for the same call.
     */
    @Override
    public int defaultExtraValue() {
        return ResourceIds.Styleables.betaDefaultExtraValue;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.betaValue21;
    }

    @Override
    public int extraValue4() {
        return ResourceIds.Styleables.betaExtraValue4;
    }

    /**
     * Overrides AllValues.defaultValue1 to read betaDefaultValue1 rather than return 0. Removing
     * this method does not break the build; it quietly restores 0.
     */
    @Override
    public int defaultValue1() {
        return ResourceIds.Styleables.betaDefaultValue1;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.betaValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.betaValue23;
    }

    @Override
    public int value2() {
        return ResourceIds.Styleables.betaValue2;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.betaValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.betaValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.betaValue26;
    }

    @Override
    public int extraValue5() {
        return ResourceIds.Styleables.betaExtraValue5;
    }

    @Override
    public int extraValue6() {
        return ResourceIds.Styleables.betaExtraValue6;
    }

    @Override
    public int extraValue7() {
        return ResourceIds.Styleables.betaExtraValue7;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.betaValue27;
    }

    @Override
    public int extraValue8() {
        return ResourceIds.Styleables.betaExtraValue8;
    }

    @Override
    public int extraValue9() {
        return ResourceIds.Styleables.betaExtraValue9;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.betaValue28;
    }

    /**
     * As with defaultValue1, without this override the call would still compile and return 0.
     */
    @Override
    public int defaultValue2() {
        return ResourceIds.Styleables.betaDefaultValue2;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.betaValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.betaValue30;
    }

    @Override
    public int extraValue10() {
        return ResourceIds.Styleables.betaExtraValue10;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.betaValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.betaValue32;
    }

    @Override
    public int extraValue11() {
        return ResourceIds.Styleables.betaExtraValue11;
    }

    /**
     * value3 through value6 below complete the FirstValues contract. Omitting any one of them
     * fails compilation, because the class is not abstract.
     */
    @Override
    public int value3() {
        return ResourceIds.Styleables.betaValue3;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.betaValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.betaValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.betaValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.betaValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.betaValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.betaValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.betaValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.betaValue40;
    }

    @Override
    public int value4() {
        return ResourceIds.Styleables.betaValue4;
    }

    /**
     * extraValue12 reads betaExtraValue12, a different field from betaValue12, which value12
     * reads.
     */
    @Override
    public int extraValue12() {
        return ResourceIds.Styleables.betaExtraValue12;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.betaValue41;
    }

    @Override
    public int value5() {
        return ResourceIds.Styleables.betaValue5;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.betaValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.betaValue43;
    }

    @Override
    public int value6() {
        return ResourceIds.Styleables.betaValue6;
    }

    /**
     * value44 closes the AllValues set. Like every other getter here, it is a single field read
     * with no fallback.
     */
    @Override
    public int value44() {
        return ResourceIds.Styleables.betaValue44;
    }
}
