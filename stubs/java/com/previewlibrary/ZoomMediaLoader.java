// Stand-in for ImagePreview 2.3 (com.previewlibrary): holds the one loader the preview pages load through.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private volatile IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    /** Null until init is called. */
    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
