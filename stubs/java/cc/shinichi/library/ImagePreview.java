// Stand-in for BigImageViewPager (cc.shinichi.library): collects a list of image urls and the page to open, then
// start() shows them in ImagePreviewActivity.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<String> imageList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;
    private boolean enableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        if (imageList != null) {
            this.imageList.addAll(imageList);
        }
        return this;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    /** A swipe down closes the preview. */
    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    public void start() {
        // In this stub a missing context or an empty list makes start() return silently and any
        // context is accepted; the library's start() throws IllegalArgumentException in these
        // cases and requires an Activity.
        if (context == null || imageList.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(index, imageList.size() - 1));
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The preview reads the list from here; the caller's screen is not kept.
        context = null;
    }
}
