// Stand-in for Aliyun push's VivoMsgParseImpl (com.aliyun.ams:alicloud-android-third-push), which no registry serves:
// the parser of the vivo push channel (that channel is a cloud service not reachable here).
package com.alibaba.sdk.android.push.impl;

import com.alibaba.sdk.android.push.register.ThirdPushManager;

public class VivoMsgParseImpl implements ThirdPushManager.ThirdPushParser {
    @Override
    public String getMsgSource() {
        return "vivo";
    }
}
