// Stand-in for Aliyun push's CloudPushService (see CommonCallback): registration of this device and the
// alias and tags it is reached by.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    /** target 1: this device. */
    void bindTag(int target, String[] tags, String alias, CommonCallback callback);
}
