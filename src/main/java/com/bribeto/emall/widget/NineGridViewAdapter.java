/*
 * Holds a replaceable list of image strings and creates each grid cell as a NineGridViewWrapper,
 * so every cell can show the mask and "+N" overlay.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridViewAdapter implements Serializable {

    private List<String> images;

    public NineGridViewAdapter(Context context, List<String> images) {
        this.images = images;
    }

    /**
     * Returns a new view on each call; CENTER_CROP fills the cell and trims any overflow instead
     * of leaving empty bands.
     */
    protected ImageView createImageView(Context context) {
        ImageView imageView = new NineGridViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }


    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

}
