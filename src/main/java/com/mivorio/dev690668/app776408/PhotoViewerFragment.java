/*
 * Builds one pager page. newInstance puts the asset path, title, caption and caption visibility
 * into the arguments and hands over a shared BitmapLoader. onCreate reads visibility from saved
 * state when present, else from the arguments, and onSaveInstanceState writes it back, so a
 * toggled panel survives recreation. onCreateView fills the texts, tags the photo view with its
 * path and asks the loader for the drawable. A result the loader returns is applied at once;
 * otherwise ImageLoadTarget applies the drawable later if the tag still names the path.
 */
package com.mivorio.dev690668.app776408;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

/** One page of the pager: the photo, and its title and caption in a panel that can be hidden. */
public class PhotoViewerFragment extends Fragment {
    private static final String ARG_ASSET_PATH = "asset_path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    /**
     * Serves both as the argument key and as the saved-state key, so onCreate reads either bundle
     * under one name.
     */
    private static final String KEY_CAPTIONS_VISIBLE = "captions_visible";

    /** Null in a page that the FragmentManager restored; it then makes its own. */
    private BitmapLoader bitmapLoader;
    private boolean captionsVisible;
    private View captionPanel;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean captionsVisible, BitmapLoader bitmapLoader) {
        Bundle args = new Bundle();
        args.putString(ARG_ASSET_PATH, assetPath);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(KEY_CAPTIONS_VISIBLE, captionsVisible);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        fragment.bitmapLoader = bitmapLoader;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        // Defaults to true, so a page shows its captions unless told otherwise.
        captionsVisible = state.getBoolean(KEY_CAPTIONS_VISIBLE, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.photo_page, container, false);
        Bundle args = getArguments();
        ((TextView) page.findViewById(R.id.title)).setText(args.getString(ARG_TITLE));
        ((TextView) page.findViewById(R.id.caption)).setText(args.getString(ARG_CAPTION));
        captionPanel = page.findViewById(R.id.caption_panel);
        captionPanel.setVisibility(captionsVisible ? View.VISIBLE : View.INVISIBLE);

        String assetPath = args.getString(ARG_ASSET_PATH);
        ImageView photo = page.findViewById(R.id.photo);
        // A page built without newInstance reaches here with no loader and makes its own from the
        // activity.
        if (bitmapLoader == null) {
            bitmapLoader = BitmapLoader.create(getActivity());
        }
        // The tag is set before load, so a callback that arrives later can match it against its
        // path.
        photo.setTag(assetPath);
        BitmapDrawable result = bitmapLoader.load(assetPath, new ImageLoadTarget(photo, assetPath));
        // A non-null result is applied at once and the tag is cleared, so any later callback for
        // the same path finds no matching tag and leaves the view alone.
        if (result != null) {
            photo.setImageDrawable(result);
            photo.setTag(null);
        }
        // A long press offers the activity's wallpaper and share items.
        registerForContextMenu(photo);
        return page;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_CAPTIONS_VISIBLE, captionsVisible);
    }

    /**
     * A hidden panel is INVISIBLE rather than GONE, so that the fade, which AnimationStarter skips
     * for a GONE view, still runs when it hides.
     */
    void setCaptionsVisible(boolean visible, boolean animated) {
        // Stored even when the view does not exist yet, so the next onCreateView uses it.
        captionsVisible = visible;
        if (captionPanel != null) {
            captionPanel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (animated) {
                Animation fade = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
                // The fade lasts the platform's short animation time.
                fade.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
                // Start is posted to the panel's queue, so it runs after this call returns and
                // after the visibility change.
                captionPanel.post(new AnimationStarter(captionPanel, fade));
            }
        }
    }
}
