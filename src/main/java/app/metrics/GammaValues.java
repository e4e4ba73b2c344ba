/*
 * Supplies the gamma set of int values for AllValues alone. Every abstract getter returns the
 * gamma field of ResourceIds.Styleables with the matching suffix; for example, value45 returns
 * gammaValue45. It is shaped like EpsilonValues, with no ExtraValues or FirstValues methods. It
 * inherits defaultValue1 and defaultValue2, so both yield 0, and instances carry no state.
 */
package app.metrics;

import app.resources.ResourceIds;

/**
 * The class is final and declares no fields. Callers typed as AllValues can swap it for any other
 * implementation and see only the field prefix change.
 */
public final class GammaValues implements AllValues {

    /**
     * value310 is an AllValues getter like the rest, despite its out-of-run number, and it reads
     * gammaValue310.
     */
    @Override
    public int value310() {
        return ResourceIds.Styleables.gammaValue310;
    }

    @Override
    public int value45() {
        return ResourceIds.Styleables.gammaValue45;
    }

    @Override
    public int value52() {
        return ResourceIds.Styleables.gammaValue52;
    }

    @Override
    public int value62() {
        return ResourceIds.Styleables.gammaValue62;
    }

    @Override
    public int value7() {
        return ResourceIds.Styleables.gammaValue7;
    }

    @Override
    public int value8() {
        return ResourceIds.Styleables.gammaValue8;
    }

    @Override
    public int value9() {
        return ResourceIds.Styleables.gammaValue9;
    }

    /**
     * Every getter here is a plain int field read with no branching, so there is no empty, null or
     * overflow case to handle.
     */
    @Override
    public int value10() {
        return ResourceIds.Styleables.gammaValue10;
    }

    @Override
    public int value11() {
        return ResourceIds.Styleables.gammaValue11;
    }

    @Override
    public int value12() {
        return ResourceIds.Styleables.gammaValue12;
    }

    @Override
    public int value13() {
        return ResourceIds.Styleables.gammaValue13;
    }

    @Override
    public int value14() {
        return ResourceIds.Styleables.gammaValue14;
    }

    @Override
    public int value15() {
        return ResourceIds.Styleables.gammaValue15;
    }

    @Override
    public int value16() {
        return ResourceIds.Styleables.gammaValue16;
    }

    @Override
    public int value17() {
        return ResourceIds.Styleables.gammaValue17;
    }

    @Override
    public int value18() {
        return ResourceIds.Styleables.gammaValue18;
    }

    @Override
    public int value19() {
        return ResourceIds.Styleables.gammaValue19;
    }

    @Override
    public int value20() {
        return ResourceIds.Styleables.gammaValue20;
    }

    @Override
    public int value21() {
        return ResourceIds.Styleables.gammaValue21;
    }

    @Override
    public int value22() {
        return ResourceIds.Styleables.gammaValue22;
    }

    @Override
    public int value23() {
        return ResourceIds.Styleables.gammaValue23;
    }

    @Override
    public int value24() {
        return ResourceIds.Styleables.gammaValue24;
    }

    /**
     * When editing, keep each method's numeric suffix equal to its field's. A mismatch still
     * compiles but returns another getter's field.
     */
    @Override
    public int value25() {
        return ResourceIds.Styleables.gammaValue25;
    }

    @Override
    public int value26() {
        return ResourceIds.Styleables.gammaValue26;
    }

    @Override
    public int value27() {
        return ResourceIds.Styleables.gammaValue27;
    }

    @Override
    public int value28() {
        return ResourceIds.Styleables.gammaValue28;
    }

    @Override
    public int value29() {
        return ResourceIds.Styleables.gammaValue29;
    }

    @Override
    public int value30() {
        return ResourceIds.Styleables.gammaValue30;
    }

    @Override
    public int value31() {
        return ResourceIds.Styleables.gammaValue31;
    }

    @Override
    public int value32() {
        return ResourceIds.Styleables.gammaValue32;
    }

    @Override
    public int value33() {
        return ResourceIds.Styleables.gammaValue33;
    }

    @Override
    public int value34() {
        return ResourceIds.Styleables.gammaValue34;
    }

    /**
     * value35 reads gammaValue35. Unlike BetaValues, this class has no override for defaultValue1
     * or defaultValue2.
     */
    @Override
    public int value35() {
        return ResourceIds.Styleables.gammaValue35;
    }

    @Override
    public int value36() {
        return ResourceIds.Styleables.gammaValue36;
    }

    @Override
    public int value37() {
        return ResourceIds.Styleables.gammaValue37;
    }

    @Override
    public int value38() {
        return ResourceIds.Styleables.gammaValue38;
    }

    @Override
    public int value39() {
        return ResourceIds.Styleables.gammaValue39;
    }

    @Override
    public int value40() {
        return ResourceIds.Styleables.gammaValue40;
    }

    @Override
    public int value41() {
        return ResourceIds.Styleables.gammaValue41;
    }

    @Override
    public int value42() {
        return ResourceIds.Styleables.gammaValue42;
    }

    @Override
    public int value43() {
        return ResourceIds.Styleables.gammaValue43;
    }

    /**
     * value44 is the final AllValues getter. Adding a new abstract method to AllValues means
     * adding a gamma getter for it anywhere in this class.
     */
    @Override
    public int value44() {
        return ResourceIds.Styleables.gammaValue44;
    }
}
