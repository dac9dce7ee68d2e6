/*
 * Sends analytics events through com.flurry.android.a. Each method first checks a.a() and does
 * nothing when it returns false. Page-view and banner events always carry the fixed package_name
 * parameter, and page views add activity_type when given one. endSession calls a.b() under the
 * same check.
 */
package com.mivorio.dev690668.app776408;

import com.flurry.android.a;

import java.util.HashMap;
import java.util.Map;

public final class Analytics {

    public static boolean isFlurryEnabled() {
        return a.a();
    }

    // Page view tracking
    public static void trackPageView(String activityType) {
        if (a.a()) {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("package_name", "com.mivorio.dev690668.app776408");

            // A null or empty activityType leaves activity_type out, and the event is still sent.
            if (activityType != null && !activityType.equals("")) {
                parameters.put("activity_type", activityType);
            }
            a.a("page_view", parameters);
        }
    }

    public static void trackBannerAd() {
        if (a.a()) {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("package_name", "com.mivorio.dev690668.app776408");
            a.a("banner_ad", parameters);
        }
    }

    public static void endSession() {
        if (a.a()) {
            a.b();
        }
    }

}
