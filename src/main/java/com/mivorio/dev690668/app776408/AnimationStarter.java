/*
 * A Runnable that starts a stored Animation on a View. It holds the view weakly, so a queued run
 * does not keep the view reachable.
 */
package com.mivorio.dev690668.app776408;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View animatedView, Animation animation) {
        viewRef = new WeakReference<View>(animatedView);
        this.animation = animation;
    }

    @Override
    public void run() {
        final View animatedView = viewRef.get();
        // Skips the run when the view has been collected, no animation was given, or the view is
        // GONE. An INVISIBLE view still starts the animation.
        if (animatedView != null && animation != null && animatedView.getVisibility() != View.GONE) {
            animatedView.startAnimation(animation);
        }
    }
}
