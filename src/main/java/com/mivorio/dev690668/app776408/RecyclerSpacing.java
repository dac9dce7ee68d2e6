/*
 * Adds the same inset on all four sides of every item; the dp value is converted to pixels once,
 * in the constructor.
 */
package com.mivorio.dev690668.app776408;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Equal spacing around every grid item, given in dp. */
final class RecyclerSpacing extends RecyclerView.ItemDecoration {
    private final int spacing;

    RecyclerSpacing(Context context, float spacingDp) {
        // The cast truncates: 4 dp at density 1.5 gives 6 px, and 3 dp gives 4 px from 4.5.
        spacing = (int) (spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
