/*
 * Supplies the delta set of int values. Each getter of AllValues and ExtraValues returns the delta
 * field of ResourceIds.Styleables whose name ends with the same suffix; for example, value7
 * returns deltaValue7 and extraValue7 returns deltaExtraValue7. The class keeps no state, so one
 * instance can serve every caller. It declares the same methods as AlphaValues. It does not
 * override defaultValue1, defaultValue2 or defaultExtraValue, so those calls return 0 from the
 * interfaces.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * Being final with only an implicit constructor, the class cannot be subclassed to change a single
 * value. A different set of values needs its own class implementing the same interfaces.
 */
public final class DeltaValues implements AllValues, ExtraValues {

    /**
     * The four getters with out-of-run numbers, value310, value45, value52 and value62, follow the
     * same suffix rule as value7 to value44.
     */
    @Override
    public int value310() {
        return ResourceIds.Styleables.deltaValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.deltaValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.deltaValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.deltaValue62;
    }

    @Override
    public int value7() {
        return ResourceIds.Styleables.deltaValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.deltaValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.deltaValue9;
    }

    /**
     * extraValue2 is the first ExtraValues getter. The extraValueN methods are mixed into the
     * valueN sequence, and their placement has no effect on which field each returns.
     */
    @Override
    public int extraValue2() {
        return ResourceIds.Styleables.deltaExtraValue2;
    }

    @Override
    public int value10() {
        return ResourceIds.Styleables.deltaValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.deltaValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.deltaValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.deltaValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.deltaValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.deltaValue15;
    }

    @Override
    public int extraValue3() {
        return ResourceIds.Styleables.deltaExtraValue3;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.deltaValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.deltaValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.deltaValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.deltaValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.deltaValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.deltaValue21;
    }

    /**
     * Any method added to AllValues or ExtraValues without a default body breaks compilation here
     * until a matching delta getter is added.
     */
    @Override
    public int extraValue4() {
        return ResourceIds.Styleables.deltaExtraValue4;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.deltaValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.deltaValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.deltaValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.deltaValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.deltaValue26;
    }

    @Override
    public int extraValue5() {
        return ResourceIds.Styleables.deltaExtraValue5;
    }

    @Override
    public int extraValue6() {
        return ResourceIds.Styleables.deltaExtraValue6;
    }

    @Override
    public int extraValue7() {
        return ResourceIds.Styleables.deltaExtraValue7;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.deltaValue27;
    }

    @Override
    public int extraValue8() {
        return ResourceIds.Styleables.deltaExtraValue8;
    }

    @Override
    public int extraValue9() {
        return ResourceIds.Styleables.deltaExtraValue9;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.deltaValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.deltaValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.deltaValue30;
    }

    @Override
    public int extraValue10() {
        return ResourceIds.Styleables.deltaExtraValue10;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.deltaValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.deltaValue32;
    }

    /**
     * extraValue11 reads deltaExtraValue11 and is unrelated to value11, which reads deltaValue11.
     */
    @Override
    public int extraValue11() {
        return ResourceIds.Styleables.deltaExtraValue11;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.deltaValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.deltaValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.deltaValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.deltaValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.deltaValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.deltaValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.deltaValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.deltaValue40;
    }

    /**
     * extraValue12 is the highest ExtraValues getter, and ExtraValues declares no extraValue1.
     * defaultExtraValue keeps the interface's 0 here.
     */
    @Override
    public int extraValue12() {
        return ResourceIds.Styleables.deltaExtraValue12;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.deltaValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.deltaValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.deltaValue43;
    }

    /**
     * value44 is the last getter. Like the rest, it only reads a static field, so it can throw
     * only if initialising ResourceIds.Styleables itself throws.
     */
    @Override
    public int value44() {
        return ResourceIds.Styleables.deltaValue44;
    }
}
