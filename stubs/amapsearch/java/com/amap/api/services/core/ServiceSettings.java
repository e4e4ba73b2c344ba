// Stand-in for AMap search's ServiceSettings (com.amap.api:search), whose service is a server that can't be
// reached here (see LocalPlaces): keeps the privacy answers; the search classes refuse to start without them.
// As in AMap's combined map+search+location package, the answers given to the map's MapsInitializer count too.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static boolean sPrivacyContained;
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyContained = isContains;
        sPrivacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    /** True once the privacy text was shown (and contained the search terms) and agreed to. */
    public static boolean isPrivacyAgreed() {
        return sPrivacyContained && sPrivacyShown && sPrivacyAgreed
                || com.amap.api.maps.MapsInitializer.isPrivacyAgreed();
    }
}
