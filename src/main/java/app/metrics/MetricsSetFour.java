/*
 * Supplies AllValues by returning, for each accessor, the int held in the ResourceIds.Styleables
 * field of the same number with the setFour prefix. Nothing is computed and nothing is cached:
 * each call reads the static field again and no instance field exists, so one shared instance can
 * serve every caller. Code written against AllValues gets the setFour numbers when handed this
 * class and another set's numbers when handed a sibling class.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * Being final, the class fixes the pairing: a caller typed as MetricsSetFour or as AllValues
 * always reaches these bodies.
 */
public final class MetricsSetFour implements AllValues {
    @Override
    public int value310() {
        // Example: calling value310() on a MetricsSetFour returns
        // ResourceIds.Styleables.setFourValue310, while the same call on MetricsSetFive returns
        // setFiveValue310.
        return ResourceIds.Styleables.setFourValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.setFourValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.setFourValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.setFourValue62;
    }

    @Override
    public int value7() {
        // From value7 on, methods appear in ascending order up to value44, one per number, which
        // makes a skipped number easy to spot when editing.
        return ResourceIds.Styleables.setFourValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.setFourValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.setFourValue9;
    }

    @Override
    public int value10() {
        return ResourceIds.Styleables.setFourValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.setFourValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.setFourValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.setFourValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.setFourValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.setFourValue15;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.setFourValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.setFourValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.setFourValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.setFourValue19;
    }

    @Override
    public int value20() {
        // Each body is a plain field read with no branch, so there is no empty, null or failing
        // case to handle here; whatever int ResourceIds holds is passed through unchanged.
        return ResourceIds.Styleables.setFourValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.setFourValue21;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.setFourValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.setFourValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.setFourValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.setFourValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.setFourValue26;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.setFourValue27;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.setFourValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.setFourValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.setFourValue30;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.setFourValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.setFourValue32;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.setFourValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.setFourValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.setFourValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.setFourValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.setFourValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.setFourValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.setFourValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.setFourValue40;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.setFourValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.setFourValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.setFourValue43;
    }

    @Override
    public int value44() {
        // Swapping two return fields, say setFourValue43 and setFourValue44, would still compile
        // because both are int, so such edits rely on the name suffixes matching by eye.
        return ResourceIds.Styleables.setFourValue44;
    }
}
