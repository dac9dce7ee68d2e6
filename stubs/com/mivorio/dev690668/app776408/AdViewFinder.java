/*
 * Stand-in for the ad SDK's view lookup (no ad SDK is served).
 */
package com.mivorio.dev690668.app776408;

import android.view.View;

final class AdViewFinder {
    private AdViewFinder() {
    }

    /** The view with that id in the container (the container itself included), or null. */
    static View find(View container, int id) {
        return container == null ? null : container.findViewById(id);
    }
}
