/*
 * Stand-in for the ad SDK's banner loader (no ad SDK is served): loads the banner of slot 0's
 * network, the sixth in AdFallbackManager's configuration, into the screen's ad layout.
 */
package com.mivorio.dev690668.app776408;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

final class AdBanner {
    private AdBanner() {
    }

    static void load(Activity activity, LinearLayout container) {
        if (container != null) {
            SixthAdNetwork network = new SixthAdNetwork();
            network.fallbackListener = new AdFallbackManager();
            View adView = AdViewFinder.find(container, network.getAdViewId());
            if (adView != null) {
                network.loadAd(activity, adView);
            }
        }
    }

    /** The placeholder banner is the same at every position. */
    static void load(Activity activity, LinearLayout container, ViewFinder.AdPosition position) {
        load(activity, container);
    }

    /** Called once an interstitial's action has run; the placeholder banner needs no refresh. */
    static void onInterstitialFinished() {
    }
}
