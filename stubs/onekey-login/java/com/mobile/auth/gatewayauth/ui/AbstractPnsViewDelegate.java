// Stand-in for the one-key login SDK's AbstractPnsViewDelegate (one-key login, which no registry
// serves; a sign-in service through the carrier's gateway): the app's hook into a custom layout on the
// login page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
