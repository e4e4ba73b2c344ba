/* Stand-in for XPopupExt (com.github.li-xiaojun:XPopupExt), which no registry serves.
 * ISelectTimeCallback: told whenever a WheelTime wheel settles on a new value. */
package com.lxj.xpopupext.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
