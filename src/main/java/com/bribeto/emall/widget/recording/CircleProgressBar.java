/*
 * Draws one round-capped arc that grows clockwise from the top of a square view, in proportion to
 * progress over maxProgress. onMeasure forces the view square using the measured width and builds
 * the stroke-inset bounds that onDraw uses, so drawing relies on measure having run first.
 * setProgress and setMaxProgress only store the value and request a redraw.
 */
package com.bribeto.emall.widget.recording;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jude.utils.JUtils;

/**
 * 圆形进度条
 */
public class CircleProgressBar extends View {
    private Paint paint;
    private RectF bounds;

    private float progress = 0;
    private int maxProgress = 100;
    private int strokeWidth = JUtils.dpToPx(3);
    private int color = Color.parseColor("#00B260");

    public CircleProgressBar(Context context) {
        // This constructor has no attrs to forward.
        super(context,null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        paint = new Paint();
        paint.setAntiAlias(true);   //消除锯齿
        paint.setStyle(Paint.Style.STROKE);//绘制空心圆

        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);

        // Starts at -90 degrees, the top, and sweeps clockwise. With progress 15 and max 60 the
        // float division gives 0.25, and 360 times 0.25 is a 90 degree quarter ring.
        canvas.drawArc(bounds,-90,360f*(progress/maxProgress),false,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = getMeasuredWidth();
        // The stroke is centred on the bounds, so half of it is inset on each side. With
        // strokeWidth 9 px, integer division gives 4, and a 100 px view gets bounds from 4 to 96.
        bounds = new RectF(strokeWidth/2, strokeWidth/2, size-strokeWidth/2, size-strokeWidth/2);
        // The height is replaced by the width, so the parent's height constraint is ignored.
        setMeasuredDimension(size,size);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        postInvalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        postInvalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }
}
