// Stand-in for SimpleRatingBar 0.1.5 (com.iarcuschin.simpleratingbar): a row of drawn stars filled up to the
// rating. Unless it is an indicator, touching it sets the rating (in steps) and tells the change listener.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    private int numberOfStars = 5;
    private float rating;
    private float stepSize = 0.1f;
    private boolean isIndicator;
    private float starSize;
    private float starsSeparation;
    private int fillColor = 0xFFFFAB00;
    private int borderColor = 0xFFFFAB00;
    private int starBackgroundColor = 0x00000000;
    private OnRatingBarChangeListener listener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 30 * density;
        starsSeparation = 4 * density;
        // Each srb_ attribute is read only if the app itself declares an attr by that name;
        // otherwise the field keeps this stub's default. The library ships these attributes in its
        // own resources.
        TypedArray a = styled(context, attrs, "srb_numberOfStars");
        if (a != null) {
            numberOfStars = Math.max(1, a.getInt(0, numberOfStars));
            a.recycle();
        }
        a = styled(context, attrs, "srb_stepSize");
        if (a != null) {
            stepSize = a.getFloat(0, stepSize);
            a.recycle();
        }
        a = styled(context, attrs, "srb_rating");
        if (a != null) {
            rating = a.getFloat(0, 0);
            a.recycle();
        }
        a = styled(context, attrs, "srb_isIndicator");
        if (a != null) {
            isIndicator = a.getBoolean(0, false);
            a.recycle();
        }
        a = styled(context, attrs, "srb_starSize");
        if (a != null) {
            starSize = a.getDimension(0, starSize);
            a.recycle();
        }
        a = styled(context, attrs, "srb_starsSeparation");
        if (a != null) {
            starsSeparation = a.getDimension(0, starsSeparation);
            a.recycle();
        }
        a = styled(context, attrs, "srb_fillColor");
        if (a != null) {
            fillColor = a.getColor(0, fillColor);
            a.recycle();
        }
        a = styled(context, attrs, "srb_borderColor");
        if (a != null) {
            borderColor = a.getColor(0, borderColor);
            a.recycle();
        }
        a = styled(context, attrs, "srb_starBackgroundColor");
        if (a != null) {
            starBackgroundColor = a.getColor(0, starBackgroundColor);
            a.recycle();
        }
        rating = clamp(rating);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeWidth(Math.max(1f, density));
    }

    /** The app's declare-styleable attr of that name, looked up by name (the library's R is not here). */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setIndicator(boolean indicator) {
        isIndicator = indicator;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(0, Math.min(numberOfStars, value));
    }

    private void changeRating(float value, boolean fromUser) {
        float newRating = clamp(value);
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (numberOfStars * starSize + (numberOfStars - 1) * starsSeparation) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float currentStarSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (numberOfStars - 1) * starsSeparation) / numberOfStars;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(starSize, Math.min(byWidth, byHeight)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = currentStarSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * (size + starsSeparation);
            starPath(left, top, size);
            fillPaint.setColor(starBackgroundColor);
            canvas.drawPath(star, fillPaint);
            float fraction = Math.max(0, Math.min(1, rating - i));
            if (fraction > 0) {
                int save = canvas.save();
                canvas.clipRect(left, top, left + size * fraction, top + size);
                fillPaint.setColor(fillColor);
                canvas.drawPath(star, fillPaint);
                canvas.restoreToCount(save);
            }
            borderPaint.setColor(borderColor);
            canvas.drawPath(star, borderPaint);
        }
    }

    /** A five-pointed star in the square at (left, top). */
    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) {
            return false;
        }
        float size = currentStarSize();
        float x = event.getX() - getPaddingLeft();
        // Each star with its gap counts as one unit; the touched position rounds up to the next step.
        float value = x / (size + starsSeparation);
        float step = stepSize > 0 ? stepSize : 0.1f;
        value = (float) Math.ceil(value / step - 1e-4) * step;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                changeRating(value, true);
                return true;
            case MotionEvent.ACTION_UP:
                changeRating(value, true);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
