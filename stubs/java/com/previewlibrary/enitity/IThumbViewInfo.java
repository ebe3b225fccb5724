// Stand-in for ImagePreview 2.3 (com.previewlibrary.enitity, spelled so in the library): what a preview page
// shows, handed to it in its arguments.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();
}
