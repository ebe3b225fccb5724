// Stand-in for ImagePreview 2.3 (com.previewlibrary): one preview page. It finds the PhotoView of the page's
// layout, loads the IThumbViewInfo from its arguments into it through ZoomMediaLoader's loader (as a GIF when
// the arguments say so), and hides the page's progress bar when the load ends.
package com.previewlibrary.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import uk.co.senab2.photoview2.PhotoView;

/**
 * One preview page. After its view exists, it finds the first PhotoView and ProgressBar in the
 * view tree, reads the IThumbViewInfo under KEY_PATH, and loads its URL through the shared loader,
 * as a GIF when KEY_IS_GIF is set. The callback hides the progress bar, and on failure it shows
 * any error drawable. release, run from onDestroyView, stops the loader for this page and clears
 * the image.
 */
public class BasePhotoFragment extends Fragment {
    protected static final String KEY_PATH = "key_item";
    protected static final String KEY_IS_GIF = "is_gif";

    private IThumbViewInfo beanViewInfo;
    protected PhotoView imageView;
    private ProgressBar loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new PhotoView(inflater.getContext());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = find(view, PhotoView.class);
        loading = find(view, ProgressBar.class);
        Bundle args = getArguments();
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (args == null || imageView == null || loader == null) {
            return;
        }
        beanViewInfo = args.getParcelable(KEY_PATH);
        if (beanViewInfo == null || beanViewInfo.getUrl() == null) {
            return;
        }
        MySimpleTarget target = new MySimpleTarget() {
            @Override
            public void onResourceReady() {
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
                if (errorDrawable != null) {
                    imageView.setImageDrawable(errorDrawable);
                }
            }
        };
        if (args.getBoolean(KEY_IS_GIF)) {
            loader.displayGifImage(this, beanViewInfo.getUrl(), imageView, target);
        } else {
            loader.displayImage(this, beanViewInfo.getUrl(), imageView, target);
        }
    }

    /** The first view of that type in the page (the page's layout is the app's, without the library's ids). */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public IThumbViewInfo getBeanViewInfo() {
        return beanViewInfo;
    }

    /** Stops this page's loading and lets its image go. */
    public void release() {
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) {
            loader.onStop(this);
        }
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
