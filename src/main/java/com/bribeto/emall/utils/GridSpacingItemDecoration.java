package com.bribeto.emall.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item offsets for a grid with spanCount columns. spanCount must be non-zero, because both the
 * column and every offset divide by it.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spanCount;
  private int spacing;
  private boolean includeEdge;

  public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // While a view is being removed this can be RecyclerView.NO_POSITION (-1). Java's % then gives
    // column -1.
    int position = parent.getChildAdapterPosition(view); // item position
    int column = position % spanCount; // item column

    if (includeEdge) {
      // With spanCount 3 and spacing 30, columns 0..2 get left/right 30/10, 20/20 and 10/30. Each
      // gap adds up to 30. Integer division truncates when spacing is not a multiple of spanCount.
      outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
      outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

      if (position < spanCount) { // top edge
        outRect.top = spacing;
      }
      outRect.bottom = spacing; // item bottom
    } else {
      // With spanCount 3 and spacing 30, columns 0..2 get left/right 0/20, 10/10 and 20/0. The
      // outer edges stay at zero.
      outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
      outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
      // The first row gets no top offset, so only the gaps between rows are spaced.
      if (position >= spanCount) {
        outRect.top = spacing; // item top
      }
    }
  }
}
