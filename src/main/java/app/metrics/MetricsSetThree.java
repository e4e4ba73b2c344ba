/*
 * Implements AllValues, ExtraValues and FirstValues at once, answering every accessor with an int
 * read from the ResourceIds.Styleables field named setThree plus the accessor's name with its
 * first letter capitalized. Besides value310, value45, value52, value62 and value7 through
 * value44, it adds value1 through value6, extraValue2 through extraValue12, defaultExtraValue,
 * defaultValue1 and defaultValue2, interleaved among the numbered run rather than grouped. No
 * state is kept and each method stands alone, so callers may use it through any of the three
 * interface types and call methods in any order.
 */
package app.metrics;

import app.resources.ResourceIds;

public final class MetricsSetThree implements
        AllValues,
        ExtraValues,
        FirstValues {

    @Override
    public int value310() {
        return ResourceIds.Styleables.setThreeValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.setThreeValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.setThreeValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.setThreeValue62;
    }

    @Override
    public int value7() {
        return ResourceIds.Styleables.setThreeValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.setThreeValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.setThreeValue9;
    }

    /**
     * Mapping rule for the extras: extraValue2() returns setThreeExtraValue2, so the field name is
     * setThree followed by the method name with its first letter raised.
     */
    @Override
    public int extraValue2() {
        return ResourceIds.Styleables.setThreeExtraValue2;
    }

    @Override
    public int value10() {
        return ResourceIds.Styleables.setThreeValue10;
    }

    /**
     * value1 sits between value10 and value11; position in the class has no effect, and value1
     * pairs with setThreeValue1, not with setThreeValue10.
     */
    @Override
    public int value1() {
        return ResourceIds.Styleables.setThreeValue1;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.setThreeValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.setThreeValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.setThreeValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.setThreeValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.setThreeValue15;
    }

    @Override
    public int extraValue3() {
        return ResourceIds.Styleables.setThreeExtraValue3;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.setThreeValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.setThreeValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.setThreeValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.setThreeValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.setThreeValue20;
    }

    /**
     * defaultExtraValue and defaultValue1 follow the same rule, returning
     * setThreeDefaultExtraValue and setThreeDefaultValue1; the word default is only part of the
     * name, and these are ordinary class methods, not Java default methods.
     */
    @Override
    public int defaultExtraValue() {
        return ResourceIds.Styleables.setThreeDefaultExtraValue;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.setThreeValue21;
    }

    @Override
    public int extraValue4() {
        return ResourceIds.Styleables.setThreeExtraValue4;
    }

    @Override
    public int defaultValue1() {
        return ResourceIds.Styleables.setThreeDefaultValue1;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.setThreeValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.setThreeValue23;
    }

    @Override
    public int value2() {
        return ResourceIds.Styleables.setThreeValue2;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.setThreeValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.setThreeValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.setThreeValue26;
    }

    @Override
    public int extraValue5() {
        return ResourceIds.Styleables.setThreeExtraValue5;
    }

    @Override
    public int extraValue6() {
        return ResourceIds.Styleables.setThreeExtraValue6;
    }

    @Override
    public int extraValue7() {
        return ResourceIds.Styleables.setThreeExtraValue7;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.setThreeValue27;
    }

    @Override
    public int extraValue8() {
        return ResourceIds.Styleables.setThreeExtraValue8;
    }

    @Override
    public int extraValue9() {
        return ResourceIds.Styleables.setThreeExtraValue9;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.setThreeValue28;
    }

    /**
     * Example of the interleaving: defaultValue2 sits between value28 and value29, so a new
     * accessor for any of the three interfaces can be placed wherever it reads best.
     */
    @Override
    public int defaultValue2() {
        return ResourceIds.Styleables.setThreeDefaultValue2;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.setThreeValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.setThreeValue30;
    }

    @Override
    public int extraValue10() {
        return ResourceIds.Styleables.setThreeExtraValue10;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.setThreeValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.setThreeValue32;
    }

    @Override
    public int extraValue11() {
        return ResourceIds.Styleables.setThreeExtraValue11;
    }

    /**
     * value3 through value6 are spread further down, after value32, value40, value41 and value43,
     * so searching by name is more dependable than scanning the order.
     */
    @Override
    public int value3() {
        return ResourceIds.Styleables.setThreeValue3;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.setThreeValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.setThreeValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.setThreeValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.setThreeValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.setThreeValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.setThreeValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.setThreeValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.setThreeValue40;
    }

    @Override
    public int value4() {
        return ResourceIds.Styleables.setThreeValue4;
    }

    @Override
    public int extraValue12() {
        return ResourceIds.Styleables.setThreeExtraValue12;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.setThreeValue41;
    }

    @Override
    public int value5() {
        return ResourceIds.Styleables.setThreeValue5;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.setThreeValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.setThreeValue43;
    }

    @Override
    public int value6() {
        return ResourceIds.Styleables.setThreeValue6;
    }

    @Override
    public int value44() {
        // Any abstract method added to AllValues, ExtraValues or FirstValues needs a setThree
        // field and a body here, because this class implements all three and leaving one out stops
        // the build.
        return ResourceIds.Styleables.setThreeValue44;
    }
}
