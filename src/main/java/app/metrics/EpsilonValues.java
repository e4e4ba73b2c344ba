/*
 * Supplies the epsilon set of int values for AllValues only. Unlike AlphaValues, BetaValues and
 * DeltaValues, it cannot be passed where ExtraValues or FirstValues is expected. Each getter
 * returns the epsilon field of ResourceIds.Styleables with the same suffix; for example, value310
 * returns epsilonValue310. No state is held, and defaultValue1 and defaultValue2 are inherited, so
 * both return 0.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * The class is final and declares no fields. Adding ExtraValues to the implements clause would
 * require eleven getters here, extraValue2 to extraValue12.
 */
public final class EpsilonValues implements AllValues {

    /**
     * value310, value45, value52 and value62 come before the value7 to value44 run, matching the
     * declaration order in AllValues.
     */
    @Override
    public int value310() {
        return ResourceIds.Styleables.epsilonValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.epsilonValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.epsilonValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.epsilonValue62;
    }

    @Override
    public int value7() {
        return ResourceIds.Styleables.epsilonValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.epsilonValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.epsilonValue9;
    }

    /**
     * Each getter is a single static field read, so calls are cheap and repeatable. A result
     * changes only if the field itself changes.
     */
    @Override
    public int value10() {
        return ResourceIds.Styleables.epsilonValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.epsilonValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.epsilonValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.epsilonValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.epsilonValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.epsilonValue15;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.epsilonValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.epsilonValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.epsilonValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.epsilonValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.epsilonValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.epsilonValue21;
    }

    /**
     * A new abstract method in AllValues must be matched here, or this non-abstract class stops
     * compiling.
     */
    @Override
    public int value22() {
        return ResourceIds.Styleables.epsilonValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.epsilonValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.epsilonValue24;
    }

    @Override
    public int value25() {
        return ResourceIds.Styleables.epsilonValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.epsilonValue26;
    }

    /**
     * value27 reads epsilonValue27, the position that AlphaValues fills with alphaValue27.
     * Swapping implementations changes only the prefix of the field read.
     */
    @Override
    public int value27() {
        return ResourceIds.Styleables.epsilonValue27;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.epsilonValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.epsilonValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.epsilonValue30;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.epsilonValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.epsilonValue32;
    }

    /**
     * value33 reads epsilonValue33. A mismatched suffix here would still compile but return
     * another getter's field, so keep the name-to-field pairing when editing.
     */
    @Override
    public int value33() {
        return ResourceIds.Styleables.epsilonValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.epsilonValue34;
    }

    @Override
    public int value35() {
        return ResourceIds.Styleables.epsilonValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.epsilonValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.epsilonValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.epsilonValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.epsilonValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.epsilonValue40;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.epsilonValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.epsilonValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.epsilonValue43;
    }

    /**
     * value44 ends the AllValues set, and this class has no getters beyond it.
     */
    @Override
    public int value44() {
        return ResourceIds.Styleables.epsilonValue44;
    }
}
