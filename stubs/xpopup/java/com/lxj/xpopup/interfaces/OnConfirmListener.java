/* Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves.
 * OnConfirmListener: told when the confirm button is tapped. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
