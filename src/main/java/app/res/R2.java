/*
 * Holds fixed integer identifiers for attributes, view ids, styles and a theme, grouped in nested
 * holder classes that cannot be instantiated. Each int field is static final and set from a
 * literal, so it is a compile-time constant that can serve as a switch case label or annotation
 * value; the two int[] fields are not constants. The Styleable group pairs id arrays with named
 * positions into them, so callers read an entry by name rather than by a bare index.
 */
package app.res;

public final class R2 {
  /**
   * Private constructors here and in every nested class stop instantiation; all members are
   * static.
   */
  private R2() { }

  /**
   * Attribute ids; the letter in a name does not follow its value, since attrLowerA (0x7f04037e)
   * is lower than attrA (0x7f040595).
   */
  public static final class Attr {
    public static final int attrA = 0x7f040595;

    public static final int attrB = 0x7f040597;

    public static final int attrC = 0x7f040598;

    public static final int attrD = 0x7f040599;

    public static final int attrE = 0x7f04059a;

    public static final int attrF = 0x7f04059c;

    public static final int attrG = 0x7f04059d;

    public static final int attrH = 0x7f04059e;

    public static final int attrI = 0x7f0405a1;

    public static final int attrJ = 0x7f0405a2;

    public static final int attrK = 0x7f0405a3;

    public static final int attrL = 0x7f0405a4;

    public static final int attrM = 0x7f0405a5;

    public static final int attrN = 0x7f0405a6;

    public static final int attrO = 0x7f0405a7;

    public static final int attrP = 0x7f0405a8;

    public static final int attrQ = 0x7f0405a9;

    public static final int attrR = 0x7f0405aa;

    public static final int attrS = 0x7f0405ad;

    public static final int attrT = 0x7f0405ae;

    /**
     * attrU through attrZ and every attrNum constant appear in neither Styleable array.
     */
    public static final int attrU = 0x7f0405b4;

    public static final int attrV = 0x7f0405b5;

    public static final int attrW = 0x7f0405b6;

    public static final int attrX = 0x7f0405b7;

    public static final int attrY = 0x7f0405b8;

    public static final int attrZ = 0x7f0405b9;

    /**
     * attrLowerA and attrLowerB hold the two lowest values in Attr, and their values are the only
     * entries of attrsSubset.
     */
    public static final int attrLowerA = 0x7f04037e;

    public static final int attrNumA = 0x7f0405ba;

    public static final int attrLowerB = 0x7f04037f;

    public static final int attrNumB = 0x7f0405bb;

    public static final int attrLowerC = 0x7f04057a;

    public static final int attrNumC = 0x7f0405bc;

    /**
     * attrLowerD, attrLowerH through attrLowerM and attrLowerU are also left out of
     * styleableAttrs.
     */
    public static final int attrLowerD = 0x7f04057d;

    public static final int attrNumD = 0x7f0405bd;

    public static final int attrLowerE = 0x7f04057e;

    public static final int attrNumE = 0x7f0405be;

    public static final int attrLowerF = 0x7f04057f;

    public static final int attrNumF = 0x7f0405c0;

    public static final int attrLowerG = 0x7f040580;

    public static final int attrLowerH = 0x7f040581;

    public static final int attrLowerI = 0x7f040582;

    public static final int attrLowerJ = 0x7f040583;

    public static final int attrLowerK = 0x7f040584;

    public static final int attrLowerL = 0x7f040585;

    public static final int attrLowerM = 0x7f040586;

    public static final int attrLowerN = 0x7f040587;

    public static final int attrLowerO = 0x7f040588;

    public static final int attrLowerP = 0x7f040589;

    public static final int attrLowerQ = 0x7f04058a;

    public static final int attrLowerR = 0x7f04058b;

    public static final int attrLowerS = 0x7f04058c;

    public static final int attrLowerT = 0x7f04058d;

    public static final int attrLowerU = 0x7f04058e;

    public static final int attrLowerV = 0x7f040590;

    public static final int attrLowerW = 0x7f040591;

    public static final int attrLowerX = 0x7f040592;

    public static final int attrLowerY = 0x7f040593;

    public static final int attrLowerZ = 0x7f040594;

