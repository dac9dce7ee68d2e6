/*
 * onCreate runs in a fixed order: the detail style is applied before super.onCreate, the subclass
 * then inflates its layout, and the toolbar is wired before the page view is logged. Up and the
 * store item are handled in onOptionsItemSelected. AdFallbackManager is called after super on
 * start and resume, and before super on pause, stop and destroy, so ads come up after the activity
 * and go down before it.
 */
package com.mivorio.dev690668.app776408;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of both screens: applies the detail style, sets the toolbar as the action bar with Up to
 * the parent screen, records the page view, offers the store link and forwards the lifecycle to
 * the ad networks.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    /**
     * Finds the parent screen: the first class in getParentClassNamesArray() that loads and is not
     * the activity's own.
     */
    static final class ParentHelper {
        /**
         * Returns null when the array is null or empty, or when every name either fails to load or
         * is this activity's own class; an Up press then falls through to super.
         */
        Class<?> findParentClass(MivorioActivity activity) {
            String[] classNames = activity.getParentClassNamesArray();
            if (classNames != null) {
                for (String className : classNames) {
                    try {
                        Class<?> parentClass = Class.forName(className);
                        if (parentClass != activity.getClass()) {
                            return parentClass;
                        }
                    } catch (ClassNotFoundException e) {
                        // not in this build: try the next name
                    }
                }
            }
            return null;
        }

        boolean isParentReachable(MivorioActivity activity, String style) {
            return findParentClass(activity) != null;
        }
    }

    private final ParentHelper parentHelper = new ParentHelper();

    protected abstract void setContentView();

    protected abstract boolean isToolbarEnabled();

    /**
     * Decides only whether the Up arrow is shown; where Up leads is decided separately by
     * ParentHelper.
     */
    protected abstract boolean isParentReachable();

    protected abstract boolean isDetailActivity();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    /**
     * Candidate parent class names, tried in array order, so the first one that loads wins.
     */
    public abstract String[] getParentClassNamesArray();

    /** The app has no background image. */
    protected int getDetailOverridesResId() {
        // Subclasses can return another style; it is applied only when isDetailActivity is true.
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isDetailActivity()) {
            // Applied before super.onCreate so the overrides are already in the theme when the
            // window and views are built; force true lets them replace values that the base theme
            // set.
            getTheme().applyStyle(getDetailOverridesResId(), true);
        }
        super.onCreate(savedInstanceState);
        // The subclass inflates its layout here, so the toolbar lookup below can find the view.
        setContentView();
        if (isToolbarEnabled()) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // A layout without R.id.toolbar keeps the default action bar and no Up setting.
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                // Non-null right after setSupportActionBar.
                getSupportActionBar().setDisplayHomeAsUpEnabled(isParentReachable());
            }
        }
        Analytics.trackPageView(getActivityTypeForAnalytics());
    }

    protected void setToolbarTitle(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(resId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added in the secondary category; returning super's result leaves the decision to show
        // the menu with the superclass.
        menu.add(Menu.NONE, R.id.market, Menu.CATEGORY_SECONDARY, R.string.Market240181_title);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Class<?> parentClass = parentHelper.findParentClass(this);
            if (parentClass != null) {
                Intent intent = new Intent(this, parentClass);
                // CLEAR_TOP finishes any activities above an existing parent instance in the task,
                // so Up returns to that instance instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            }
        } else if (item.getItemId() == R.id.market) {
            new Market240181().runIntent(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdFallbackManager.startAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdFallbackManager.resumeAll(this);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy notify the ad networks before super, the reverse of the start
        // and resume order.
        AdFallbackManager.pauseAll(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        AdFallbackManager.stopAll();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AdFallbackManager.destroyAll(this);
        // The session ends only when this is the task's root activity and it is finishing, not on
        // a configuration change or while another screen remains.
        if (isTaskRoot() && isFinishing()) {
            Analytics.endSession();
        }
        super.onDestroy();
    }
}
