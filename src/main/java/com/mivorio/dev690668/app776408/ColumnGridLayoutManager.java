/*
 * Picks a grid column count for a RecyclerView so that, on tablets, columns stay near the width
 * they would have if the whole screen were split into the requested number of columns. The manager
 * holds the attached RecyclerView weakly between onAttachedToWindow and onDetachedFromWindow and
 * recomputes the span on attach. If the view has no width yet, a one-shot layout listener
 * recomputes it after the first layout. The spanCount field mirrors every setSpanCount call, so
 * each recomputation starts from the latest span.
 */
package com.mivorio.dev690668.app776408;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ColumnGridLayoutManager extends GridLayoutManager {
    protected int spanCount;
    /**
     * Weak so the manager never keeps a RecyclerView alive; it holds null while detached, which
     * makes calculateSpanCount return its input unchanged.
     */
    protected WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(null);

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Returns baseCount unchanged when detached, not yet measured, or not on a tablet.
     * baseCount must be above zero, since it is used as a divisor.
     */
    protected final int calculateSpanCount(int baseCount) {
        RecyclerView recyclerView = recyclerViewRef.get();
        if (recyclerView != null) {
            int width = recyclerView.getWidth();
            if (width == 0) {
                // Recycler hasn't been laid out yet, register a listener and try again
                ViewTreeObserver observer = recyclerView.getViewTreeObserver();
                // The listener removes itself after the next layout and reruns this with the
                // current spanCount; until then baseCount is returned as is. Each call made before
                // the first layout adds one more listener.
                observer.addOnGlobalLayoutListener(new GlobalLayoutSpanUpdater(recyclerView));
            } else {
                Context context = recyclerView.getContext();
                if (ConfigReader.isTablet(context)) {
                    // We're on a tablet, we're gonna figure out the best column value for the width.
                    int columnCount = baseCount;
                    int bestGap = Integer.MAX_VALUE;
                    int bestColumnCount = baseCount;
                    int lastGap = Integer.MAX_VALUE;
                    int maxColumns = baseCount + 9;
                    int idealColumnWidth = ConfigReader.getScreenWidth(context) / baseCount;
                    // Tries at most nine counts from baseCount upward and stops once the gap
                    // starts growing. Example: baseCount 2, screen 1200 so ideal 600, width 1800:
                    // 2 columns give a gap of 300, 3 give 0, and 4 give 150, which exceeds the
                    // last gap, so 3 is chosen.
                    for (; columnCount < maxColumns; columnCount += 1) {
                        int gap = Math.abs((width / columnCount) - idealColumnWidth);
                        if (gap < bestGap) {
                            bestGap = gap;
                            bestColumnCount = columnCount;
                        } else if (gap > lastGap) {
                            break;
                        }
                        lastGap = gap;
                    }
                    baseCount = bestColumnCount;
                }
            }
        }
        return baseCount;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerViewRef = new WeakReference<>(view);
        setSpanCount(calculateSpanCount(spanCount));
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // With the reference cleared, later calculateSpanCount calls skip all width logic.
        recyclerViewRef = new WeakReference<>(null);
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        this.spanCount = spanCount;
    }

    protected final class GlobalLayoutSpanUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
        private RecyclerView recyclerView;

        public GlobalLayoutSpanUpdater(RecyclerView view) {
            this.recyclerView = view;
        }

        @Override
        public final void onGlobalLayout() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // Removing first keeps the listener one-shot; before Jelly Bean only the older
                // method name exists.
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            ((GridLayoutManager)this.recyclerView.getLayoutManager()).setSpanCount(calculateSpanCount(spanCount));
        }
    }
}
