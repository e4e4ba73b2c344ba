/* Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves.
 * OnImageViewerLongPressListener: told when the image in an image viewer is long-pressed. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
