/*
 * Handles the edit entry of a relation's popup menu: it closes the popup and opens the person-info
 * editor for that relation's id.
 */
package com.sytevio.yydj.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.sytevio.yydj.ui.menu_activity.EditPersonInfo;
import com.jaydenxiao.common.commonwidget.PopupMenu;

class EditClickListener implements View.OnClickListener {
    final PopupMenuInitializer initializer;
    final PopupMenu popup;

    EditClickListener(PopupMenuInitializer initializer, PopupMenu popup) {
        this.initializer = initializer;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        Bundle bundle = new Bundle();
        // Appending an empty string turns the id into its text form, whatever its type.
        bundle.putString("userid", initializer.bean.getImpId() + "");
        initializer.listener.fragment.startActivity(EditPersonInfo.class, bundle);
    }
}
