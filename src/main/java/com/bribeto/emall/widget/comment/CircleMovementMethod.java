package com.bribeto.emall.widget.comment;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for a comment line: a tap on a clickable span runs the span, and
 * shouldPassClick() then tells the TextView's own click listener to stay out; a tap elsewhere
 * leaves shouldPassClick() true. While pressed, the span gets spanPressedColor as background,
 * or the whole TextView gets textPressedColor when no span is hit.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int spanPressedColor;
    private final int textPressedColor;
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedBackground;
    /**
     * The TextView's own background, put back when the press ends.
     */
    private Drawable savedBackground;
    private boolean textPressed;
    private boolean passToTextView = true;

    public CircleMovementMethod(int spanPressedColor, int textPressedColor) {
        this.spanPressedColor = spanPressedColor;
        this.textPressedColor = textPressedColor;
    }

    /**
     * True when the last tap was not on a clickable span.
     */
    public boolean shouldPassClick() {
        return passToTextView;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                passToTextView = false;
                pressedBackground = new BackgroundColorSpan(spanPressedColor);
                buffer.setSpan(pressedBackground, buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                passToTextView = true;
                textPressed = true;
                savedBackground = widget.getBackground();
                widget.setBackgroundColor(textPressedColor);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (pressedSpan != null && pressedSpan == findSpan(widget, buffer, event)) {
                pressedSpan.onClick(widget);
            }
            release(widget, buffer);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            release(widget, buffer);
        }
        // false lets the TextView go on to its own click handling.
        return false;
    }

    private void release(TextView widget, Spannable buffer) {
        if (pressedBackground != null) {
            buffer.removeSpan(pressedBackground);
            pressedBackground = null;
        }
        if (textPressed) {
            widget.setBackground(savedBackground);
            textPressed = false;
            savedBackground = null;
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
