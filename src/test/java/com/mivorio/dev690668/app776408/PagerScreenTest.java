/*
 * Robolectric tests of the photo pager. Each test opens Gallery142695_Content through
 * TestSupport.openPager at a given index. It then reads the page views that the pager adapter
 * keeps and checks the title, caption and caption panel on them. The main looper is idled after
 * every page change or recreation, because the pages are built there. waitForDrawables holds the
 * test until the page's photo bitmap has arrived.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PagerScreenTest {
    /**
     * Reaches a page's view through the adapter's photoFragments entry, unwrapped with get().
     * Callers idle the main looper first so that the page at that index already exists.
     */
    private static View page(Gallery142695_Content activity, int index) {
        return activity.pagerAdapter.photoFragments.get(index).get().getView();
    }

    @Test
    public void opensAtTheGivenIndexAndSwipesToTheNextPage() throws Exception {
        Gallery142695_Content activity = TestSupport.openPager(2).get();
        assertEquals(2, activity.pager.getCurrentItem());
        View page = page(activity, 2);
        assertEquals("Blue", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("A blue photo", ((TextView) page.findViewById(R.id.caption)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.caption_panel).getVisibility());
        TestSupport.waitForDrawables((ImageView) page.findViewById(R.id.photo));

        // The move to index 3 only takes effect once the looper runs, so the new page is read
        // after idle().
        activity.pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Amber", ((TextView) page(activity, 3).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void hiddenCaptionsStayHiddenAfterRecreationAndOnLaterPages() throws Exception {
        ActivityController<Gallery142695_Content> controller = TestSupport.openPager(0);
        // Turns captions off, then checks that this choice survives recreate(), which builds a new
        // activity from saved state. It also checks page 3, which is only created after the
        // switch.
        shadowOf(controller.get()).clickMenuItem(R.id.captions);
        assertEquals(View.INVISIBLE, page(controller.get(), 0).findViewById(R.id.caption_panel).getVisibility());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View restored = page(controller.get(), 0);
        assertEquals(View.INVISIBLE, restored.findViewById(R.id.caption_panel).getVisibility());
        TestSupport.waitForDrawables((ImageView) restored.findViewById(R.id.photo));

        // Passing false skips the scroll animation, so a single idle() is enough for page 3 to be
        // built.
        controller.get().pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, page(controller.get(), 3).findViewById(R.id.caption_panel).getVisibility());
    }
}
