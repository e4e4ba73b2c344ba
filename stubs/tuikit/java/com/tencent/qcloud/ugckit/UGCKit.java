// Stand-in for Tencent UGCKit's UGCKit (a demo module no registry serves): the application context its
// utilities use (taken from any ugckit class given a context, else the running application's).
package com.tencent.qcloud.ugckit;

import android.content.Context;

public class UGCKit {
    private static Context appContext;

    public static void init(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                init((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException ignored) {
                // no running application: callers get null
            }
        }
        return appContext;
    }
}
