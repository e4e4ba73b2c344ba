/* Stand-in for XPopup's AttachPopupView (com.github.li-xiaojun:XPopup), which no registry serves.
 * Shows the content just below the Builder's atView (above it when there is no room below), aligned with the
 * view's left edge and kept on screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;


import com.lxj.xpopup.util.XPopupUtils;

public abstract class AttachPopupView extends BasePopupView {
    protected int defaultOffsetY = 0;
    protected boolean isShowUp;

    public AttachPopupView(Context context) {
        super(context);
    }

    /** Screen position of the anchor: left, top, right, bottom. */
    protected int[] anchorRect() {
        View anchor = popupInfo == null ? null : popupInfo.atView;
        int[] loc = new int[2];
        if (anchor == null) return new int[]{0, 0, 0, 0};
        anchor.getLocationOnScreen(loc);
        return new int[]{loc[0], loc[1], loc[0] + anchor.getWidth(), loc[1] + anchor.getHeight()};
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        int[] a = anchorRect();
        int screenW = XPopupUtils.getScreenWidth(getContext());
        int screenH = XPopupUtils.getScreenHeight(getContext());
        View content = getPopupContentView();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(screenW, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(screenH, MeasureSpec.AT_MOST));
        }
        int w = content == null ? 0 : content.getMeasuredWidth();
        int h = content == null ? 0 : content.getMeasuredHeight();
        isShowUp = a[3] + h + defaultOffsetY > screenH && a[1] - h - defaultOffsetY >= 0;
        params.gravity = Gravity.TOP | Gravity.START;
        params.leftMargin = Math.max(0, Math.min(a[0], screenW - w));
        params.topMargin = isShowUp ? a[1] - h - defaultOffsetY : a[3] + defaultOffsetY;
    }
}
