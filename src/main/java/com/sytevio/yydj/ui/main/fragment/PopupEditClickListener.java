/*
 * Click handler for the popup's edit entry. It opens MeMessageActivity through the fragment
 * reached via PopupViewCallback's ItemClickListener, then dismisses the popup so it does not stay
 * over the new screen.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.view.View;

import com.sytevio.yydj.ui.me_activity.title.MeMessageActivity;
import com.jaydenxiao.common.commonwidget.PopupMenu;

class PopupEditClickListener implements View.OnClickListener {
        final PopupViewCallback popupCallback;
        final PopupMenu popup;

        PopupEditClickListener(PopupViewCallback popupCallback, PopupMenu popupWindow) {
            this.popupCallback = popupCallback;
            this.popup = popupWindow;
        }

        @Override
        public void onClick(View v) {
            this.popupCallback.itemClickListener.fragment.openActivity(MeMessageActivity.class);
            this.popup.dismiss();
        }
    }
