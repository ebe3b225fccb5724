package com.bribeto.emall.base;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Protected, so only subclasses build it; no item view is passed up.
     */
    protected BaseViewHolder() {
        super(null);
    }
}