    private Attr() { }
  }

  /**
   * View ids; none of them equals any value in Attr, Style or Theme.
   */
  public static final class Id {
    public static final int idA = 0x7f0a000d;

    public static final int idB = 0x7f0a000e;

    public static final int idC = 0x7f0a0012;

    public static final int idD = 0x7f0a001d;

    public static final int idE = 0x7f0a0025;

    public static final int idF = 0x7f0a0887;

    private Id() { }
  }

  public static final class Style {
    public static final int styleA = 0x7f1205b5;

    public static final int styleB = 0x7f1205b6;

    private Style() { }
  }

  public static final class Theme {
    public static final int themeA = 0x7f13014d;

    private Theme() { }
  }

  public static final class Styleable {
    /**
     * Holds 37 ids in ascending order; the first two match no constant here, and each of the other
     * 35 equals one Attr value, so styleIndexN names the Nth entry.
     */
    public static final int[] styleableAttrs = { 0x10100ea, 0x10100eb, 0x7f04057a, 0x7f04057e, 0x7f04057f, 0x7f040580, 0x7f040587, 0x7f040588, 0x7f040589, 0x7f04058a, 0x7f04058b, 0x7f04058c, 0x7f04058d, 0x7f040590, 0x7f040591, 0x7f040592, 0x7f040593, 0x7f040594, 0x7f040595, 0x7f040597, 0x7f040598, 0x7f040599, 0x7f04059a, 0x7f04059d, 0x7f04059e, 0x7f0405a1, 0x7f0405a2, 0x7f0405a3, 0x7f0405a4, 0x7f0405a5, 0x7f0405a6, 0x7f0405a7, 0x7f0405a8, 0x7f0405a9, 0x7f0405aa, 0x7f0405ad, 0x7f0405ae };

    /**
     * styleIndex0 and styleIndex1 select the two entries that are not Attr values.
     */
    public static final int styleIndex0 = 0;

    public static final int styleIndex1 = 1;

    /**
     * Entry 2 is 0x7f04057a, the value of attrLowerC.
     */
    public static final int styleIndex2 = 2;

    public static final int styleIndex3 = 3;

    public static final int styleIndex4 = 4;

    public static final int styleIndex5 = 5;

    public static final int styleIndex6 = 6;

    public static final int styleIndex7 = 7;

    public static final int styleIndex8 = 8;

    public static final int styleIndex9 = 9;

    public static final int styleIndex10 = 10;

    public static final int styleIndex11 = 11;

    public static final int styleIndex12 = 12;

    public static final int styleIndex13 = 13;

    public static final int styleIndex14 = 14;

    public static final int styleIndex15 = 15;

    public static final int styleIndex16 = 16;

    public static final int styleIndex17 = 17;

    /**
     * Entry 18 is 0x7f040595, attrA; from here to styleIndex36, which reads attrT's value, the
     * entries follow the Attr letters in order but skip attrF.
     */
    public static final int styleIndex18 = 18;

    public static final int styleIndex19 = 19;

    public static final int styleIndex20 = 20;

    public static final int styleIndex21 = 21;

    public static final int styleIndex22 = 22;

    public static final int styleIndex23 = 23;

    public static final int styleIndex24 = 24;

    public static final int styleIndex25 = 25;

    public static final int styleIndex26 = 26;

    public static final int styleIndex27 = 27;

    public static final int styleIndex28 = 28;

    public static final int styleIndex29 = 29;

    public static final int styleIndex30 = 30;

    public static final int styleIndex31 = 31;

    public static final int styleIndex32 = 32;

    public static final int styleIndex33 = 33;

    public static final int styleIndex34 = 34;

    public static final int styleIndex35 = 35;

    public static final int styleIndex36 = 36;

    /**
     * Holds the values of attrLowerA and attrLowerB, in that order.
     */
    public static final int[] attrsSubset = { 0x7f04037e, 0x7f04037f };

    /**
     * tagIndex0 reads attrLowerA's value and tagIndex1 reads attrLowerB's; any index above 1 is
     * out of bounds for this array.
     */
    public static final int tagIndex0 = 0;

    public static final int tagIndex1 = 1;

    private Styleable() { }
  }
}
