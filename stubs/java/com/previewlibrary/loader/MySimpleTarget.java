// Stand-in for ImagePreview 2.3 (com.previewlibrary): how an IZoomMediaLoader reports the end of a load.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
