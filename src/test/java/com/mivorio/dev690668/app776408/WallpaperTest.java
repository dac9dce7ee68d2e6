/*
 * Robolectric tests of "set as wallpaper" from the index grid and from the pager. With storage
 * granted, the action copies the asset photo under a Pictures subfolder, inserts it into
 * MediaStore and offers it through an ACTION_ATTACH_DATA chooser. assertAttachChooser checks all
 * three from the shadows' records. Other tests cover the direct fallback when nothing can take the
 * chooser. They also cover the permission request with code 2, the replay of the same photo once
 * granted, and the rationale dialog.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * Granting this one permission through the application shadow lets the activity's storage
     * check pass.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks that the activity started an ACTION_ATTACH_DATA chooser for a MediaStore row whose
     * file is a copy of the photo under the given name, and returns that file.
     */
    private File assertAttachChooser(Activity activity, String photo, String copyName) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.set_as_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertTrue(attach.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // The copy's path comes from the newest insert the resolver shadow recorded, so this check
        // must run right after the action it verifies.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        File copy = new File(inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals(copyName, copy.getName());
        // The copy's grandparent folder must be named DIRECTORY_PICTURES, which puts the file in a
        // subfolder of Pictures.
        assertEquals(Environment.DIRECTORY_PICTURES, copy.getParentFile().getParentFile().getName());
        try (InputStream in = app.getAssets().open("Gallery142695/gallery_776408_690668_142695/" + photo)) {
            // Byte-for-byte equality with the asset shows the copy is whole and not re-encoded.
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        return copy;
    }

    @Test
    public void theIndexCopiesThePhotoAndOffersItToWallpaperApps() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        Gallery142695 index = Robolectric.buildActivity(Gallery142695.class).setup().get();
        // Group id 1 picks the wallpaper entry of the third thumbnail (position 2), which the
        // assertions tie to blue.jpg.
        MenuItem wallpaper = TestSupport.thumbnailMenuItem(index, 2, 1);

        index.onContextItemSelected(wallpaper);
        assertAttachChooser(index, "blue.jpg", "wallpaper.jpg");
        // A second copy of the same photo must get the numbered name wallpaper1.jpg, leaving
        // wallpaper.jpg in place.
        index.onContextItemSelected(wallpaper);
        assertAttachChooser(index, "blue.jpg", "wallpaper1.jpg");
    }

    @Test
    public void thePagerCopiesThePhotoAndOffersItToWallpaperApps() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        Gallery142695_Content pager = TestSupport.openPager(1).get();

        shadowOf(pager).clickMenuItem(R.id.set_as_wallpaper);
        assertAttachChooser(pager, "green.jpg", "wallpaper.jpg");
        shadowOf(pager).clickMenuItem(R.id.set_as_wallpaper);
        assertAttachChooser(pager, "green.jpg", "wallpaper1.jpg");
    }

    @Test
    public void withNoWallpaperAppThePagerSetsTheWallpaperItself() {
        shadowOf(app).grantPermissions(STORAGE);
        Gallery142695_Content pager = TestSupport.openPager(0).get();
        // With checkActivities on, starting an intent that no activity resolves fails. The chooser
        // therefore cannot start, and the pager must set the bitmap through WallpaperManager
        // itself.
        shadowOf(app).checkActivities(true);

        shadowOf(pager).clickMenuItem(R.id.set_as_wallpaper);
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Two WALLPAPER_CHANGED broadcasts must still give exactly one success toast, so the pager
        // reports each set only once.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theIndexAsksForStorageAndResumesForTheSamePhotoOnceGranted() throws Exception {
        Gallery142695 index = Robolectric.buildActivity(Gallery142695.class).setup().get();

        index.onContextItemSelected(TestSupport.thumbnailMenuItem(index, 3, 1));
        // Without the grant, the long press requests storage with code 2. The shadow also records
        // the system permission screen as a started activity, which this line consumes.
        assertEquals(2, shadowOf(index).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(index).getNextStartedActivity().getAction());

        // A denial must start nothing.
        index.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(index).getNextStartedActivity());

        shadowOf(app).grantPermissions(STORAGE);
        // The grant is applied to the app before the result arrives so that the copy's own check
        // passes. The replayed action still uses position 3's photo, amber.jpg.
        index.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertAttachChooser(index, "amber.jpg", "wallpaper.jpg");
    }

    @Test
    public void thePagerExplainsWhyBeforeAskingWhereARationaleIsDue() {
        // With a rationale due, the first click shows an explanation dialog instead of requesting
        // the permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        Gallery142695_Content pager = TestSupport.openPager(0).get();

        shadowOf(pager).clickMenuItem(R.id.set_as_wallpaper);
        assertNull(shadowOf(pager).getLastRequestedPermission());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler runs only after idle(), and only then is the permission
        // requested with code 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(pager).getLastRequestedPermission().requestCode);
    }
}
