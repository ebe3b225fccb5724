/*
 * Paints a solid block in bgColor whose bottom edge bulges downward as a cubic curve. The size
 * comes only from exact measure specs stored in onMeasure, and the colors and curve depth come
 * from XML attributes read once in the constructor. onSizeChanged prepares a horizontal gradient
 * across the measured width. onDraw fills a rectangle down to the arc band, then the curved shape
 * below it.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bribeto.emall.R;

/**
 * 弧形
 */
public class ArcView extends View {

    /**
     * Depth in pixels of the bottom band given to the curve; at the default 0 the curve lies flat
     * on the rectangle's edge.
     */
    private int arcHeight;
    private int bgColor;
    private int gradientEndColor;
    /**
     * Only updated from EXACTLY specs in onMeasure; with wrap_content the previous value,
     * initially 0, is reported as the measured size.
     */
    private int viewWidth;
    private int viewHeight;

    private LinearGradient gradient;
    private Paint paint;
    private Rect clipRect = new Rect(0, 0, 0, 0);
    private Path arcPath = new Path();

    public ArcView(Context context) {
        this(context, null);
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        arcHeight = typedArray.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        bgColor = typedArray.getColor(R.styleable.ArcView_bgColor, Color.parseColor("#303F9F"));
        // Without gradientEndColor the gradient runs from bgColor to itself, giving one flat
        // color.
        gradientEndColor = typedArray.getColor(R.styleable.ArcView_gradientEndColor, bgColor);
        paint = new Paint();
        paint.setAntiAlias(true);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        // The rectangle stops arcHeight above the bottom, leaving that band for the curve.
        clipRect.set(0, 0, viewWidth, viewHeight - arcHeight);
        canvas.drawRect(clipRect, paint);
        arcPath.moveTo(0, viewHeight - arcHeight);
        // One control point sits on the start point and the other 2*arcHeight lower at mid-width;
        // filling closes the path along a straight line. For width 1080, height 400 and arcHeight
        // 40, the rectangle ends at y=360 and the curve dips to about y=395.6 near x=560, which is
        // 8/9 of arcHeight.
        arcPath.cubicTo(0, viewHeight - arcHeight, viewWidth >> 1, viewHeight + arcHeight, viewWidth, viewHeight - arcHeight);
        canvas.drawPath(arcPath, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs left to right over the measured width and clamps to its end colors
        // beyond it.
        gradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, bgColor, gradientEndColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }
}
