// Stand-in for Tencent TUIOfflinePush's OpenActivity (tuiofflinepush), which no registry serves: the page
// a tapped notification opens; it hands the click to TUIOfflinePushManager and closes.
package com.tencent.qcloud.tim.tuiofflinepush;

import android.app.Activity;
import android.os.Bundle;

public class OpenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TUIOfflinePushManager.getInstance().clickNotification(getIntent());
        finish();
    }
}
