package com.mivorio.dev690668.app776408;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

final class TestSupport {
    private TestSupport() {
    }

    /** Opens the pager at the photo of that index, as a tap on the index does, and lays it out. */
    static ActivityController<Gallery142695_Content> openPager(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery142695_Content.class).putExtra("index_position", index);
        ActivityController<Gallery142695_Content> controller = Robolectric.buildActivity(Gallery142695_Content.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The item of the group in the context menu of the index's thumbnail at that position. */
    static MenuItem thumbnailMenuItem(Gallery142695 index, int position, int groupId) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = index.findViewById(R.id.recycler);
        return contextMenuItem(grid.getChildAt(position), groupId);
    }

    /** Builds the view's context menu, as a long press does, and returns the item of the group. */
    static MenuItem contextMenuItem(View view, int groupId) {
        ContextMenuBuilder menu = new ContextMenuBuilder(view.getContext());
        view.createContextMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getGroupId() == groupId) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no context menu item in group " + groupId);
    }

    /** Waits for BitmapLoader's worker thread, whose results arrive on the main looper. */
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

    /**
     * Gives the activity resources whose full-size file array has an empty entry at that position,
     * a string of its own as resources give, not the "" literal.
     */
    static void emptyPhotoFile(Activity activity, int position) throws Exception {
        Resources real = activity.getResources();
        Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String[] getStringArray(int id) {
                String[] entries = real.getStringArray(id);
                if (id == R.array.Gallery142695_photo_files) {
                    entries[position] = new String();
                }
                return entries;
            }
        };
        Field field = AppCompatActivity.class.getDeclaredField("mResources");
        field.setAccessible(true);
        field.set(activity, resources);
    }
}
