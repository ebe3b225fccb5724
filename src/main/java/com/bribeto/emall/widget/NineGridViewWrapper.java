/*
 * An ImageView that, once given a positive count, paints a translucent mask over its normal image
 * and draws a centred "+N" label on top. The label's size, colour and the mask colour have
 * defaults that the setters can change. Each setter updates the field, and the paint where needed,
 * then calls invalidate so the next onDraw uses the new values.
 */
package com.bribeto.emall.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class NineGridViewWrapper extends ImageView {

    private TextPaint textPaint;// 文本画笔
    /**
     * Zero or any negative value turns the mask and label off completely.
     */
    private int moreNum = 0;// 大于0才显示文本
    private int maskColor = 0x88000000;// 蒙板颜色
    /**
     * Starts as 35 in sp and holds pixels once the constructor has converted it; setTextSize later
     * stores its argument unchanged, as pixels.
     */
    private float textSize = 35;// 文字大小
    private int textColor = 0xFFFFFFFF;// 文字颜色
    private String moreText = "";// 显示的文本

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts sp to pixels using the device's scaled density; for example, at a scaled
        // density of 2.0, 35 sp becomes 70 px.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getContext().getResources().getDisplayMetrics());
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);// 居中
        textPaint.setAntiAlias(true);// 抗锯齿
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    public int getMaskColor() {
        return maskColor;
    }

    public int getMoreNum() {
        return moreNum;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the mask and text lie over the bitmap rather than under it.
        if (moreNum > 0) {
            canvas.drawColor(maskColor);
            // Ascent is negative and descent positive, so subtracting their mean from the vertical
            // centre puts the text's middle on that centre; for example, height 200, ascent -60
            // and descent 16 give 100 - (-44 / 2) = 122. getHeight() / 2 uses integer division.
            float baseY = (getHeight() / 2) - ((textPaint.ascent() + textPaint.descent()) / 2);
            canvas.drawText(moreText, getWidth() / 2, baseY, textPaint);
        }
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    /**
     * Rebuilds the label from the count, so 5 becomes "+5"; a count of 0 still yields "+0", but
     * onDraw skips it.
     */
    public void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
        moreText = "+" + moreNum;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    /**
     * Unlike the constructor's value, this one is not converted from sp, so callers pass pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }

}
