/*
 * Holds a body TextView and a toggle TextView in a column. setText shows the whole text, then
 * after layout counts its lines to decide whether the toggle appears, and clips the body to three
 * lines. A tap on the toggle flips the expanded flag and the body's line limit together.
 */
package com.bribeto.emall.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Post text shortened to three lines, with "全文" / "收起" below it to open and close the rest.
 * The toggle shows only when the text needs more than three lines.
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 3;

    private final TextView contentText;
    private final TextView toggleText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentText.setTextColor(Color.parseColor("#333333"));
        contentText.setMaxLines(MAX_LINES);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleText = new TextView(context);
        toggleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleText.setTextColor(Color.parseColor("#629369"));
        toggleText.setText("全文");
        toggleText.setVisibility(GONE);
        toggleText.setOnClickListener(v -> {
            // Example: five-line text starts clipped to three lines with "全文"; one tap shows all
            // five lines and "收起", and another tap clips it again.
            expanded = !expanded;
            contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
            toggleText.setText(expanded ? "收起" : "全文");
        });
        addView(toggleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows new text collapsed; the line count is checked once the text is laid out.
     */
    public void setText(CharSequence text) {
        expanded = false;
        // The limit is lifted first so that the later line count covers the whole text, not at
        // most three lines.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(text);
        toggleText.setText("全文");
        // Posted so that the count is read once the new text has been laid out.
        contentText.post(() -> {
            boolean tooLong = contentText.getLineCount() > MAX_LINES;
            toggleText.setVisibility(tooLong ? View.VISIBLE : View.GONE);
            // A tap on the toggle before this post runs keeps the text open.
            if (!expanded) {
                contentText.setMaxLines(MAX_LINES);
            }
        });
    }
}
