/*
 * Stand-in for the ad networks' SDK adapters (no ad SDK is served). With no SDK, a banner is a
 * plain placeholder, a solid bar with the word "Ad", put into the ad view it is given and
 * reported to analytics.
 */
package com.mivorio.dev690668.app776408;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

abstract class AdNetworkAdapter {
    FallbackListener fallbackListener;
    boolean isFallback;

    /** The id of the view, inside the screen's ad container, that takes the banner. */
    int getAdViewId() {
        return R.id.contentAdLayout;
    }

    void loadAd(Activity activity, View adView) {
        if (adView instanceof ViewGroup) {
            TextView banner = new TextView(activity);
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
            banner.setTextColor(Color.BLACK);
            banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
            ViewGroup container = (ViewGroup) adView;
            container.removeAllViews();
            container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Analytics.trackBannerAd();
        }
    }

    void onResume(Activity activity) {
    }

    void onPause(Activity activity) {
    }

    void onDestroy(Activity activity) {
    }
}
