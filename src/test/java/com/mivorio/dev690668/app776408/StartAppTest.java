/*
 * Runs with native graphics so that views really draw into a Bitmap. The launcher is found by
 * resolving an ACTION_MAIN/CATEGORY_LAUNCHER intent limited to this package, so the test follows
 * the manifest rather than naming a class. The grid's attached children are matched against
 * R.array.Gallery142695_photo_index_files before the window is captured.
 */
package com.mivorio.dev690668.app776408;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: resolves the launcher activity through the manifest, starts it, prints what the
 * grid shows and saves a picture of the window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void launcherShowsOneThumbnailPerPhoto() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // The resolved class name is loaded and narrowed with asSubclass, which throws
        // ClassCastException if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, main).setup().get();
        // Idling lets the RecyclerView lay out its children. getChildCount counts only attached
        // views, so the count check holds only if every thumbnail fits on the screen.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.recycler);
        String[] thumbnails = context.getResources().getStringArray(R.array.Gallery142695_photo_index_files);
        ImageView[] shown = new ImageView[grid.getChildCount()];
        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        for (int i = 0; i < shown.length; i++) {
            View entry = grid.getChildAt(i);
            shown[i] = entry.findViewById(R.id.thumbnail);
            // getChildAdapterPosition maps each child back to its adapter index, so the printed
            // name is the one bound to that child whatever the child order.
            System.out.println("Photo: " + thumbnails[grid.getChildAdapterPosition(entry)]);
        }
        assertEquals(thumbnails.length, shown.length);
        // Waiting for every thumbnail drawable before drawing keeps the saved picture from showing
        // empty cells.
        TestSupport.waitForDrawables(shown);

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The PNG format is lossless and ignores
        // the quality value of 100.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must exist or this
        // constructor throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
