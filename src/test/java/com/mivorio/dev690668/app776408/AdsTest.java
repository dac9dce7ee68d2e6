/*
 * Robolectric tests of the ad layer. The pager screen's banner slot holds a placeholder view and
 * logs a banner event. InterstitialHelperBase runs its follow-up action exactly once for each ad
 * state, either when the ad is shown or at the finish call that the state waits for.
 * AdFallbackManager's fallback search steps its static index forward without adding views to the
 * container.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** An interstitial whose state and loaded flag the test sets, counting the action's runs. */
    private static final class Interstitial extends InterstitialHelperBase {
        /**
         * Returned by getAdState; this AdState constant decides when the base class runs the
         * action.
         */
        final int state;
        final boolean loaded;
        /**
         * Counts how many times the action ran; every case here expects 0 or 1.
         */
        int runs;

        Interstitial(int state, boolean loaded) {
            this.state = state;
            this.loaded = loaded;
        }

        boolean show() {
            return showAdThen(() -> runs++);
        }

        @Override protected boolean isAvailable() { return true; }
        @Override protected boolean isLoaded() { return loaded; }
        /**
         * Showing succeeds exactly when the ad counts as loaded.
         */
        @Override protected boolean showAd(android.app.Activity activity) { return loaded; }
        @Override protected int getAdState() { return state; }
        @Override protected void onAdClosed() { }
    }

    @Test
    public void theScreenShowsThePlaceholderBannerAndReportsIt() {
        Gallery142695_Content pager = Robolectric.buildActivity(Gallery142695_Content.class).setup().get();

        LinearLayout adLayout = pager.findViewById(R.id.contentAdLayout);
        assertEquals("Ad", ((TextView) adLayout.getChildAt(0)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("AnalyticsAgent").stream().anyMatch(log -> log.msg.startsWith("event banner_ad")));
    }

    @Test
    public void anActionThatNeedNotWaitRunsOnceAtShowTime() {
        // An IMMEDIATE, loaded ad shows successfully and runs the action at once.
        Interstitial immediate = new Interstitial(AdState.IMMEDIATE, true);
        assertTrue(immediate.show());
        // An unloaded ad fails to show, but the loop below still expects its action to have run
        // once.
        Interstitial notLoaded = new Interstitial(AdState.AFTER_AD, false);
        assertEquals(false, notLoaded.show());
        Interstitial afterRequest = new Interstitial(AdState.AFTER_REQUEST, true);
        // AFTER_REQUEST also runs the action when show is called.
        afterRequest.show();

        for (Interstitial ad : new Interstitial[]{immediate, notLoaded, afterRequest}) {
            // Calling both finish steps afterwards must not run the action a second time.
            ad.finishAfterAd();
            ad.finishAfterDetail();
            assertEquals(1, ad.runs);
        }
    }

    @Test
    public void anActionThatWaitsRunsOnceWhenItsMomentComes() {
        Interstitial afterAd = new Interstitial(AdState.AFTER_AD, true);
        afterAd.show();
        // finishAfterDetail does not release an action that waits for the ad to close.
        afterAd.finishAfterDetail();
        assertEquals(0, afterAd.runs);
        afterAd.finishAfterAd();
        // The repeated finishAfterAd shows that the action cannot run twice.
        afterAd.finishAfterAd();
        assertEquals(1, afterAd.runs);

        Interstitial afterDetail = new Interstitial(AdState.AFTER_DETAIL, true);
        afterDetail.show();
        assertEquals(0, afterDetail.runs);
        afterDetail.finishAfterDetail();
        // Once released by finishAfterDetail, the action ignores a later finishAfterAd.
        afterDetail.finishAfterAd();
        assertEquals(1, afterDetail.runs);
    }

    @Test
    public void theFallbackSearchAdvancesPastEachSlotAndLoadsNothing() throws Exception {
        // currentFallbackIndex is a private static field, read by reflection; getInt(null) works
        // because the field is static.
        Field current = AdFallbackManager.class.getDeclaredField("currentFallbackIndex");
        current.setAccessible(true);
        AdFallbackManager manager = new AdFallbackManager();
        LinearLayout container = new LinearLayout(RuntimeEnvironment.getApplication());
        container.setId(R.id.contentAdLayout);

        manager.resetFallbackIndex();
        // A null activity is accepted; each call with a container moves the index on by one.
        manager.showNextFallback(null, container);
        assertEquals(1, current.getInt(null));
        manager.showNextFallback(null, container);
        assertEquals(2, current.getInt(null));
        // With a null container the index stays at 2.
        manager.showNextFallback(null, null);
        assertEquals(2, current.getInt(null));
        // The search added no views to the container.
        assertEquals(0, container.getChildCount());

        manager.resetFallbackIndex();
        assertEquals(0, current.getInt(null));
    }
}
