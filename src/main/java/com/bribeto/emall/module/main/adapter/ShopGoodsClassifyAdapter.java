/*
 * Styles the first-level category list so that the selected row and its two neighbours look
 * different from the rest. convert compares each row's adapter position with selectedPosition.
 * setSelectedPosition moves the mark and rebinds every row, and the selection starts at row 0.
 */
package com.bribeto.emall.module.main.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallShopCatsEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 描    述：商品分类一级分类adapter
 */
public class ShopGoodsClassifyAdapter extends BaseQuickAdapter<EMallShopCatsEntity.DataBean, BaseViewHolder> {

    /**
     * Row index of the highlighted category; only setSelectedPosition changes it after
     * construction.
     */
    private int selectedPosition = 0;

    public ShopGoodsClassifyAdapter() {
        super(R.layout.layout_shop_classify_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EMallShopCatsEntity.DataBean item) {
        if (baseViewHolder.getAdapterPosition() == selectedPosition) {
            baseViewHolder.getView(2131363712).setBackgroundResource(2131231062);
            baseViewHolder.setTextColor(2131363712, ContextCompat.getColor(mContext, 2131099719));
            baseViewHolder.getView(2131362845).setBackgroundColor(ContextCompat.getColor(mContext, 2131100076));
        } else {
            baseViewHolder.getView(2131363712).setBackgroundColor(ContextCompat.getColor(mContext, 2131100069));
            baseViewHolder.setTextColor(2131363712, ContextCompat.getColor(mContext, 2131099648));
            baseViewHolder.getView(2131362845).setBackgroundColor(ContextCompat.getColor(mContext, 2131099733));
        }
        // These blocks run after the plain styling so they override it: with selection 2 in five
        // rows, row 1 takes the above-neighbour background here, row 3 takes the below-neighbour
        // one next, and rows 0 and 4 stay plain.
        if (selectedPosition > 0) {
            if (baseViewHolder.getAdapterPosition() == (selectedPosition - 1)) {
                baseViewHolder.getView(2131363712).setBackgroundResource(2131230943);
                baseViewHolder.getView(2131362845).setBackgroundColor(ContextCompat.getColor(mContext, 2131100076));
            }
        }
        if (selectedPosition < (getItemCount() - 1)) {
            if (baseViewHolder.getAdapterPosition() == (selectedPosition + 1)) {
                baseViewHolder.getView(2131363712).setBackgroundResource(2131230957);
                baseViewHolder.getView(2131362845).setBackgroundColor(ContextCompat.getColor(mContext, 2131100076));
            }
        }


        baseViewHolder.setText(2131363712, StringUtil.nullToEmpty(item.getCat_name()));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because the old and the new selection each restyle up to three
        // rows.
        notifyDataSetChanged();
    }
}
