package com.mivorio.dev690668.app776408;

import android.content.Context;

/** Reads the app's configuration and the screen's size from the resources. */
final class ConfigReader {
    private ConfigReader() {
    }

    /** The banner slot of the app's ad configuration. */
    static int readAdSlot(Context context) {
        return context.getResources().getInteger(R.integer.ad_slot);
    }

    /** A large screen: smallest width 600dp and up. */
    static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The display width in pixels. */
    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
