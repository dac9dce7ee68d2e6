package com.mivorio.dev690668.app776408;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** The build's switches, and the store links they select. This build is for Google Play. */
final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Turns the set-as-wallpaper action off; off in this build. */
    static boolean isWallpaperRestricted() {
        return false;
    }

    static boolean isAmazonMarket() {
        return false;
    }

    static boolean hasCustomMarket() {
        return false;
    }

    /**
     * Turns a Play sublink into Amazon's form: "details?id=PKG" gives "android?p=PKG", and
     * "developer?id=NAME" or "dev?id=NAME" gives "android?s=NAME&showAll=1". Any other link gives "".
     */
    static String toAmazonLink(String link) {
        if (link.startsWith("details?id=")) {
            return "android?p=" + link.substring("details?id=".length());
        }
        if (link.startsWith("developer?id=")) {
            return "android?s=" + link.substring("developer?id=".length()) + "&showAll=1";
        }
        if (link.startsWith("dev?id=")) {
            return "android?s=" + link.substring("dev?id=".length()) + "&showAll=1";
        }
        return "";
    }

    /** The custom store's address for the link, or null where the build names no custom store. */
    static String getCustomMarketLink(Context context, String link) {
        String base = context.getString(R.string.custom_market_base_url);
        return base.length() == 0 ? null : base + link;
    }

    /** Opens the app URI, else the web address, else says that neither could be opened. */
    static void openMarketLink(Context context, String appUri, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUri)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
