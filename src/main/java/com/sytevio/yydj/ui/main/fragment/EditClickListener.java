package com.sytevio.yydj.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.sytevio.yydj.ui.menu_activity.EditPersonInfo;
import com.jaydenxiao.common.commonwidget.e_2;

class EditClickListener implements View.OnClickListener {
    final PopupMenuInitializer initializer;
    final e_2 popup;

    EditClickListener(PopupMenuInitializer initializer, e_2 popup) {
        this.initializer = initializer;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.y();
        Bundle bundle = new Bundle();
        // Concatenating "" turns impId into a String for putString; the activity receives it under
        // the key "userid".
        bundle.putString("userid", initializer.bean.getImpId() + "");
        initializer.listener.fragment.startActivity(EditPersonInfo.class, bundle);
    }
}
