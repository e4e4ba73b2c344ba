/*
 * Handles the remove entry of a relation's popup: it closes the popup and sends a PUT request for
 * the relation's id with 0 as the last path segment.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.view.View;

import com.jaydenxiao.common.commonwidget.PopupMenu;
import com.zhouyou.http.EasyHttp;

class RemoveClickListener implements View.OnClickListener {
    final PopupMenuInitializer initializer;
    final PopupMenu popup;

    RemoveClickListener(PopupMenuInitializer initializer, PopupMenu popup) {
        this.initializer = initializer;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // The reply goes to ResetDataCallback, which gets this listener and so reaches the bean
        // and fragment through initializer.
        EasyHttp.put("/autha/client/clientLikeSetImp/" + initializer.bean.getImpId() + "/0")
                .execute(new ResetDataCallback(this));
    }
}
