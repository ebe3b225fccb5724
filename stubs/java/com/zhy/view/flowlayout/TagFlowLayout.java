// Stand-in for flowlayout-lib 1.1.2 (com.zhy.view.flowlayout): a FlowLayout whose tags come from a TagAdapter.
// A tap selects the tag (up to max_select, the oldest pick giving way when max is 1) and reaches the
// OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = styled(context, attrs, "max_select");
        if (a != null) {
            mSelectedMax = a.getInt(0, -1);
            a.recycle();
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this::changeAdapter);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    /** At most this many tags stay selected; -1 for no limit. */
    public void setMaxSelectCount(int count) {
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
            refreshSelection();
        }
        mSelectedMax = count;
    }

    private void changeAdapter() {
        removeAllViews();
        mSelectedView.removeIf(position -> position >= mTagAdapter.getCount());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = viewOf(mTagAdapter, i);
            // Each tag sits in a frame that carries its selected state and takes the click.
            FrameLayout frame = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                frame.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) lp));
            } else {
                MarginLayoutParams margins = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int m = (int) (5 * getResources().getDisplayMetrics().density);
                margins.setMargins(m, m, m, m);
                frame.setLayoutParams(margins);
            }
            tagView.setDuplicateParentStateEnabled(true);
            frame.addView(tagView, new FrameLayout.LayoutParams(
                    lp != null ? lp.width : LayoutParams.WRAP_CONTENT, lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
            final int position = i;
            frame.setOnClickListener(v -> onTagTapped(frame, position));
            addView(frame);
        }
        refreshSelection();
    }

    private <T> View viewOf(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagTapped(View frame, int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            mSelectedView.clear();
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
        }
        refreshSelection();
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(frame, position, this);
        }
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // This stub marks a picked tag with the selected state; the library's tag wrapper uses
            // the checked state instead, so a selector keyed on state_checked does not change
            // here.
            getChildAt(i).setSelected(mSelectedView.contains(i));
        }
    }
}
