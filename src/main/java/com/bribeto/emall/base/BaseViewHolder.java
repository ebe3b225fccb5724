package com.bribeto.emall.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Protected, so only subclasses build it, each with its item view.
     */
    protected BaseViewHolder(View itemView) {
        super(itemView);
    }
}
