/*
 * Implements AllValues for the setSix set by forwarding each call to the ResourceIds.Styleables
 * field whose name joins setSix with the accessor's number. Every method is a one-line static
 * read, so the class holds no data of its own and needs no setup before use. The value310,
 * value45, value52 and value62 group sits ahead of the value7 to value44 run, matching the layout
 * of the other single-interface set classes.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * With no instance state, any instance returns the same numbers as any other, so which instance a
 * caller holds makes no difference.
 */
public final class MetricsSetSix implements AllValues {
    @Override
    public int value310() {
        // Worked case: on MetricsSetSix, value310() yields setSixValue310 while value62() yields
        // setSixValue62; the name suffix alone decides the field.
        return ResourceIds.Styleables.setSixValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.setSixValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.setSixValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.setSixValue62;
    }

    @Override
    public int value7() {
        return ResourceIds.Styleables.setSixValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.setSixValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.setSixValue9;
    }

    @Override
    public int value10() {
        // Moving this set to other numbers means editing the setSix fields in ResourceIds; these
        // methods only name the fields and never compute or adjust a value.
        return ResourceIds.Styleables.setSixValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.setSixValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.setSixValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.setSixValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.setSixValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.setSixValue15;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.setSixValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.setSixValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.setSixValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.setSixValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.setSixValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.setSixValue21;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.setSixValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.setSixValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.setSixValue24;
    }

    @Override
    public int value25() {
        // A body that named a setFive or setOne field here would compile without warning, since
        // all sets share the int type, so code copied between the set classes needs the prefix
        // checked on every return.
        return ResourceIds.Styleables.setSixValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.setSixValue26;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.setSixValue27;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.setSixValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.setSixValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.setSixValue30;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.setSixValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.setSixValue32;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.setSixValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.setSixValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.setSixValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.setSixValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.setSixValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.setSixValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.setSixValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.setSixValue40;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.setSixValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.setSixValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.setSixValue43;
    }

    @Override
    public int value44() {
        // value44 is the last accessor; one method per interface member, with the field number
        // equal to the method number, is the only rule these bodies follow.
        return ResourceIds.Styleables.setSixValue44;
    }
}
