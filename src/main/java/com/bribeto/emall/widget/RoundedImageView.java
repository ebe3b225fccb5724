package com.bribeto.emall.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners, as drawn by CustomRoundAngleImageView (shop logos and photos).
 */
public class RoundedImageView extends CustomRoundAngleImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
