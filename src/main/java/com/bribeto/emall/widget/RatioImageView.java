/*
 * An ImageView that sets one side from the other at measure time. The ratio comes either from XML
 * (widthRatio or heightRatio) or, when widthRatioEnabled or heightRatioEnabled is set, from the
 * drawable's intrinsic width over height, kept in aspectRatio. onMeasure turns that ratio into
 * exact specs for both sides. Setting a new image recomputes aspectRatio and requests a layout
 * only when an enabled flag can use the result.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bribeto.emall.R;

/**
 * 限制ImageView 高宽比或宽高比的 ImageView
 *
 */
public class RatioImageView extends AppCompatImageView {

    /**
     *大于0的为有效比例
     */
    private float aspectRatio = -1;

    /**
     * 默认为-1，想用哪个属性值用哪个属性
     */
    private boolean widthRatioEnabled;
    private boolean heightRatioEnabled;
    private float heightRatio = -1f;
    private float widthRatio = -1f;


    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);

        // The superclass constructor may already have set the XML drawable through the overridden
        // setImageDrawable, but the field initializers then reset aspectRatio to -1, so it is read
        // again here.
        if (getDrawable() != null)
            aspectRatio = ratioOf(getDrawable());
    }

    /**
     * A drawable without an intrinsic size (a colour, for example) gives -1, so no ratio applies.
     */
    private static float ratioOf(Drawable drawable) {
        // Example: a 400x200 drawable gives 2.0.
        return drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicWidth() * 1f / drawable.getIntrinsicHeight() : -1;
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray attr = getContext().obtainStyledAttributes(attrs,
                R.styleable.RatioImageView);
        widthRatioEnabled = attr.getBoolean(R.styleable.RatioImageView_widthRatioEnabled,
                widthRatioEnabled);
        heightRatioEnabled = attr.getBoolean(R.styleable.RatioImageView_heightRatioEnabled,
                heightRatioEnabled);
        heightRatio = attr.getFloat(R.styleable.RatioImageView_heightRatio, heightRatio);
        widthRatio = attr.getFloat(R.styleable.RatioImageView_widthRatio, widthRatio);
        attr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // widthRatioEnabled wins when both flags are set. With aspectRatio 2, either widthRatio
        // becomes 2 or heightRatio becomes 0.5.
        if(aspectRatio > 0){
            if(widthRatioEnabled) {
                widthRatio = aspectRatio;
            } else if(heightRatioEnabled){
                heightRatio = 1/aspectRatio;
            }
        }
        // Only one side may be derived. A positive value on both sides throws, including an XML
        // ratio for one side combined with the enabled flag for the other.
        if(heightRatio > 0 && widthRatio > 0){
            throw new RuntimeException("高度和宽度不能同时设置百分比！！");
        } else if(widthRatio > 0){
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // The width follows the size of the height spec, whose mode is ignored: a height of
            // 300 with widthRatio 2 gives a width of 600, and both specs are EXACTLY.
            int width = (int) (height * widthRatio);
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else if(heightRatio > 0){
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height follows the width: a width of 600 with heightRatio 0.5 gives 300, and the
            // cast drops any fraction.
            int height = (int) (width * heightRatio);
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else{
            // With no positive ratio, normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (getDrawable() != null) {
            aspectRatio = ratioOf(getDrawable());
            // Layout is redone only when a flag can use the new ratio, since a fixed XML ratio
            // does not depend on the image.
            if(aspectRatio > 0 && (widthRatioEnabled || heightRatioEnabled)){
                requestLayout();
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (getDrawable() != null) {
            aspectRatio = ratioOf(getDrawable());
            if(aspectRatio > 0 && (widthRatioEnabled || heightRatioEnabled)){
                requestLayout();
            }
        }
    }
}
