// Stand-in for Tencent IM's V2TIMAdvancedMsgListener (com.tencent.imsdk; the served 5.1.62 needs a native
// library that cannot load here, and its service is a cloud): told of each message that arrives.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
