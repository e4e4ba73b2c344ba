// Stand-in for Tencent TUICallEngine's TUIInternalLogin (tuicallengine), which no registry serves: the
// user logged in to IM (read from the V2TIMManager stand-in).
package com.tencent.qcloud.tuikit.tuicallengine.impl;

import com.tencent.imsdk.v2.V2TIMManager;

public class TUIInternalLogin {
    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
