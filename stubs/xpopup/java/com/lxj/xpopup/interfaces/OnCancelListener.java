/* Stand-in for XPopup (com.github.li-xiaojun:XPopup), which no registry serves.
 * OnCancelListener: told when the cancel button is tapped. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
