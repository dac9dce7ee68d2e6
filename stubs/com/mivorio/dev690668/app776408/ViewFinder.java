/*
 * Stand-in for the ad SDK's banner positions (no ad SDK is served).
 */
package com.mivorio.dev690668.app776408;

final class ViewFinder {
    private ViewFinder() {
    }

    enum AdPosition {
        CONTENT
    }
}
