/*
 * Robolectric tests of the index screen and of image loading. Clicking the second grid cell starts
 * the pager with index_position 1. ImageLoadTarget applies a drawable only to a view whose tag
 * names its path. A BitmapLoader serves every asset in the gallery folder when each request
 * follows the arrival of the previous one.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest {
    @Test
    public void tappingTheSecondThumbnailOpensThePagerAtIndexOne() {
        Gallery142695 index = Robolectric.buildActivity(Gallery142695.class).setup().get();
        // Idling lets the grid lay out its children before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = index.findViewById(R.id.recycler);

        grid.getChildAt(1).performClick();

        Intent detail = shadowOf(index).getNextStartedActivity();
        assertEquals(Gallery142695_Content.class.getName(), detail.getComponent().getClassName());
        // The -1 default tells a missing extra apart from a real position.
        assertEquals(1, detail.getIntExtra("index_position", -1));
    }

    @Test
    public void aDrawableIsAppliedOnlyWhileTheViewWaitsForItsPath() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        BitmapDrawable drawable = new BitmapDrawable(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));

        view.setTag("b.jpg");
        // The path a.jpg does not match the tag b.jpg, so no drawable is set and the tag is left
        // as it was.
        new ImageLoadTarget(view, "a.jpg").onBitmapLoaded(drawable);
        assertNull(view.getDrawable());
        assertEquals("b.jpg", view.getTag());

        // Here the path matches, so the drawable is applied and the tag cleared.
        new ImageLoadTarget(view, "b.jpg").onBitmapLoaded(drawable);
        assertSame(drawable, view.getDrawable());
        assertNull(view.getTag());
    }

    @Test
    public void eachPhotoAskedForAfterThePreviousOneArrivedIsLoaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String folder = "Gallery142695/gallery_776408_690668_142695";
        // A request made just as the worker finds its queue empty must still be served; the rounds
        // make that moment come up. The wait spins without sleeping (unlike waitForDrawables), so
        // that the next load follows the callback at once.
        for (int round = 0; round < 30; round++) {
            // Each round uses a new loader, so every request starts from an empty cache.
            BitmapLoader loader = BitmapLoader.create(app);
            for (String photo : app.getAssets().list(folder)) {
                BitmapDrawable[] loaded = new BitmapDrawable[1];
                // The new loader returns null for each path, so the drawable can arrive only
                // through the callback.
                assertNull(loader.load(folder + "/" + photo, drawable -> loaded[0] = drawable));
                // A five-second deadline in nanoseconds makes a lost request fail the assertion
                // instead of hanging the test.
                long end = System.nanoTime() + 5_000_000_000L;
                while (loaded[0] == null && System.nanoTime() < end) {
                    // Runs the callbacks posted to the main looper, which is where the drawable
                    // arrives.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertNotNull(photo + " never arrived", loaded[0]);
            }
        }
    }
}
