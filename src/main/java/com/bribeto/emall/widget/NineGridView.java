/*
 * Lays out image cells from a NineGridViewAdapter as rows of three equal squares. setAdapter drops
 * the old cells, creates at most nine, wires each to the click listener and hands its URL to the
 * static loader. onMeasure then sizes the cells from the available width, and onLayout places them
 * by index.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine square images in three columns. With more than nine images the ninth cell
 * shows "+N" for the ones left out. Images are loaded by the loader set once through
 * setImageLoader.
 */
public class NineGridView extends ViewGroup {

    public interface ImageLoader {
        void displayImage(Context context, ImageView imageView, String url);
    }

    public interface ImageItemClickListener {
        /**
         * index is the tapped cell and urlList the adapter's full image list.
         */
        void onImageItemClick(Context context, NineGridView view, int index, List<String> urlList);
    }

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * Shared by all grids; a grid filled while it is null keeps its cells blank, since nothing
     * loads them later.
     */
    private static ImageLoader imageLoader;

    private NineGridViewAdapter adapter;
    private ImageItemClickListener imageItemClickListener;
    /**
     * Space between cells, 3dp.
     */
    private final int gap;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = Math.round(3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setImageItemClickListener(ImageItemClickListener listener) {
        this.imageItemClickListener = listener;
    }

    /**
     * Rebuilds the cells from the adapter's current image list; a null list shows nothing.
     */
    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<String> images = adapter.getImages();
        if (images == null) {
            requestLayout();
            return;
        }
        int count = Math.min(images.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.createImageView(getContext());
            final int index = i;
            // The listener is read at tap time, so one set after setAdapter still gets the taps;
            // the list passed is the adapter's full list, not the capped one.
            imageView.setOnClickListener(v -> {
                if (imageItemClickListener != null) {
                    imageItemClickListener.onImageItemClick(getContext(), NineGridView.this, index, adapter.getImages());
                }
            });
            // Example: with 12 images the ninth cell, index 8, shows 3 more; this only happens
            // when the adapter creates NineGridViewWrapper cells.
            if (i == MAX_COUNT - 1 && images.size() > MAX_COUNT && imageView instanceof NineGridViewWrapper) {
                ((NineGridViewWrapper) imageView).setMoreNum(images.size() - MAX_COUNT);
            }
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageView, images.get(i));
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cellSize = cellSize(width);
        // Rounds up: 5 cells give (5 + 2) / 3 = 2 rows, and 9 cells give 3.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Example: width 300 px, no padding and a 6 px gap (density 2) give cells of (300 - 12) /
        // 3 = 96 px, so five images need 2 * 96 + 6 = 198 px before resolveSize fits this to the
        // parent's limit.
        int height = getPaddingTop() + getPaddingBottom() + rows * cellSize + (rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellSize = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The index picks the column and row: with 96 px cells and a 6 px gap, cell 4 sits at
            // column 1, row 1, so its left and top are both 102 plus padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cellSize + gap);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }

    private int cellSize(int width) {
        int content = width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * gap;
        // Never negative, so padding and gaps wider than the view give zero-sized cells.
        return Math.max(content / COLUMNS, 0);
    }
}
