/*
 * Checks ColumnGridLayoutManager's span count on an attached 2400 px wide grid with a base of 3
 * columns. On a 1200 dp tablet configuration the count is 3 before layout and 6 after it; on a 360
 * dp phone configuration it stays 3 after layout.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ColumnGridLayoutManagerTest {
    /** Attaches a 2400 px wide grid with a base of 3 columns and returns the count before and after layout. */
    private static int[] spanCountsOfAttachedGrid() {
        // A bare Activity provides a context and a window for the grid without any app layout.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        ColumnGridLayoutManager layoutManager = new ColumnGridLayoutManager(activity, 3);
        grid.setLayoutManager(layoutManager);
        FrameLayout root = new FrameLayout(activity);
        // A fixed 2400 px width; the mdpi qualifiers make 1 dp equal 1 px, so the screen's dp
        // width and the pixel widths can be compared directly.
        root.addView(grid, new FrameLayout.LayoutParams(2400, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        int beforeLayout = layoutManager.getSpanCount();
        // Idling the main looper runs the pending layout pass, after which the span count is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        return new int[]{beforeLayout, layoutManager.getSpanCount()};
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp-mdpi")
    public void onATabletTheColumnsMatchTheScreenSplitIntoTheBaseCount() {
        // The ideal column is 1200 / 3 = 400 px; 2400 / 6 = 400 fits it best.
        int[] counts = spanCountsOfAttachedGrid();
        assertEquals(3, counts[0]);
        assertEquals(6, counts[1]);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void onAPhoneTheBaseCountStays() {
        // At 360 dp wide, the count after layout is still the base of 3.
        assertEquals(3, spanCountsOfAttachedGrid()[1]);
    }
}
