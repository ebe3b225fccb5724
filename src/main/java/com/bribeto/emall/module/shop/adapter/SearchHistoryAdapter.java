/*
 * Shows each search-history string as a row, and a tap on the text goes to the child-click
 * listener.
 */
package com.bribeto.emall.module.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_tv_search);
    }


    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_search_his, s);
        holder.addOnClickListener(R.id.tv_search_his);
    }

}
