package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private static final String WEB_PAGE = "http://play.google.com/store/apps/details?id=com.mivorio.dev690668.app776408";

    private static Gallery142695 openIndexAndChooseTheStoreItem() {
        Gallery142695 index = Robolectric.buildActivity(Gallery142695.class).setup().get();
        // Idling lets the options menu be built before the item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem item = shadowOf(index).getOptionsMenu().findItem(R.id.market);
        assertEquals(index.getString(R.string.Market240181_title), item.getTitle().toString());
        index.onOptionsItemSelected(item);
        return index;
    }

    @Test
    public void theMenuItemOpensTheAppsStorePage() {
        Gallery142695 index = openIndexAndChooseTheStoreItem();

        Intent view = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=com.mivorio.dev690668.app776408"), view.getData());
    }

    @Test
    public void withoutAStoreAppTheWebPageOpensAndWithoutEitherAToastShows() {
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // that nothing resolves, which sends openMarketLink down its fallbacks.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Gallery142695 index = openIndexAndChooseTheStoreItem();
        // Neither attempt started an activity.
        assertNull(shadowOf(index).getNextStartedActivity());
        assertEquals(index.getString(R.string.unable_to_open_market_link), ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(index.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)), browser);
        // The item is chosen again on the same screen, now that a browser is known.
        index.onOptionsItemSelected(shadowOf(index).getOptionsMenu().findItem(R.id.market));
        assertEquals(Uri.parse(WEB_PAGE), shadowOf(index).getNextStartedActivity().getData());
    }

    @Test
    public void playLinksTurnIntoAmazonLinks() {
        assertEquals("android?p=com.example.app", FeatureFlags.toAmazonLink("details?id=com.example.app"));
        assertEquals("android?s=Some+Maker&showAll=1", FeatureFlags.toAmazonLink("developer?id=Some+Maker"));
        assertEquals("android?s=1234&showAll=1", FeatureFlags.toAmazonLink("dev?id=1234"));
        // Any other link form gives the empty string.
        assertEquals("", FeatureFlags.toAmazonLink("collection/topselling_free"));
    }
}
