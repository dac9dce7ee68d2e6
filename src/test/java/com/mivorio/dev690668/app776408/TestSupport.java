package com.mivorio.dev690668.app776408;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

/** Waits for BitmapLoader's worker thread, whose results arrive on the main looper. */
final class TestSupport {
    private TestSupport() {
    }

    static void waitForDrawables(ImageView... views) throws InterruptedException {
        for (int tries = 0; tries < 500; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean all = true;
            for (ImageView view : views) {
                all &= view.getDrawable() != null;
            }
            if (all) {
                return;
            }
            Thread.sleep(10);
        }
        fail("photos not loaded");
    }
}
