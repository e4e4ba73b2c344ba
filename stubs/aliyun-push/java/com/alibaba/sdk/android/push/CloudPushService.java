// Stand-in for Aliyun push's CloudPushService (Aliyun push, which no registry serves; its service is a
// cloud): registration of this device and the alias and tags it is reached by.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    /** target 1: this device. */
    void bindTag(int target, String[] tags, String alias, CommonCallback callback);
}
