/*
 * Gives the setOne variant of AllValues: every accessor returns the ResourceIds.Styleables int
 * whose name is setOne followed by the accessor's own value number. There is no constructor logic,
 * no state and no dependency between methods, so no call order is required and results stay the
 * same across calls unless the fields themselves are reassigned. Callers program against
 * AllValues, and the set is fixed by which implementing class they construct.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * Only AllValues is implemented, unlike MetricsSetThree, so every public method here is an
 * override of an AllValues member.
 */
public final class MetricsSetOne implements AllValues {
    @Override
    public int value310() {
        return ResourceIds.Styleables.setOneValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.setOneValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.setOneValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.setOneValue62;
    }

    /**
     * Worked case: value7() returns ResourceIds.Styleables.setOneValue7, and the same pattern
     * gives value8() setOneValue8 and so on through value44().
     */
    @Override
    public int value7() {
        return ResourceIds.Styleables.setOneValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.setOneValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.setOneValue9;
    }

    @Override
    public int value10() {
        return ResourceIds.Styleables.setOneValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.setOneValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.setOneValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.setOneValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.setOneValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.setOneValue15;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.setOneValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.setOneValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.setOneValue18;
    }

    @Override
    public int value19() {
        // The @Override on each accessor makes the compiler reject a method whose name drifts from
        // the interface, though it cannot catch a body reading the wrong setOne field.
        return ResourceIds.Styleables.setOneValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.setOneValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.setOneValue21;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.setOneValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.setOneValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.setOneValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.setOneValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.setOneValue26;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.setOneValue27;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.setOneValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.setOneValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.setOneValue30;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.setOneValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.setOneValue32;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.setOneValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.setOneValue34;
    }

    @Override
    public int value35() {
        // Return values are plain ints passed through; any range or meaning they carry is set in
        // ResourceIds, not here, so changing a number means editing that field rather than this
        // method.
        return ResourceIds.Styleables.setOneValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.setOneValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.setOneValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.setOneValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.setOneValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.setOneValue40;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.setOneValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.setOneValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.setOneValue43;
    }

    @Override
    public int value44() {
        // Last accessor; a new abstract AllValues method needs a matching setOne method added
        // alongside, with its field declared in ResourceIds.Styleables first, or this class stops
        // compiling.
        return ResourceIds.Styleables.setOneValue44;
    }
}
