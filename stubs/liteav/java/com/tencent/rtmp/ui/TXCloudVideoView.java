// Stand-in for Tencent LiteAV's TXCloudVideoView (LiteAVSDK_Professional; the served 9.1 fails to load
// here and decodes natively): the view a player renders into; a plain view here (no frames are
// decoded), with the calls the app makes.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean showLog;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLog(boolean show) {
        showLog = show;
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
        setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
