/*
 * Holds one static adapter per ad network and forwards Activity lifecycle events to each adapter
 * that exists. resumeAll, pauseAll and destroyAll visit the adapters in a fixed order from first
 * to eleventh, and startAll, stopAll and refreshAll do nothing. As a FallbackListener, an instance
 * moves a shared static cursor, currentFallbackIndex, forward in showNextFallback, and
 * resetFallbackIndex sets it back to zero. An adapter chosen in showNextFallback gets this
 * instance as its fallbackListener before loading. All state is static, so every instance shares
 * the same adapters and the same cursor.
 */
package com.mivorio.dev690668.app776408;

import android.app.Activity;
import android.view.View;

public final class AdFallbackManager implements FallbackListener {
    private static SecondAdNetwork secondAdNetwork;
    private static ThirdAdNetwork thirdAdNetwork;
    private static FourthAdNetwork fourthAdNetwork;
    private static FifthAdNetwork fifthAdNetwork;
    private static SixthAdNetwork sixthAdNetwork;
    private static SeventhAdNetwork seventhAdNetwork;
    private static EighthAdNetwork eighthAdNetwork;
    private static NinthAdNetwork ninthAdNetwork;
    private static TenthAdNetwork tenthAdNetwork;
    private static EleventhAdNetwork eleventhAdNetwork;
    /**
     * Shared fallback cursor. It starts at the int default of 0, and showNextFallback increments
     * it before it searches.
     */
    private static int currentFallbackIndex;
    private static FirstAdNetwork firstAdNetwork;
    /**
     * Set to false in the static initializer. showNextFallback tests it before it accepts any
     * slot.
     */
    private static final boolean fallbackEnabled;
    private static final boolean rotationEnabled;
    /**
     * Slot numbers per network, set in the static initializer: every one is -1 except
     * sixthAdNetworkIndex, which is 0.
     */
    private static int firstAdNetworkIndex;
    private static int secondAdNetworkIndex;
    private static int thirdAdNetworkIndex;
    private static int fourthAdNetworkIndex;
    private static int fifthAdNetworkIndex;
    private static int sixthAdNetworkIndex;
    private static int seventhAdNetworkIndex;
    private static int eighthAdNetworkIndex;
    private static int ninthAdNetworkIndex;
    private static int tenthAdNetworkIndex;
    private static int eleventhAdNetworkIndex;
    /**
     * Fallback slot numbers per network. The static initializer sets all of them to -1.
     */
    private static int firstAdNetworkFallbackIndex;
    private static int secondAdNetworkFallbackIndex;
    private static int thirdAdNetworkFallbackIndex;
    private static int fourthAdNetworkFallbackIndex;
    private static int fifthAdNetworkFallbackIndex;
    private static int sixthAdNetworkFallbackIndex;
    private static int seventhAdNetworkFallbackIndex;
    private static int eighthAdNetworkFallbackIndex;
    private static int ninthAdNetworkFallbackIndex;
    private static int tenthAdNetworkFallbackIndex;
    private static int eleventhAdNetworkFallbackIndex;
    private static boolean initialized;
    private static final int maxFallbackIndex;

    static {
        fallbackEnabled = false;
        rotationEnabled = false;
        firstAdNetworkIndex = -1;
        secondAdNetworkIndex = -1;
        thirdAdNetworkIndex = -1;
        fourthAdNetworkIndex = -1;
        fifthAdNetworkIndex = -1;
        sixthAdNetworkIndex = 0;
        seventhAdNetworkIndex = -1;
        eighthAdNetworkIndex = -1;
        ninthAdNetworkIndex = -1;
        tenthAdNetworkIndex = -1;
        eleventhAdNetworkIndex = -1;
        firstAdNetworkFallbackIndex = -1;
        secondAdNetworkFallbackIndex = -1;
        thirdAdNetworkFallbackIndex = -1;
        fourthAdNetworkFallbackIndex = -1;
        fifthAdNetworkFallbackIndex = -1;
        sixthAdNetworkFallbackIndex = -1;
        seventhAdNetworkFallbackIndex = -1;
        eighthAdNetworkFallbackIndex = -1;
        ninthAdNetworkFallbackIndex = -1;
        tenthAdNetworkFallbackIndex = -1;
        eleventhAdNetworkFallbackIndex = -1;
        initialized = false;
        // With fallbackEnabled false this is max(0, 9) = 9, and with true it is max(1, 9) = 9, so
        // the search in showNextFallback stops after index 9 either way.
        maxFallbackIndex = Math.max(fallbackEnabled ? 1 : 0, 9);
    }

