/* Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves.
 * PopupAnimation: how a popup enters; this stand-in shows popups without animation and only keeps the choice. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromBottom, TranslateFromTop, TranslateFromLeft, TranslateFromRight, NoAnimation
}
