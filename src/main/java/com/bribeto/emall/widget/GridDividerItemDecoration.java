/*
 * Spaces grid items apart and paints divider strips below and to the right of each one.
 * getItemOffsets stores the span count and context that the sizing helpers read, so those helpers
 * cannot run before it. getItemSize measures the width left on the screen's shorter side after the
 * items, and that leftover is split into per-column left and right offsets. onDraw paints the
 * strips beneath the items when dividerPaint is set.
 */
package com.bribeto.emall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 为  RecyclerView 提供分割线
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;//   分割线画笔
    private int spanCount;// 多少列
    private int headerSpacing;//  头部间隔
    private int dividerSize;// 分割线的高度
    private boolean includeEdge; //是否保留两边间隙
    private boolean showBottomEdge; // 是否显示底部分割线

    private Context context;

    /**
     * Returns the shorter screen side minus spanCount item widths. Items with match_parent or
     * wrap_content params, or with too little leftover for dividers under includeEdge, get width
     * and height rewritten to computeItemSize first, so this call changes the view's layout
     * params.
     */
    private int getItemSize(View view) {
        int width = view.getLayoutParams().width;
        int height = view.getLayoutParams().height;
        int size = 0;
        int contentSize = 0;
        if (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels) {
            contentSize = context.getResources().getDisplayMetrics().heightPixels;
        } else {
            contentSize = context.getResources().getDisplayMetrics().widthPixels;
        }
        size = contentSize - (width * spanCount);

        if (height < 0 || width < 0 || (includeEdge && size <= (spanCount - 1) * dividerSize)) {
            view.getLayoutParams().width = computeItemSize();
            view.getLayoutParams().height = computeItemSize();
            size = contentSize - (view.getLayoutParams().width * spanCount);
        }
        return size;
    }

    private boolean isLastRow(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean lastRow = false;
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds up: 7 items in 3 spans give 3 rows, and position 6 lies in row 6/3+1=3, the
            // last. This assumes one span per item; other managers never report a last row.
            int rowCount = childCount % spanCount != 0 ? childCount / spanCount + 1 : childCount / spanCount;
            if (position / spanCount + 1 == rowCount) {
                //如果是最后一行，则不绘制底部
                lastRow = true;
            }
        }
        return lastRow;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // -1 marks a layout manager without spans.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        this.spanCount = getSpanCount(parent);
        this.context = view.getContext();
        // The leftover is split so each column's left plus right offset equals cellSize/spanCount.
        // For a leftover of 141, 3 spans, dividerSize 10 and includeEdge, start is 10, itemWidth
        // 47 and space 60. That gives left/right offsets of 10/37, 23/24 and 36/11 for columns 0
        // to 2.
        int childCount = parent.getAdapter().getItemCount();

        //屏幕宽度减去所有item宽度后剩余的宽度
        int cellSize = getItemSize(view);
        //第一列需要距离左边一个分隔线的距离
        int start = includeEdge ? dividerSize : 0;
        //每个view 宽
        int itemWidth = cellSize / spanCount;
        //每个view 间隔
        int space = spanCount > 1 ? (cellSize - start * 2) / (spanCount - 1) : 0;
        //求出 当前列 具体占位
        int column = childPosition % spanCount;
        //outRect的左边为 起始边距 + 列 * (间隔 - 每个view 宽)
        outRect.left = start + column * (space - itemWidth);

        // Header spacing applies only to the first row under a GridLayoutManager.
        outRect.top = (headerSpacing > 0 && isFirstRow(parent, childPosition, spanCount, childCount)
                ? headerSpacing  //如果是第一行，并且有头部间隔，则使用头部间隔
                : 0);

        //outRect的右边为item的宽与间隔差
        outRect.right = itemWidth - outRect.left;

        // Every row gets dividerSize below it except the last, which gets it only when
        // showBottomEdge is set.
        outRect.bottom = showBottomEdge || !isLastRow(parent, childPosition, spanCount, childCount) ? dividerSize : 0;

    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        drawDividers(canvas, parent);
    }

    private int computeItemSize() {
        int size = 0;
        try {
            // The shorter screen side, less two edge dividers, split per span, minus a fixed 40
            // pixels: for 1080, dividerSize 10 with includeEdge and 3 spans, (1080-20)/3-40 = 313.
            // On any exception, the value reached so far is returned.
            if (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels) {
                size = context.getResources().getDisplayMetrics().heightPixels;
            } else {
                size = context.getResources().getDisplayMetrics().widthPixels;
            }
            size -= includeEdge ? dividerSize * 2 : 0;
            size = size / spanCount - 40;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    private void drawDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //绘制底部
            final int left = child.getLeft();
            final int right = child.getRight();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }

            //绘制右边
            int top2 = child.getTop();
            // The right strip runs from the child's top to dividerSize past its bottom, so it also
            // fills the corner where the two strips meet.
            int bottom2 = child.getBottom() + dividerSize;
            int left2 = child.getRight() + params.rightMargin;
            int right2 = left2 + dividerSize;
            if (dividerPaint != null) {
                canvas.drawRect(left2, top2, right2, bottom2, dividerPaint);
            }
        }
    }


    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos / spanCount) + 1 == 1) {
                return true;
            }
        }
        return false;
    }
}
