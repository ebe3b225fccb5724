// Stand-in for SimpleRatingBar by ome450901 (com.willy.ratingbar): a row of stars (the empty/filled drawables
// when given, else drawn stars) filled up to the rating. Unless it is an indicator, touching it sets the
// rating (in steps) and tells the change listener.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Draws every star on its own canvas instead of holding a child view per star as the library's bar
 * does, so it has no child views; without drawables it paints star paths in fixed grey and amber
 * rather than falling back to the library's own star images.
 */
public class BaseRatingBar extends LinearLayout {
    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private boolean isIndicator;
    private float starWidth;
    private float starPadding;
    private Drawable drawableEmpty;
    private Drawable drawableFilled;
    private OnRatingChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starWidth = 24 * getResources().getDisplayMetrics().density;
        TypedArray a = styled(context, attrs, "srb_numStars");
        if (a != null) {
            numStars = Math.max(1, a.getInt(0, numStars));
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
        a = styled(context, attrs, "srb_starWidth");
        if (a != null) {
            starWidth = a.getDimension(0, starWidth);
            a.recycle();
        }
        a = styled(context, attrs, "srb_starPadding");
        if (a != null) {
            starPadding = a.getDimension(0, 0);
            a.recycle();
        }
        a = styled(context, attrs, "srb_drawableEmpty");
        if (a != null) {
            drawableEmpty = a.getDrawable(0);
            a.recycle();
        }
        a = styled(context, attrs, "srb_drawableFilled");
        if (a != null) {
            drawableFilled = a.getDrawable(0);
            a.recycle();
        }
        rating = Math.max(0, Math.min(numStars, rating));
        setWillNotDraw(false);
    }

    /** The app's declare-styleable attr of that name, looked up by name (the library's R is not here). */
    private static TypedArray styled(Context context, AttributeSet attrs, String name) {
        // Attributes are looked up by name among the app's resources, and where attrs is null or
        // no attr of that name exists, the field keeps its default. Attributes the library also
        // reads, such as srb_starHeight, are never looked at here, so every star is starWidth
        // square.
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return attrs == null || id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void changeRating(float value, boolean fromUser) {
        float newRating = Math.max(0, Math.min(numStars, value));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (numStars * (starWidth + 2 * starPadding)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (starWidth + 2 * starPadding) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = starWidth + 2 * starPadding;
        float top = getPaddingTop() + starPadding;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * cell + starPadding;
            float fraction = Math.max(0, Math.min(1, rating - i));
            drawStar(canvas, left, top, drawableEmpty, 0xFFDDDDDD, 1f);
            if (fraction > 0) {
                drawStar(canvas, left, top, drawableFilled, 0xFFFFB300, fraction);
            }
        }
    }

    private void drawStar(Canvas canvas, float left, float top, Drawable drawable, int color, float fraction) {
        int save = canvas.save();
        canvas.clipRect(left, top, left + starWidth * fraction, top + starWidth);
        if (drawable != null) {
            drawable.setBounds((int) left, (int) top, (int) (left + starWidth), (int) (top + starWidth));
            drawable.draw(canvas);
        } else {
            star.reset();
            float cx = left + starWidth / 2;
            float cy = top + starWidth / 2;
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? starWidth / 2 : starWidth / 5;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(color);
            canvas.drawPath(star, paint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) {
            return false;
        }
        float cell = starWidth + 2 * starPadding;
        float value = (event.getX() - getPaddingLeft()) / cell;
        float step = stepSize > 0 ? stepSize : 1f;
        value = (float) Math.ceil(value / step - 1e-4) * step;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            changeRating(value, true);
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            changeRating(value, true);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
