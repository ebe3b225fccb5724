// Stand-in for FreeCropImageView of the ImagePicker fork (com.isseiaoki.simplecropview): the crop view type and its
// crop modes, which the app passes to ImagePicker.setFreeCrop.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FreeCropImageView extends ImageView {
    public enum CropMode {
        FREE, SQUARE
    }

    public FreeCropImageView(Context context) {
        super(context);
    }

    public FreeCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
