/*
 * Handles the pin-to-top entry: after closing the popup it asks the server to sort the relation to
 * slot 1, and MoveToTopCallBack then moves the row locally.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.view.View;

import com.jaydenxiao.common.commonwidget.PopupMenu;
import com.zhouyou.http.EasyHttp;

class TopClickListener implements View.OnClickListener {
    final PopupMenuInitializer initializer;
    final PopupMenu popup;

    TopClickListener(PopupMenuInitializer initializer, PopupMenu popup) {
        this.initializer = initializer;
        this.popup = popup;
    }


    @Override
    public void onClick(View v) {
        popup.dismiss();
        // Row 0 is the user's own entry with a different menu, so 1 is the highest slot here; a
        // row already there skips the request.
        if (initializer.position == 1) {
            initializer.listener.fragment.showToast("已经置顶了~");
            return;
        }
        EasyHttp.put("/autha/client/clientLikeSetSort/" + initializer.bean.getImpId() + "/1").execute(new MoveToTopCallBack(this, 1));


    }
}
