/*
 * Adds nothing to ViewPager; its (Context, AttributeSet) constructor is the one a layout file
 * needs to inflate it.
 */
package com.howto.blabla.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The app's pager. ViewPager leaves a drag to a page whose canScrollHorizontally says it can still
 * scroll that way, so a zoomed TouchImage_Activity pans before the pager turns the page.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
