/* Stand-in for XPopup's LoadingPopupView (com.github.li-xiaojun:XPopup), which no registry serves.
 * A small centre box with a spinning progress indicator and an optional title (id tv_title, as the library's layout
 * names it); the box exists from construction, callers reach the title view before the popup is shown. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView tv_title;
    private final View box;

    public LoadingPopupView(Context context) {
        super(context);
        box = createBox();
        contentContainer.addView(box);
        addView(contentContainer);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
            tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        return this;
    }

    @Override
    protected View createDefaultContent() {
        return box;
    }

    private View createBox() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 16);
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(c));
        tv_title = new TextView(c);
        tv_title.setId(getResources().getIdentifier("tv_title", "id", c.getPackageName()));
        tv_title.setTextColor(Color.WHITE);
        tv_title.setPadding(0, pad / 2, 0, 0);
        box.addView(tv_title);
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setTitle(title);
    }
}
