/*
 * An ImageSpan that draws its drawable centred vertically on the line's text rather than sitting
 * on the baseline.
 */
package com.bribeto.emall.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable){
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The average of y and y+descent+ascent is the vertical middle of the text, and
        // subtracting half of bounds.bottom centres the drawable on it. With y=100, ascent=-40,
        // descent=10 and bounds.bottom=40: (100+70)/2-20=65, so the drawable spans 65..105 around
        // 85.
        int transY = (y + (fm.descent + y + fm.ascent)) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
