/*
 * Draws a column of index letters and maps each touch to a letter by splitting the content height
 * into equal cells. onMeasure asks for a 24 dp column with 18 dp per letter. onDraw and
 * onTouchEvent instead use cellHeight, the granted height divided evenly, so drawn letters and
 * touch positions stay aligned at whatever size the parent allows. The choose field links touch
 * and drawing: onTouchEvent updates it and calls invalidate, and onDraw paints the chosen letter
 * red and bold.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index beside a sorted list. Touching or sliding over a letter reports it, and
 * the letter is shown in the hint TextView until the finger lifts.
 */
public class IndexSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    /**
     * Default A to Z plus "#"; setDataResource replaces this array, which must not be null because
     * measuring and drawing read its length.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    private TextView hintView;
    /**
     * Index of the letter under the finger, -1 while not touched.
     */
    private int choose = -1;
    /**
     * One paint serves all letters; colour and boldness are set afresh for each letter in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float letterHeight;
    private final float letterWidth;

    public IndexSideBar(Context context) {
        this(context, null);
    }

    public IndexSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text in sp follows the user's font scale; the cell sizes below are in dp and do not.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        letterHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        letterWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the letters shown, top to bottom.
     */
    public void setDataResource(String[] letters) {
        this.letters = letters;
        // The old index may lie past the end of the new array, so the selection is cleared.
        choose = -1;
        // The wanted height depends on the letter count, hence a new layout pass.
        requestLayout();
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The view that shows the touched letter; it is made visible on touch and hidden on release.
     */
    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size unless the spec caps or fixes it; 27 letters at 18 dp
        // ask for 486 dp plus padding.
        int width = resolveSize((int) letterWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (letterHeight * letters.length) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float cellHeight = cellHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.length; i++) {
            // Because the paint is shared, both colour and fake bold are set on every pass, or the
            // chosen style would carry over to later letters.
            paint.setColor(i == choose ? Color.parseColor("#E53935") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Baseline centred in the letter's cell.
            float y = getPaddingTop() + cellHeight * i + cellHeight / 2 - (paint.ascent() + paint.descent()) / 2;
            // ascent is negative and descent positive, so subtracting their average from the cell
            // centre puts the middle of the glyphs there.
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, cellHeight would divide by zero, so touches are refused.
        if (letters.length == 0) {
            return false;
        }
        // Casting truncates toward zero: -5 px above the content with 20 px cells gives -0.25,
        // which becomes 0 and picks the first letter; points below the last cell give an index at
        // or past the length and are ignored.
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger or a cancelled gesture clears the choice and hides the hint
                // but sends nothing to the listener.
                choose = -1;
                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // DOWN and MOVE land here; the listener hears only when the finger enters a
                // different in-range cell, so sliding within one letter does not repeat it.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[index]);
                    }
                    if (hintView != null) {
                        hintView.setText(letters[index]);
                        hintView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true claims the gesture, so MOVE and UP keep arriving here.
        return true;
    }

    private float cellHeight() {
        // For example, 540 px of height less 20 px of padding, over 26 letters, gives 20 px per
        // cell.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.length;
    }
}
