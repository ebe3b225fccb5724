/*
 * A page for the photo preview library that inflates a zoomable image layout, logs the URL of the
 * PreViewInfo it shows once its view exists, and logs again when the library releases it.
 */
package com.bribeto.emall.module.comm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bribeto.emall.R;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.utils.LogUtil;
import com.previewlibrary.view.BasePhotoFragment;

public class ZoomMediaPreviewFragment extends BasePhotoFragment {
    /**
     * Assigned in onViewCreated, so it is null until the view has been created.
     */
    private PreViewInfo previewInfo;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_img_preview_zoom, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The item from getBeanViewInfo() is cast to PreViewInfo. Any other type throws ClassCastException
        // here.
        previewInfo = (PreViewInfo) getBeanViewInfo();
        LogUtil.logError("加载图片", previewInfo.getUrl());
        // Returning false leaves the long press unconsumed, so other handlers still receive it.
        imageView.setOnLongClickListener(longClickedView -> false);
    }

    @Override
    public void release() {
        super.release();
        LogUtil.logError("加载图片", "release");
    }
}
