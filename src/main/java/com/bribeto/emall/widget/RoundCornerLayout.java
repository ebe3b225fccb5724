/*
 * A FrameLayout that clips its children to a rectangle whose corners can each be rounded, all with
 * one shared radius. XML attributes set the radius and which corners are rounded; topCorner and
 * bottomCorner override the per-corner attributes on their edge. setCorners and setRadius change
 * these later and trigger a redraw.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribeto.emall.R;

/**
 * 圆角容器
 *
 */
public class RoundCornerLayout extends FrameLayout {
    private boolean topLeft = true, topRight = true, bottomLeft = true, bottomRight = true;
    /**
     * Overwritten in the constructor, where the effective default is 10 dp converted to pixels,
     * not 10 px.
     */
    private float radius = 10;

    public RoundCornerLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttributes(attrs);

        // Draws in a software layer so that the clipPath in dispatchDraw takes effect even where
        // hardware-accelerated path clipping is not supported.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void setupAttributes(AttributeSet attrs) {
        float defaultRadius = dpToPx(10);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout);
        radius = a.getDimension(R.styleable.RoundCornerLayout_radius, defaultRadius);
        // Any topCorner value, true or false, sets both top corners, and topLeft and topRight are
        // then ignored; the bottom pair works the same way.
        if(a.hasValue(R.styleable.RoundCornerLayout_topCorner)) {
            topLeft = topRight = a.getBoolean(R.styleable.RoundCornerLayout_topCorner, true);
        } else {
            topLeft = a.getBoolean(R.styleable.RoundCornerLayout_topLeft, true);
            topRight = a.getBoolean(R.styleable.RoundCornerLayout_topRight, true);
        }
        if(a.hasValue(R.styleable.RoundCornerLayout_bottomCorner)) {
            bottomLeft = bottomRight = a.getBoolean(R.styleable.RoundCornerLayout_bottomCorner, true);
        } else {
            bottomLeft = a.getBoolean(R.styleable.RoundCornerLayout_bottomLeft, true);
            bottomRight = a.getBoolean(R.styleable.RoundCornerLayout_bottomRight, true);
        }
        a.recycle();
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the children are clipped: the layout's own background is drawn before dispatchDraw
        // and stays square. restoreToCount removes the clip afterwards, so later drawing is not
        // clipped.
        int save = canvas.save();
        Path path = new Path();
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // Path.addRoundRect takes x/y radius pairs clockwise from the top-left corner: top-left,
        // top-right, bottom-right, bottom-left. For example, radius 20 with only the top corners
        // rounded gives {20,20,20,20,0,0,0,0}.
        float[] radiuses = {0, 0, 0, 0, 0, 0, 0, 0};
        if(topLeft) {
            radiuses[0] = radiuses[1] = radius;
        }
        if(topRight) {
            radiuses[2] = radiuses[3] = radius;
        }
        if(bottomRight) {
            radiuses[4] = radiuses[5] = radius;
        }
        if(bottomLeft) {
            radiuses[6] = radiuses[7] = radius;
        }
        path.addRoundRect(rectF, radiuses, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    public float getRadius() {
        return radius;
    }

    /**
     * The radius is in pixels, the same unit getDimension returns for the XML value.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
