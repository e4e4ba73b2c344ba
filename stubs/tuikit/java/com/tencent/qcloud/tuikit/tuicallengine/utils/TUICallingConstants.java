// Stand-in for Tencent TUICallEngine's TUICallingConstants (tuicallengine), which no registry serves: the
// signaling keys the app's SignalingPackageUtils uses (the names of SignalingData's fields).
package com.tencent.qcloud.tuikit.tuicallengine.utils;

public class TUICallingConstants {
    public static final String SIGNALING_EXTRA_KEY_CALL_END = "call_end";
    public static final String SIGNALING_EXTRA_KEY_LINE_BUSY = "line_busy";
}
