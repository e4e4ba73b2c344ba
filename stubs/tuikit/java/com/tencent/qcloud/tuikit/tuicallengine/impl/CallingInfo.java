// Stand-in for Tencent TUICallEngine's CallingInfo (tuicallengine), which no registry serves: the state
// of the current call (whether it is handled on this device).
package com.tencent.qcloud.tuikit.tuicallengine.impl;

public class CallingInfo {
    public boolean handleInDevice;
}
