/*
 * Publishes the Application through a static accessor once onCreate runs, then hands an
 * AppLaunchCallback to a library.
 */
package com.mivorio.dev690668.app776408;

import android.app.Application;

public class MivorioApplication extends Application {
    private static MivorioApplication instance;

    /**
     * Null until onCreate.
     */
    public static MivorioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.flurry.android.a.a(new AppLaunchCallback());
    }
}
