/*
 * Supplies the alpha set of int values. Each getter of AllValues and ExtraValues returns the
 * matching alpha field of ResourceIds.Styleables. The class holds no state, so any instance gives
 * the same results and can be shared, and each call reads the field at that moment. Getters from
 * the two interfaces are interleaved in the source, which has no effect on behaviour.
 * defaultValue1, defaultValue2 and defaultExtraValue are not overridden, so they return the
 * interfaces' 0.
 */
package app.metrics;

import app.resources.ResourceIds;

public final class AlphaValues implements AllValues, ExtraValues {

    /**
     * value310 and the other valueN methods satisfy AllValues, and each reads the alpha field with
     * the same suffix. For example, value310 reads alphaValue310 and value7 reads alphaValue7.
     */
    @Override
    public int value310() {
        return ResourceIds.Styleables.alphaValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.alphaValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.alphaValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.alphaValue62;
    }

    @Override
    public int value7() {
        return ResourceIds.Styleables.alphaValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.alphaValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.alphaValue9;
    }

    /**
     * extraValue2 through extraValue12 satisfy ExtraValues and read the alphaExtraValue field with
     * the matching number. Adding an abstract method to ExtraValues requires a matching method
     * here.
     */
    @Override
    public int extraValue2() {
        return ResourceIds.Styleables.alphaExtraValue2;
    }

    @Override
    public int value10() {
        return ResourceIds.Styleables.alphaValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.alphaValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.alphaValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.alphaValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.alphaValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.alphaValue15;
    }

    @Override
    public int extraValue3() {
        return ResourceIds.Styleables.alphaExtraValue3;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.alphaValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.alphaValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.alphaValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.alphaValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.alphaValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.alphaValue21;
    }

    @Override
    public int extraValue4() {
        return ResourceIds.Styleables.alphaExtraValue4;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.alphaValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.alphaValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.alphaValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.alphaValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.alphaValue26;
    }

    @Override
    public int extraValue5() {
        return ResourceIds.Styleables.alphaExtraValue5;
    }

    @Override
    public int extraValue6() {
        return ResourceIds.Styleables.alphaExtraValue6;
    }

    @Override
    public int extraValue7() {
        return ResourceIds.Styleables.alphaExtraValue7;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.alphaValue27;
    }

    @Override
    public int extraValue8() {
        return ResourceIds.Styleables.alphaExtraValue8;
    }

    @Override
    public int extraValue9() {
        return ResourceIds.Styleables.alphaExtraValue9;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.alphaValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.alphaValue29;
    }

    /**
     * value30 reads alphaValue30. The names value310, value45, value52 and value62 at the top
     * follow the same suffix rule even though their numbers sit outside the 7-to-44 run.
     */
    @Override
    public int value30() {
        return ResourceIds.Styleables.alphaValue30;
    }

    @Override
    public int extraValue10() {
        return ResourceIds.Styleables.alphaExtraValue10;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.alphaValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.alphaValue32;
    }

    @Override
    public int extraValue11() {
        return ResourceIds.Styleables.alphaExtraValue11;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.alphaValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.alphaValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.alphaValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.alphaValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.alphaValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.alphaValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.alphaValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.alphaValue40;
    }

    /**
     * extraValue12 returns alphaExtraValue12, not an alphaValue field, so the two numbering
     * schemes are independent. extraValue12 and value12 read different fields.
     */
    @Override
    public int extraValue12() {
        return ResourceIds.Styleables.alphaExtraValue12;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.alphaValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.alphaValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.alphaValue43;
    }

    /**
     * value44 is the last AllValues getter. Nothing ties a method's name to its field except this
     * return statement, so renaming a field means editing the matching return by hand.
     */
    @Override
    public int value44() {
        return ResourceIds.Styleables.alphaValue44;
    }
}
