/*
 * Robolectric tests of MivorioActivity's shared behaviour. Launching the index writes an app
 * launch event and a page view of type Photo Index to the AnalyticsAgent log. The index shows no
 * Up arrow; the pager does, and pressing it starts the index with CLEAR_TOP.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void appLaunchAndPageViewReachTheAnalyticsLog() {
        Robolectric.buildActivity(Gallery142695.class).setup();

        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsAgent")) {
            messages.add(item.msg);
        }
        // The collected messages serve as the failure text, so a failed check prints everything
        // that was logged.
        assertTrue(messages.toString(), messages.stream().anyMatch(m -> m.startsWith("event app_launch")));
        assertTrue(messages.toString(), messages.stream().anyMatch(m -> m.startsWith("event page_view") && m.contains("activity_type=Photo Index")));
    }

    @Test
    public void upFromThePagerBringsTheIndexForwardAndTheIndexHasNoUp() {
        Gallery142695 index = Robolectric.buildActivity(Gallery142695.class).setup().get();
        // Masking with DISPLAY_HOME_AS_UP picks the Up flag out of the other display options.
        assertEquals(0, index.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        Gallery142695_Content pager = Robolectric.buildActivity(Gallery142695_Content.class).setup().get();
        assertNotEquals(0, pager.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // A true result means onOptionsItemSelected found a parent class and consumed the press.
        assertTrue(shadowOf(pager).clickMenuItem(android.R.id.home));

        Intent up = shadowOf(pager).getNextStartedActivity();
        assertEquals(Gallery142695.class.getName(), up.getComponent().getClassName());
        assertNotEquals(0, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