    /**
     * Calls onResume only on adapters already created and skips null fields, so this never creates
     * an adapter.
     */
    static void resumeAll(Activity activity) {
        if (firstAdNetwork != null) {
            firstAdNetwork.onResume(activity);
        }
        if (secondAdNetwork != null) {
            secondAdNetwork.onResume(activity);
        }
        if (thirdAdNetwork != null) {
            thirdAdNetwork.onResume(activity);
        }
        if (fourthAdNetwork != null) {
            fourthAdNetwork.onResume(activity);
        }
        if (fifthAdNetwork != null) {
            fifthAdNetwork.onResume(activity);
        }
        if (sixthAdNetwork != null) {
            sixthAdNetwork.onResume(activity);
        }
        if (seventhAdNetwork != null) {
            seventhAdNetwork.onResume(activity);
        }
        if (eighthAdNetwork != null) {
            eighthAdNetwork.onResume(activity);
        }
        if (ninthAdNetwork != null) {
            ninthAdNetwork.onResume(activity);
        }
        if (tenthAdNetwork != null) {
            tenthAdNetwork.onResume(activity);
        }
        if (eleventhAdNetwork != null) {
            eleventhAdNetwork.onResume(activity);
        }
    }

    /**
     * Empty, like stopAll and refreshAll: these lifecycle events are accepted but have no effect.
     */
    static void startAll() {}

    static void pauseAll(Activity activity) {
        if (firstAdNetwork != null) {
            firstAdNetwork.onPause(activity);
        }
        if (secondAdNetwork != null) {
            secondAdNetwork.onPause(activity);
        }
        if (thirdAdNetwork != null) {
            thirdAdNetwork.onPause(activity);
        }
        if (fourthAdNetwork != null) {
            fourthAdNetwork.onPause(activity);
        }
        if (fifthAdNetwork != null) {
            fifthAdNetwork.onPause(activity);
        }
        if (sixthAdNetwork != null) {
            sixthAdNetwork.onPause(activity);
        }
        if (seventhAdNetwork != null) {
            seventhAdNetwork.onPause(activity);
        }
        if (eighthAdNetwork != null) {
            eighthAdNetwork.onPause(activity);
        }
        if (ninthAdNetwork != null) {
            ninthAdNetwork.onPause(activity);
        }
        if (tenthAdNetwork != null) {
            tenthAdNetwork.onPause(activity);
        }
        if (eleventhAdNetwork != null) {
            eleventhAdNetwork.onPause(activity);
        }
    }

    static void stopAll() {}

    /**
     * The fields are not cleared after onDestroy, so a later resumeAll or pauseAll reaches the
     * same adapter objects again.
     */
    static void destroyAll(Activity activity) {
        if (firstAdNetwork != null) {
            firstAdNetwork.onDestroy(activity);
        }
        if (secondAdNetwork != null) {
            secondAdNetwork.onDestroy(activity);
        }
        if (thirdAdNetwork != null) {
            thirdAdNetwork.onDestroy(activity);
        }
        if (fourthAdNetwork != null) {
            fourthAdNetwork.onDestroy(activity);
        }
        if (fifthAdNetwork != null) {
            fifthAdNetwork.onDestroy(activity);
        }
        if (sixthAdNetwork != null) {
            sixthAdNetwork.onDestroy(activity);
        }
        if (seventhAdNetwork != null) {
            seventhAdNetwork.onDestroy(activity);
        }
        if (eighthAdNetwork != null) {
            eighthAdNetwork.onDestroy(activity);
        }
        if (ninthAdNetwork != null) {
            ninthAdNetwork.onDestroy(activity);
        }
        if (tenthAdNetwork != null) {
            tenthAdNetwork.onDestroy(activity);
        }
        if (eleventhAdNetwork != null) {
            eleventhAdNetwork.onDestroy(activity);
        }
    }

    static void refreshAll() {}

    @Override
    public final void resetFallbackIndex() {
        // After this, the next showNextFallback starts its search at index 1.
        currentFallbackIndex = 0;
    }

    @Override
    public final void showNextFallback(Activity activity, View adContainer) {
        // With a null container nothing happens and the cursor does not move.
        if (adContainer != null) {
            // The cursor moves forward even when no adapter is found. For example, 0 becomes 1.
            int index = currentFallbackIndex + 1;
            currentFallbackIndex = index;
            AdNetworkAdapter adapter;
            // look for the next network configured as a fallback
            while (true) {
                // Leaving with null makes the code below skip loading entirely.
                if (index > maxFallbackIndex) {
                    adapter = null;
                    break;
                }
                // A slot is accepted only when fallbackEnabled is true and index equals -1.
                // Otherwise the next index is tried. Trace with fallbackEnabled false and cursor
                // 0: index goes 1, 2, … 10, then 10 > 9 ends the search with null.
                if (!fallbackEnabled || index != -1) {
                    index++;
                    continue;
                }
                currentFallbackIndex = index;
                // Created lazily and kept in the static field, so the lifecycle methods reach it
                // from then on.
                if (sixthAdNetwork == null) {
                    sixthAdNetwork = new SixthAdNetwork();
                }
                adapter = sixthAdNetwork;
                break;
            }
            if (adapter != null) {
                // The adapter is marked as a fallback and given this listener before loadAd runs.
                adapter.fallbackListener = this;
                adapter.isFallback = true;
                // The ad view is looked up inside the container by the adapter's own id. When it
                // is not found, nothing is loaded.
                View adView = AdViewFinder.find(adContainer, adapter.getAdViewId());
                if (adView != null) {
                    adapter.loadAd(activity, adView);
                }
            }
        }
    }
}
