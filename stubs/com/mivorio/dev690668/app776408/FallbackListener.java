/*
 * Stand-in for the ad SDK's fallback listener (no ad SDK is served): the interface that
 * AdFallbackManager implements and that a network calls when its banner cannot be shown.
 */
package com.mivorio.dev690668.app776408;

import android.app.Activity;
import android.view.View;

interface FallbackListener {
    void resetFallbackIndex();

    void showNextFallback(Activity activity, View adContainer);
}
