// Stand-in for Aliyun push's OppoMsgParseImpl (com.aliyun.ams:alicloud-android-third-push), which no registry serves:
// the parser of the oppo push channel (that channel is a cloud service not reachable here).
package com.alibaba.sdk.android.push.impl;

import com.alibaba.sdk.android.push.register.ThirdPushManager;

public class OppoMsgParseImpl implements ThirdPushManager.ThirdPushParser {
    @Override
    public String getMsgSource() {
        return "oppo";
    }
}
