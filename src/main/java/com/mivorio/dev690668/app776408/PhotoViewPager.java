/*
 * A plain ViewPager subclass; one constructor serves creation in code, the other inflation from
 * XML with attributes.
 */
package com.mivorio.dev690668.app776408;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager that photo_main names. */
public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
