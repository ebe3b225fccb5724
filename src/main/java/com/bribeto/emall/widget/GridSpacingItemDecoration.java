/*
 * Adds spacing around RecyclerView items according to the layout manager type. Grid and staggered
 * grid items get side offsets from their span index, plus spacing above or below as spacingAtTop
 * chooses, via applyOffsets. Linear lists get only the vertical spacing, and other managers get
 * none.
 */
package com.bribeto.emall.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;//  间隔
    private boolean includeEdge;//  第一个item是否不加间隔
    private boolean includeSideEdges = true; // 是否包含左右间隔
    private boolean spacingAtTop = false; // 是否在顶部添加间隔

    public GridSpacingItemDecoration(int spacing, boolean includeEdge, boolean includeSideEdges,boolean spacingAtTop) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeSideEdges = includeSideEdges;
        this.spacingAtTop = spacingAtTop;
    }

    /**
     * Side offsets follow column parity: even columns get full spacing on the left and half on the
     * right, and odd columns the reverse. In two columns with spacing 20, the outer edges get 20
     * and the halves 10+10 meet as 20 between. Without includeSideEdges the outer sides are 0.
     */
    private void applyOffsets(Rect outRect, int position, int column) {
        if (includeEdge) {
            if (position > 0) {// item position
                if (spacingAtTop) { // 是否在顶部添加间隔
                    outRect.top = spacing;
                }else {
                    outRect.bottom = spacing;
                }
                if ((column) % 2 == 0){ // item column
                    if (includeSideEdges) {
                        outRect.left = spacing;
                    } else {
                        outRect.left = 0;
                    }
                    outRect.right = spacing / 2;
                }else {
                    outRect.left = spacing / 2;
                    if (includeSideEdges) {
                        outRect.right = spacing;
                    } else {
                        outRect.right = 0;
                    }
                }
            } else {
                // Position 0 gets no side offsets, and since RecyclerView zeroes outRect before
                // each decoration, no vertical spacing either.
                outRect.left = 0;
                outRect.right = 0;
            }
        } else {
            if (spacingAtTop) { // 是否在顶部添加间隔
                outRect.top = spacing;
            }else {
                outRect.bottom = spacing;
            }
            if ((column) % 2 == 0){ // item column
                if (includeSideEdges) {
                    outRect.left = spacing;
                } else {
                    outRect.left = 0;
                }
                outRect.right = spacing / 2;
            }else {
                outRect.left = spacing / 2;
                if (includeSideEdges) {
                    outRect.right = spacing;
                } else {
                    outRect.right = 0;
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position; // item position
        int column; // item column
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // The column comes from the span index rather than the position, since staggered items
            // fill whichever span is shortest.
            column = layoutParams.getSpanIndex();
            position = layoutParams.getViewLayoutPosition();
            applyOffsets(outRect,position,column);
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            column = layoutParams.getSpanIndex();
            position = layoutParams.getViewLayoutPosition();
            applyOffsets(outRect,position,column);
        }
          else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (spacingAtTop) { // 是否在顶部添加间隔
                outRect.top = spacing;
            }else {
                outRect.bottom = spacing;
            }
        }

    }
}
