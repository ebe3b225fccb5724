/*
 * Clips an image view's drawing to a rectangle with 12-pixel rounded corners. onLayout caches the
 * current size, and onDraw builds the corner path from it and clips the canvas before the image is
 * drawn. Before the first layout both sizes are 0 and nothing is clipped.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义矩形圆角imageview
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    float viewWidth;
    float viewHeight;


    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        // The one- and two-argument constructors chain into the three-argument one, so
        // initLayerType runs more than once; it only sets the layer type, so repeating it changes
        // nothing.
        initLayerType(context, null);
    }


    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initLayerType(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayerType(context, attrs);
    }

    private void initLayerType(Context context, AttributeSet attrs) {
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so those
        // devices draw this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each corner is a quadratic curve from 12 pixels along one edge to 12 along the next,
        // with the corner point itself as control; smaller views skip clipping.
        if (viewWidth >= 12 && viewHeight > 12) {
            Path path = new Path();
            path.moveTo(12, 0);
            path.lineTo(viewWidth - 12, 0);
            path.quadTo(viewWidth, 0, viewWidth, 12);
            path.lineTo(viewWidth, viewHeight - 12);
            path.quadTo(viewWidth, viewHeight, viewWidth - 12, viewHeight);
            path.lineTo(12, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - 12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
