package com.mivorio.dev690668.app776408;

import android.app.Activity;
import android.content.Intent;

/** What the wallpaper flow falls back to when no app takes the ACTION_ATTACH_DATA chooser. */
final class ChooserFallback {
    private ChooserFallback() {
    }

    /** The build's switch to use the chooser below API 9; off. */
    static boolean isChooserForced() {
        return false;
    }

    /** Whether the system's wallpaper picker can be opened here. */
    static boolean isAvailable() {
        return new Intent(Intent.ACTION_SET_WALLPAPER).resolveActivity(MivorioApplication.getInstance().getPackageManager()) != null;
    }

    /** Opens the system's wallpaper picker. */
    static void show(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
