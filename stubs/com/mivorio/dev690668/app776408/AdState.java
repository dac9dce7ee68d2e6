/*
 * Stand-in for the ad SDK's interstitial states (no ad SDK is served): when an action that waits
 * for an interstitial runs.
 */
package com.mivorio.dev690668.app776408;

final class AdState {
    /** Before any ad. */
    static final int IMMEDIATE = 0;
    /** As soon as the ad has been requested. */
    static final int AFTER_REQUEST = 1;
    /** When the ad closes. */
    static final int AFTER_AD = 2;
    /** When the detail that follows the ad closes. */
    static final int AFTER_DETAIL = 3;

    private AdState() {
    }
}
