/*
 * Paints a primary-colour bar from the left edge whose length is the clamped progress share of the
 * view width; setProgress stores the value and invalidates the view so onDraw repaints it.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bribeto.emall.R;

/**
 * Thin line across the top of a web page showing its load progress (0 to 100).
 */
public class WebViewProgressBar extends View {

    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp, used as the height whenever it is not given exactly.
     */
    private final int barHeight;

    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        barHeight = Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width is always the spec size; height comes from the spec only when it is exact, so a
        // wrap_content height gets the 3dp bar.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : barHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The float divisor keeps fractions: width 1080 at progress 40 draws 432 px, and progress
        // 0, the starting value, draws nothing.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
