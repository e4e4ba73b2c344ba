// Stand-in for Tencent TUICallEngine's TUICallDefine (tuicallengine), which no registry serves: the
// media type of a call (its ordinal is the call type sent in signaling) and the call parameters type.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType {
        Unknown,
        Audio,
        Video
    }

    public static class CallParams {
    }
}
