// Stand-in for Aliyun push's ThirdPushManager (Aliyun push, which no registry serves; its service is a
// cloud): the parsers of the phone makers' push channels, by channel name.
package com.alibaba.sdk.android.push.register;

import java.util.LinkedHashMap;
import java.util.Map;

public class ThirdPushManager {
    /** Reads the messages of one phone maker's push channel. */
    public interface ThirdPushParser {
        String getMsgSource();
    }

    private static final Map<String, ThirdPushParser> parsers = new LinkedHashMap<>();

    public static void registerImpl(ThirdPushParser parser) {
        parsers.put(parser.getMsgSource(), parser);
    }
}
