/*
 * Decides on each move of a gesture whether this scroll view may take it, and turns the stream of
 * scroll changes into start and stop events. onInterceptTouchEvent records where the finger went
 * down. On later moves it declines to intercept once the horizontal distance passes the touch slop
 * and exceeds the vertical distance; otherwise NestedScrollView's own logic decides.
 * onScrollChanged reposts stopRunnable on a main-thread handler at every change, and
 * onDetachedFromWindow removes it.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that judges each drag: a mostly horizontal one is left to the children (banners,
 * horizontal lists), only a vertical one scrolls this view. It also reports when scrolling starts
 * and stops, like ObservableScrollView.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    /**
     * Distance in pixels that a touch may move before the system counts it as a drag.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private ObservableScrollView.OnScrollStatusListener scrollStatusListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopRunnable = () -> {
        if (scrollStatusListener != null) {
            scrollStatusListener.onScrollStopped();
        }
    };

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * onScrollStarted comes with every scroll change; onScrollStopped once, 200 ms after the last.
     */
    public void setOnScrollStatusListener(ObservableScrollView.OnScrollStatusListener listener) {
        this.scrollStatusListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With a slop of 16 px, a move of 30 px across and 10 px down returns false; 30 px
                // across and 40 px down goes on to the parent logic.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollStatusListener != null) {
            scrollStatusListener.onScrollStarted();
            // Removing before posting keeps a single pending stop, so it fires 200 ms after the
            // last change rather than after the first.
            handler.removeCallbacks(stopRunnable);
            handler.postDelayed(stopRunnable, 200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending stop so that the listener is not called after the view has left the
        // window.
        handler.removeCallbacks(stopRunnable);
    }
}
