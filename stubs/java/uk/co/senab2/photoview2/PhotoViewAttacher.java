// Stand-in for the PhotoView copy inside ImagePreview 2.3 (uk.co.senab2.photoview2): the tap callback type.
package uk.co.senab2.photoview2;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x and y are fractions of the shown photo's width and height. */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
