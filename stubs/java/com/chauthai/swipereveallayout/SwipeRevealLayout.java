// Stand-in for swipe-reveal-layout 1.4.1 (com.chauthai.swipereveallayout): a row whose main view (second child)
// slides aside to reveal the secondary view (first child), by drag or by open()/close().
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 1 << 1;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SAME_LEVEL = 1;

    private static final int STATE_CLOSE = 0;
    private static final int STATE_CLOSING = 1;
    private static final int STATE_OPEN = 2;
    private static final int STATE_OPENING = 3;
    private static final int STATE_DRAGGING = 4;

    private int dragEdge = DRAG_EDGE_LEFT;
    private int mode = MODE_NORMAL;
    private int state = STATE_CLOSE;
    private boolean lockDrag;
    private View mainView;
    private View secondaryView;
    private final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = styled(context, attrs, "dragEdge");
        if (a != null) {
            dragEdge = a.getInt(0, DRAG_EDGE_LEFT);
            a.recycle();
        }
        a = styled(context, attrs, "mode");
        if (a != null) {
            mode = a.getInt(0, MODE_NORMAL);
            a.recycle();
        }
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    /** The app's declare-styleable attr of that name, looked up by name (the library's R is not here). */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    private void findChildren() {
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // The main view fills the row; the secondary view keeps its width and takes the row height.
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mainView != null) {
            mainView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        if (secondaryView != null) {
            secondaryView.measure(MeasureSpec.makeMeasureSpec(Math.min(secondaryView.getMeasuredWidth(), innerWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mainView == null) {
            return;
        }
        int top = getPaddingTop();
        int mainLeft = state == STATE_OPEN ? openLeft() : closedLeft();
        mainView.layout(mainLeft, top, mainLeft + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        layoutSecondary();
    }

    /** Places the secondary view at the drag edge (normal) or right beside the main view (same level). */
    private void layoutSecondary() {
        if (secondaryView == null) {
            return;
        }
        int top = getPaddingTop();
        int w = secondaryView.getMeasuredWidth();
        int left;
        if (mode == MODE_SAME_LEVEL) {
            left = dragEdge == DRAG_EDGE_LEFT ? mainView.getLeft() - w : mainView.getRight();
        } else {
            left = dragEdge == DRAG_EDGE_LEFT ? getPaddingLeft() : getWidth() - getPaddingRight() - w;
        }
        secondaryView.layout(left, top, left + w, top + secondaryView.getMeasuredHeight());
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    private int openLeft() {
        int w = secondaryView != null ? secondaryView.getMeasuredWidth() : 0;
        // Any edge other than left is handled as right here, while the library also slides
        // vertically for its top and bottom drag edges.
        return dragEdge == DRAG_EDGE_LEFT ? closedLeft() + w : closedLeft() - w;
    }

    public void open(boolean animation) {
        moveTo(openLeft(), animation, STATE_OPEN, STATE_OPENING);
    }

    public void close(boolean animation) {
        moveTo(closedLeft(), animation, STATE_CLOSE, STATE_CLOSING);
    }

    private void moveTo(int left, boolean animation, int endState, int movingState) {
        if (mainView == null) {
            state = endState;
            return;
        }
        if (animation && isLaidOut()) {
            state = movingState;
            dragHelper.smoothSlideViewTo(mainView, left, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            state = endState;
            mainView.offsetLeftAndRight(left - mainView.getLeft());
            layoutSecondary();
            invalidate();
        }
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (state == STATE_OPENING || state == STATE_CLOSING) {
            state = mainView.getLeft() == closedLeft() ? STATE_CLOSE : STATE_OPEN;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView == null) {
            return false;
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        if (intercept && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == mainView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min = Math.min(closedLeft(), openLeft());
            int max = Math.max(closedLeft(), openLeft());
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryView != null ? secondaryView.getMeasuredWidth() : 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (mode == MODE_SAME_LEVEL && secondaryView != null) {
                secondaryView.offsetLeftAndRight(dx);
            }
            if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                state = STATE_DRAGGING;
            }
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Settle on whichever end is nearer, or follow a fling.
            int half = (closedLeft() + openLeft()) / 2;
            boolean towardOpen = dragEdge == DRAG_EDGE_LEFT ? xvel > 0 : xvel < 0;
            // Any nonzero release speed decides the direction here. The library lets position
            // decide unless the fling reaches its minimum fling velocity, 300 dp per second by
            // default.
            boolean open = Math.abs(xvel) > 0 ? towardOpen
                    : (dragEdge == DRAG_EDGE_LEFT ? releasedChild.getLeft() > half : releasedChild.getLeft() < half);
            state = open ? STATE_OPENING : STATE_CLOSING;
            dragHelper.settleCapturedViewAt(open ? openLeft() : closedLeft(), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
