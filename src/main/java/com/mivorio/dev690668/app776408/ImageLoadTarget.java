package com.mivorio.dev690668.app776408;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * BitmapLoader's callback for one view. The view's tag holds the asset path it waits for; a
 * drawable is applied only while the tag still names this path, so a recycled view that now
 * waits for another photo is left alone.
 */
final class ImageLoadTarget implements BitmapLoader.LoadCallback {
    private final ImageView view;
    private final String path;

    ImageLoadTarget(ImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public void onBitmapLoaded(BitmapDrawable bitmapDrawable) {
        if (path.equals(view.getTag())) {
            view.setImageDrawable(bitmapDrawable);
            view.setTag(null);
        }
    }
}
