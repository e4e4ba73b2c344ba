/* Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves.
 * PopupInfo: the options an XPopup.Builder collects for one popup. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public View atView;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public boolean hasNavigationBar = true;
    public boolean isDestroyOnDismiss;
    public boolean enableDrag = true;
    public boolean isTouchThrough;
    public boolean isMoveUpToKeyboard = true;
    public PopupAnimation popupAnimation;
    public int maxWidth;
    public int maxHeight;
}
