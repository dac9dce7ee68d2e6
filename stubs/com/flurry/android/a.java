/*
 * Stand-in for the analytics SDK's agent, which is not served: a small working replacement with
 * the members the app calls, under the names the app uses. It keeps the session in memory and
 * writes every event and property to android.util.Log (tag "AnalyticsAgent"). No network.
 */
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public final class a {
    static final String TAG = "AnalyticsAgent";

    private static boolean sessionActive;

    private a() {
    }

    /** Starts a session and tells the listener that it has started. */
    public static void a(b listener) {
        sessionActive = true;
        Log.i(TAG, "session started");
        if (listener != null) {
            listener.a();
        }
    }

    /** Whether a session is active. */
    public static boolean a() {
        return sessionActive;
    }

    /** Records an event with its parameters. */
    public static void a(String event, Map<String, String> parameters) {
        Log.i(TAG, "event " + event + " " + parameters);
    }

    /** Records a session property. */
    public static void a(String key, String value) {
        Log.i(TAG, "property " + key + "=" + value);
    }

    /** Ends the session. */
    public static void b() {
        sessionActive = false;
        Log.i(TAG, "session ended");
    }
}
