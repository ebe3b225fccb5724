/*
 * Renders notice entries, each with a title and a body, into item_ymzc_know rows from the list
 * given to the constructor, which may be null.
 */
package com.bribeto.emall.module.ymzw.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.CreateYmzcOrderKnow;

import java.util.List;

/**
 * 注意事先
 */
public class CreateYmzcOrderKnowAdapter extends BaseQuickAdapter<CreateYmzcOrderKnow.DataBean, BaseViewHolder> {
    public CreateYmzcOrderKnowAdapter(@Nullable List<CreateYmzcOrderKnow.DataBean> data) {
        super(R.layout.item_ymzc_know, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateYmzcOrderKnow.DataBean item) {
        // Both strings pass through Html.fromHtml, so markup inside them is shown as styled text
        // rather than as literal tags.
        helper.setText(R.id.tv_note, Html.fromHtml(item.getTitle()));
        helper.setText(R.id.tv_note_content, Html.fromHtml(item.getContent()));
    }
}
