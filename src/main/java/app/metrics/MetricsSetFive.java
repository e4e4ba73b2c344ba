/*
 * Maps each value accessor of the AllValues interface to a matching int from
 * ResourceIds.Styleables, using the fields whose names start with setFive. The class keeps no
 * fields and does no work beyond one static read per call, so its instances are interchangeable
 * and calls may come in any order. The other set classes follow the same scheme with their own
 * prefix, so code holding an AllValues reference chooses a set by choosing which class to
 * instantiate.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * Declared final, so no subclass can override an accessor and break the one-to-one pairing with
 * the setFive fields; with no constructor written, Java supplies the public no-argument one.
 */
public final class MetricsSetFive implements AllValues {
    /**
     * The accessors value310, value45, value52 and value62 come first, outside the numeric run
     * that follows; declaration order has no effect on which field a call returns, so new methods
     * can go anywhere.
     */
    @Override
    public int value310() {
        // The number in the method name is the number at the end of the field name; because every
        // field here is an int, pointing a method at another set's field or another number still
        // compiles, so the suffix is the only check.
        return ResourceIds.Styleables.setFiveValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.setFiveValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.setFiveValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.setFiveValue62;
    }

    /**
     * From here value7 through value44 form an unbroken run, each returning setFiveValue with the
     * same number appended.
     */
    @Override
    public int value7() {
        return ResourceIds.Styleables.setFiveValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.setFiveValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.setFiveValue9;
    }

    @Override
    public int value10() {
        return ResourceIds.Styleables.setFiveValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.setFiveValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.setFiveValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.setFiveValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.setFiveValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.setFiveValue15;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.setFiveValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.setFiveValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.setFiveValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.setFiveValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.setFiveValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.setFiveValue21;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.setFiveValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.setFiveValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.setFiveValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.setFiveValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.setFiveValue26;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.setFiveValue27;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.setFiveValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.setFiveValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.setFiveValue30;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.setFiveValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.setFiveValue32;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.setFiveValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.setFiveValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.setFiveValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.setFiveValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.setFiveValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.setFiveValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.setFiveValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.setFiveValue40;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.setFiveValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.setFiveValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.setFiveValue43;
    }

    @Override
    public int value44() {
        // Any abstract method added to AllValues must also be implemented here, since a concrete
        // class that leaves one out fails to compile; renames in ResourceIds.Styleables must be
        // mirrored for the same reason.
        return ResourceIds.Styleables.setFiveValue44;
    }
}
