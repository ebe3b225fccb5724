package com.bribeto.emall.widget.arcLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose bottom edge is a downward arc: background and children are clipped to a
 * shape whose sides end 20dp above the bottom and whose middle reaches the bottom.
 */
public class ArcLayout extends FrameLayout {

    private final Path clipPath = new Path();
    private final float arcHeight;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcHeight = 20 * context.getResources().getDisplayMetrics().density;
        // draw() is overridden, so it must run even without a background.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        float edge = Math.max(h - arcHeight, 0);
        clipPath.moveTo(0, 0);
        clipPath.lineTo(w, 0);
        clipPath.lineTo(w, edge);
        // The control point lies arcHeight below the bottom, so the curve's middle touches it.
        clipPath.quadTo(w / 2f, h + arcHeight, 0, edge);
        clipPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
