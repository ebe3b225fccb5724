/*
 * Keeps touch interception from crashing the pager: IllegalArgumentException and
 * ArrayIndexOutOfBoundsException raised by the base interception are caught and treated as not
 * intercepting.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * An extension of {@link ViewPager} that swallows exceptions thrown from {@link #onInterceptTouchEvent(MotionEvent)}
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Returning false leaves this event with the child views.
            return false;
        }
    }
}
