/*
 * Returns, for each AllValues accessor, the ResourceIds.Styleables int named setTwo plus that
 * accessor's value number. Nothing is stored, derived or checked, so results come only from those
 * fields, calls are independent of one another, and an instance can be created and used at once.
 * Together with the other set classes it lets callers swap a whole group of ids by swapping one
 * AllValues object.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * Final with the default constructor; creating one is cheap because the class has no fields to set
 * up.
 */
public final class MetricsSetTwo implements AllValues {
    @Override
    public int value310() {
        // Worked case: value310() on this class gives setTwoValue310 and value45() gives
        // setTwoValue45; the returned int is whatever ResourceIds assigns, with no offset or
        // scaling.
        return ResourceIds.Styleables.setTwoValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.setTwoValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.setTwoValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.setTwoValue62;
    }

    @Override
    public int value7() {
        return ResourceIds.Styleables.setTwoValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.setTwoValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.setTwoValue9;
    }

    @Override
    public int value10() {
        // Methods value7 to value44 each return the setTwo field with the same number, one method
        // per number and none skipped, so the set covers the run without gaps.
        return ResourceIds.Styleables.setTwoValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.setTwoValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.setTwoValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.setTwoValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.setTwoValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.setTwoValue15;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.setTwoValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.setTwoValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.setTwoValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.setTwoValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.setTwoValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.setTwoValue21;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.setTwoValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.setTwoValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.setTwoValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.setTwoValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.setTwoValue26;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.setTwoValue27;
    }

    @Override
    public int value28() {
        // As every field is an int, the compiler accepts any of them here; keeping the prefix at
        // setTwo and the suffix equal to the method number is the invariant these bodies rely on.
        return ResourceIds.Styleables.setTwoValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.setTwoValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.setTwoValue30;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.setTwoValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.setTwoValue32;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.setTwoValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.setTwoValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.setTwoValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.setTwoValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.setTwoValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.setTwoValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.setTwoValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.setTwoValue40;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.setTwoValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.setTwoValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.setTwoValue43;
    }

    @Override
    public int value44() {
        // Last accessor; renaming or removing a setTwo field in ResourceIds.Styleables breaks this
        // class at compile time, which makes such changes easy to trace back here.
        return ResourceIds.Styleables.setTwoValue44;
    }
}
