/*
 * Draws a rounded rectangle or circle with a soft drop shadow, to be used as a view background.
 * The Builder collects shape, fill colour, corner radius, shadow colour, blur and offsets, with
 * defaults for each. build() hands these to the private constructor, which prepares two paints:
 * one that draws only the shadow and one for the fill. setBounds shrinks the drawing area so the
 * blurred, offset shadow stays inside the view. draw paints the shadow first and the fill over it.
 * apply() chains all of this for one view.
 */
package com.bribeto.emall.widget.recording;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {
    private RectF bounds;
    private int[] colors;
    private int shape;
    private int radius;
    private int shadowBlur;
    private int offsetX;
    private int offsetY;
    private Paint shadowPaint;
    private Paint fillPaint;

    public static void apply(View view, int shape, int color, int radius, int shadowColor, int shadowBlur, int offsetX, int offsetY) {
        ShadowDrawable.Builder builder = new ShadowDrawable.Builder();
        builder.setShape(shape);
        builder.setColor(color);
        builder.setRadius(radius);
        builder.setShadowColor(shadowColor);
        builder.setShadowBlur(shadowBlur);
        builder.setOffsetX(offsetX);
        builder.setOffsetY(offsetY);
        ShadowDrawable drawable = builder.build();
        // Software rendering is set so the Paint shadow layer is drawn on shapes and not only on
        // text.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shadow paint takes the alpha; the fill paint keeps its own colour alpha.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The shape is inset by the blur on every side and moved against the offset, so the
        // shadow, drawn shifted by the offset, stays inside the real bounds. Example: bounds
        // 0,0,200,100 with blur 18, offsetX 0 and offsetY 4 give 18,14,182,78. The shadow of that
        // box sits at 18..82 vertically and blurs out to 0..100.
        bounds = new RectF(left + shadowBlur - offsetX, top + shadowBlur - offsetY, right - shadowBlur - offsetX, bottom - shadowBlur - offsetY);

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // With one colour the fill is solid. With more, a horizontal gradient runs from the left
        // to the right edge of the inset bounds; both end points share the same y, so only x
        // varies.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null,Shader.TileMode.CLAMP));
            }
        }
        // Shape 1 means rounded rectangle; any other value draws a circle whose radius is half the
        // shorter side of the inset bounds.
        if (shape == 1) {
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);
            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        } else {
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height())/2,shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height())/2,fillPaint);
        }

    }

    private ShadowDrawable(int shape,int[] colors,int radius, int shadowColor, int shadowBlur, int offsetX, int offsetY) {
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowBlur = shadowBlur;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        this.shadowPaint = new Paint();
        // The shadow paint's own colour is transparent, so only its shadow layer shows and the
        // fill paint supplies the visible body.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowBlur, offsetX, offsetY, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

    }

    public static class Builder {
        private int shape;
        private int shadowColor;
        private int shadowBlur;
        private int offsetX;
        private int offsetY;
        private int radius;
        private int[] colors;

        public Builder() {
            // Defaults: rounded rectangle, radius 12, translucent black shadow with blur 18, no
            // offset, and one fill colour of 0, which is fully transparent.
            shape = 1;
            radius = 12;
            shadowColor = Color.parseColor("#4d000000");
            shadowBlur = 18;
            offsetX = 0;
            offsetY = 0;
            colors = new int[1];
            colors[0] = 0;

        }

        public ShadowDrawable.Builder setColor(int color) {
            // Only the first slot of the single-entry array is set. build passes this same array
            // to the drawable, so a later setColor on this builder also changes an already built
            // drawable.
            colors[0] = color;
            return this;
        }

        public ShadowDrawable.Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public ShadowDrawable.Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public ShadowDrawable.Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public ShadowDrawable.Builder setShadowBlur(int shadowBlur) {
            this.shadowBlur = shadowBlur;
            return this;
        }

        public ShadowDrawable.Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public ShadowDrawable.Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }


        public ShadowDrawable build() {
            return new ShadowDrawable(shape, colors, radius, shadowColor, shadowBlur, offsetX, offsetY);
        }
    }


}
