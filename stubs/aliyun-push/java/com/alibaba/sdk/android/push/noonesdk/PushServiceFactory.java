// Stand-in for Aliyun push's PushServiceFactory (com.aliyun.ams:alicloud-android-push), which no registry
// serves; its service is a cloud that cannot be reached from here. The push service kept here is in
// memory: registration gives this install a device id, and the aliases and tags bound to the device are
// kept (testHookAliases/testHookTags let a test read them); messages arrive only as intents a test
// hands to the app's MessageReceiver. Callbacks come on the main looper.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushServiceFactory {
    private static InMemoryPushService service;

    public static void init(Context context) {
        getService().context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CloudPushService getCloudPushService() {
        return getService();
    }

    private static synchronized InMemoryPushService getService() {
        if (service == null) {
            service = new InMemoryPushService();
        }
        return service;
    }

    /** Test hook: the aliases bound to this device. */
    public static Set<String> testHookAliases() {
        return new LinkedHashSet<>(getService().aliases);
    }

    /** Test hook: the tags bound to this device. */
    public static Set<String> testHookTags() {
        return new LinkedHashSet<>(getService().tags);
    }

    /** Test hook: forgets registration, aliases and tags. */
    public static synchronized void testHookReset() {
        service = null;
    }

    private static class InMemoryPushService implements CloudPushService {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Set<String> aliases = new LinkedHashSet<>();
        private final Set<String> tags = new LinkedHashSet<>();
        private Context context;
        private String deviceId;

        @Override
        public void register(Context ctx, final CommonCallback callback) {
            Context c = ctx != null ? ctx : context;
            if (c == null) {
                handler.post(() -> callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called"));
                return;
            }
            SharedPreferences prefs = c.getSharedPreferences("cloud_push_stand_in", Context.MODE_PRIVATE);
            deviceId = prefs.getString("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("deviceId", deviceId).apply();
            }
            final String id = deviceId;
            handler.post(() -> callback.onSuccess(id));
        }

        @Override
        public void addAlias(final String alias, final CommonCallback callback) {
            if (TextUtils.isEmpty(alias)) {
                handler.post(() -> callback.onFailed("INVALID_PARAM", "empty alias"));
                return;
            }
            aliases.add(alias);
            handler.post(() -> callback.onSuccess(alias));
        }

        @Override
        public void removeAlias(final String alias, final CommonCallback callback) {
            if (alias == null) {
                aliases.clear();
            } else {
                aliases.remove(alias);
            }
            handler.post(() -> callback.onSuccess(alias));
        }

        @Override
        public void bindTag(int target, final String[] tagList, String alias, final CommonCallback callback) {
            if (target != 1 || tagList == null || tagList.length == 0) {
                handler.post(() -> callback.onFailed("INVALID_PARAM", "only device tags (target 1) with at least one tag"));
                return;
            }
            tags.addAll(Arrays.asList(tagList));
            handler.post(() -> callback.onSuccess(Arrays.toString(tagList)));
        }
    }
}
