/*
 * Robolectric tests of photo sharing from the index grid and from the pager, and of the content
 * provider that serves the shared bytes. A share is checked through the next activity the shadow
 * recorded. That activity is a chooser wrapping an ACTION_SEND intent, whose stream is PROVIDER
 * plus PHOTOS plus the file name. The provider test reads the same asset directly and compares the
 * provider's query row, MIME type and opened bytes against it.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String PROVIDER = "content://com.mivorio.dev690668.app776408.provider.FileAssetProvider/";
    private static final String PHOTOS = "Gallery142695/gallery_776408_690668_142695/";

    /**
     * Unwraps the recorded chooser, asserting its action and its share_using title. It then
     * asserts the inner intent's ACTION_SEND action and image/jpeg type, and returns that intent's
     * EXTRA_STREAM URI. getNextStartedActivity consumes the recorded intent, so a later call sees
     * only newer starts.
     */
    private static Uri sharedStream(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void theIndexSharesTheLongPressedPhoto() {
        Gallery142695 index = Robolectric.buildActivity(Gallery142695.class).setup().get();

        // Group id 3 picks the share entry from the context menu of the grid's second thumbnail
        // (position 1). The expected URI ties that thumbnail to green.jpg.
        index.onContextItemSelected(TestSupport.thumbnailMenuItem(index, 1, 3));

        assertEquals(Uri.parse(PROVIDER + PHOTOS + "green.jpg"), sharedStream(index));
    }

    @Test
    public void thePagerSharesTheCurrentPage() {
        Gallery142695_Content pager = TestSupport.openPager(3).get();

        // Page 3 is the current page, so the share takes that page's photo, amber.jpg.
        assertTrue(shadowOf(pager).clickMenuItem(R.id.share));

        assertEquals(Uri.parse(PROVIDER + PHOTOS + "amber.jpg"), sharedStream(pager));
    }

    @Test
    public void aPhotoWithAnEmptyFileEntryIsNotShared() throws Exception {
        Gallery142695 index = Robolectric.buildActivity(Gallery142695.class).setup().get();
        // The resources are swapped before the long press, so the share reads an empty full-size
        // file entry for position 1 and starts nothing. The pager half repeats this on an already
        // open pager.
        TestSupport.emptyPhotoFile(index, 1);
        index.onContextItemSelected(TestSupport.thumbnailMenuItem(index, 1, 3));
        assertNull(shadowOf(index).getNextStartedActivity());

        Gallery142695_Content pager = TestSupport.openPager(1).get();
        TestSupport.emptyPhotoFile(pager, 1);
        // The menu click is still handled, but with the emptied entry no chooser is recorded.
        assertTrue(shadowOf(pager).clickMenuItem(R.id.share));
        assertNull(shadowOf(pager).getNextStartedActivity());
    }

    @Test
    public void aReceivingAppReadsTheSharedPhotoThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse(PROVIDER + PHOTOS + "blue.jpg");
        byte[] expected;
        try (InputStream in = app.getAssets().open(PHOTOS + "blue.jpg")) {
            expected = in.readAllBytes();
        }

        // The provider answers the query with one row. That row holds the OpenableColumns display
        // name and a size equal to the asset's byte count.
        try (Cursor row = resolver.query(uri, null, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("blue.jpg", row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(expected.length, row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertEquals("image/jpeg", resolver.getType(uri));
        // Opening the URI for reading must give exactly the asset's bytes.
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r");
             InputStream in = fd.createInputStream()) {
            assertArrayEquals(expected, in.readAllBytes());
        }

        // A name with no asset behind it must make openAssetFileDescriptor throw
        // FileNotFoundException. Its message must be unable_to_open_file formatted with the
        // requested URI.
        Uri missing = Uri.parse(PROVIDER + PHOTOS + "missing.jpg");
        try {
            resolver.openAssetFileDescriptor(missing, "r");
            fail("a missing photo was opened");
        } catch (FileNotFoundException e) {
            assertEquals(app.getString(R.string.unable_to_open_file, missing), e.getMessage());
        }
    }
}
