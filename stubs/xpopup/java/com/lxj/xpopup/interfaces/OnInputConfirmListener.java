/* Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves.
 * OnInputConfirmListener: told the entered text when the confirm button is tapped. */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
