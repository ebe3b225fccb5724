/*
 * A NestedScrollView that claims every touch gesture for itself and never passes leftover vertical
 * scroll distance to a nested-scrolling parent. Every nested-scroll dispatch forwards consumed
 * distances unchanged but reports dyUnconsumed as 0. Calls to stop nested scrolling, and stop
 * notifications from children, have empty bodies and do nothing.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.widget.NestedScrollView;

public class NoFlingChildNestedScrollView extends NestedScrollView implements NestedScrollingChild {


    public NoFlingChildNestedScrollView(Context context) {
        super(context, null);
    }

    public NoFlingChildNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NoFlingChildNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event, including the first down, means child views never
        // receive touches; this view handles the whole gesture in its own onTouchEvent.
        return true;
    }

    @Override
    public void onStopNestedScroll(@NonNull View child, int type) {

    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        // For example, a 50 px vertical move with 30 px consumed would leave 20 px over, but the
        // parent is told 0. The overloads below do the same.
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, 0, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, 0, offsetInWindow, type, consumed);
    }

    /**
     * With an empty body, the base class's own stop of nested scrolling is never run, whatever the
     * type.
     */
    @Override
    public void stopNestedScroll(int type) {

    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, 0, offsetInWindow);
    }

    @Override
    public void onStopNestedScroll(View child) {

    }

    @Override
    public void stopNestedScroll() {

    }
}
