// Stand-in for AMap 3D map's MapsInitializer (com.amap.api:3dmap). The one served version (8.0.0) lacks
// updatePrivacyShow/updatePrivacyAgree and its renderer cannot run here, so the map classes are stand-ins.
// This one keeps the privacy answers and the application context the map's resources are read from.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static Context sContext;
    private static boolean sPrivacyShown;
    private static boolean sPrivacyContained;
    private static boolean sPrivacyAgreed;

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        initialize(context);
        sPrivacyContained = isContains;
        sPrivacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        initialize(context);
        sPrivacyAgreed = isAgree;
    }

    /** True once the privacy text was shown (and contained the map's terms) and agreed to. */
    public static boolean isPrivacyAgreed() {
        return sPrivacyShown && sPrivacyContained && sPrivacyAgreed;
    }

    /** The application context given to the map (used by this stand-in to read drawable resources). */
    public static Context getContext() {
        return sContext;
    }
}
