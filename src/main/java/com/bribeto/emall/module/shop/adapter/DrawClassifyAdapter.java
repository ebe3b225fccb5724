/*
 * Shows a category drawer as a sectioned list, with header rows naming a group and child rows
 * holding one subcategory each. Each child is drawn red when its subcategory bean is checked and
 * white when it is not. Taps on a header name or a child name go to the child-click listener,
 * where the host changes the checked flags and refreshes the list.
 */
package com.bribeto.emall.module.shop.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ClassifyEntity;
import com.bribeto.emall.entity.ClassifyItem;

public class DrawClassifyAdapter extends BaseSectionQuickAdapter<ClassifyItem, BaseViewHolder> {

    public DrawClassifyAdapter() {
        // The data list starts as null, so the host must supply rows later through the inherited
        // data setters.
        super(R.layout.item_drawclass_child, R.layout.item_drawclass_head, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyItem item) {
        // New layout params are built on each bind, so a recycled view never keeps the margins
        // from its last position.
        View v =  holder.getView(R.id.ll_cat_item);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The adapter position counts header rows too. Positions 0, 3, 6 and so on get a right
        // margin of JUtils.dpToPx(10) as well as the left one; every other row gets the left margin
        // only.
        if (holder.getAdapterPosition() % 3 == 0){
            lp.setMargins(JUtils.dpToPx(10), JUtils.dpToPx(5), JUtils.dpToPx(10), JUtils.dpToPx(5));
        } else {
            lp.setMargins(JUtils.dpToPx(10), JUtils.dpToPx(5), 0, JUtils.dpToPx(5));
        }
        v.setLayoutParams(lp);

        // The child payload is cast to a subcategory bean; if it is null, the row keeps whatever
        // text and colors it had before.
        ClassifyEntity.DataBean.SonCatBean t = (ClassifyEntity.DataBean.SonCatBean) item.t;
        if (t != null) {
            holder.setText(R.id.tv_cat_name, t.getCat_name());
            // Checked gives a red solid background with white text; unchecked gives a white
            // outlined background with black text.
            holder.setBackgroundRes(R.id.tv_cat_name, t.isChecked() ? R.drawable.shape_red_solid_5dp : R.drawable.shape_white_line_5dp);
            holder.setTextColor(R.id.tv_cat_name, ContextCompat.getColor(mContext, t.isChecked() ? R.color.white : R.color.tv_black));
        }
        // The listener is added even when the payload is null, so the tap still reaches the host.
        holder.addOnClickListener(R.id.tv_cat_name);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClassifyItem item) {
        // A row that is not flagged as a header gets empty text instead of a leftover label.
        helper.setText(R.id.tv_cat_head, item.isHeader ? item.header : "");
        helper.addOnClickListener(R.id.tv_cat_head);
    }

}
