// Stand-in for SmartRefreshHeader 1.1 StoreHouseHeader (com.scwang.smartrefresh.header): a header
// that draws a word in outlined letters; pulling drops the word into place from dropHeight above,
// and while refreshing the word fades in and out once per loading duration.
package com.scwang.smartrefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Header that draws mText with a stroked paint, centred in a view sized to the text plus 40 dp.
 * Pull progress from onMoving sets both fade and drop: at percent 0.5 with a 40 dp drop height,
 * the word sits 20 dp above its place at half alpha, and from 1 on it rests in place.
 * onStartAnimator loops alpha from 1 to 0.3 and back once per loading duration. The loop runs
 * until onFinish or detach cancels it and restores full alpha.
 */
public class StoreHouseHeader extends View implements RefreshHeader {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mDropHeight;
    private int mLoadingAniDuration = 1000;
    private float mProgress;
    private float mAlpha = 1f;
    private ValueAnimator mAnimator;

    public StoreHouseHeader(Context context) {
        this(context, null);
    }

    public StoreHouseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xffffffff);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setTextSize(dp(40));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mDropHeight = (int) dp(40);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public StoreHouseHeader initWithString(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
        return this;
    }

    public StoreHouseHeader setLineWidth(int width) {
        mPaint.setStrokeWidth(width);
        invalidate();
        return this;
    }

    public StoreHouseHeader setDropHeight(int height) {
        mDropHeight = height;
        return this;
    }

    public StoreHouseHeader setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
        return this;
    }

    public StoreHouseHeader setLoadingAniDuration(int duration) {
        mLoadingAniDuration = duration;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int width = (int) Math.ceil(mPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight();
        int height = textHeight + (int) dp(40) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        // Not yet fully pulled: the word is still falling from dropHeight above its place
        float drop = (1f - Math.min(mProgress, 1f)) * mDropHeight;
        int oldAlpha = mPaint.getAlpha();
        mPaint.setAlpha((int) (oldAlpha * mAlpha * Math.min(mProgress, 1f)));
        canvas.drawText(mText, getWidth() / 2f, baseline - drop, mPaint);
        mPaint.setAlpha(oldAlpha);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /** colors[0] is the background, colors[1] (if given) the word. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        mProgress = percent;
        invalidate();
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mProgress = 1f;
        stopAnimator();
        mAnimator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
        mAnimator.setDuration(mLoadingAniDuration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mAlpha = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        stopAnimator();
        return 0;
    }

    private void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mAlpha = 1f;
        invalidate();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimator();
        super.onDetachedFromWindow();
    }
}
